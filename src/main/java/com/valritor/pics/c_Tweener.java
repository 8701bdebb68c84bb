/*
 * Interface for tween functions: p_Do computes a float from four inputs.
 */
package com.valritor.pics;

interface c_Tweener
{
	float p_Do(float t_t,float t_b,float t_c,float t_d);
}
