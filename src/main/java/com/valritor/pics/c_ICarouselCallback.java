/*
 * Receives a tapped carousel tile with the carousel's id and the tap position; c_LevelScene
 * implements it.
 */
package com.valritor.pics;

interface c_ICarouselCallback{
	void p_onCarouselTileTap(int t_id,c_Node2d t_tile,float t_x,float t_y);
}
