/*
 * Scene-sized node anchored at the top left, whose position is held within the scene's viewport
 * bounds.
 */
package com.valritor.pics;

class c_Viewport extends c_Node2d
{
	public final c_Viewport m_Viewport_new(){
		super.m_Node2d_new();
		p_setAnchorPoint(0.0f,0.0f);
		return this;
	}
	public void p_setPosition(float t_x,float t_y){
		// Each axis is clamped to the scene's min/max viewport fields, so x of -50 with a minimum
		// of 0 becomes 0; a scene must be set first.
		super.p_setPosition(bb_math.g_Clamp2(t_x,p_scene().m_minViewportX,p_scene().m_maxViewportX),bb_math.g_Clamp2(t_y,p_scene().m_minViewportY,p_scene().m_maxViewportY));
	}
	public void p_setScene(c_Scene t_scene){
		super.p_setScene(t_scene);
		p_setSize(t_scene.p_width(),t_scene.p_height(),true,true);
	}
}
