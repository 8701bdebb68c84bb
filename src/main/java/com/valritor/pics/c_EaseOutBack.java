/*
 * The Back ease-out curve, kept in tween slot 23 and evaluated by bb_tweening.g_Tweening.
 */
package com.valritor.pics;

class c_EaseOutBack implements c_Tweener{
	public final float p_Do(float t,float b,float c,float d){
		// Overshoots past b+c by an amount set by g_Bounce, then settles back on it.
		float t_s=bb_tweening.g_Bounce;
		// t now runs from -1 to 0, so t equal to d gives exactly b+c.
		t=t/d-1.0f;
		return c*(t*t*((t_s+1.0f)*t+t_s)+1.0f)+b;
	}
	public final c_EaseOutBack m_EaseOutBack_new(){
		return this;
	}
}
