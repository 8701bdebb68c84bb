/*
 * The Bounce ease-out curve, kept in tween slot 26.
 */
package com.valritor.pics;

class c_EaseOutBounce implements c_Tweener{
	public final float p_Do(float t,float b,float c,float d){
		// Falls onto b+c and bounces three times, each bounce smaller; ends exactly on b+c.
		if(t>=d){
			return b+c;
		}
		t/=d;
		// The first fall reaches c exactly at t/d = 1/2.75. At t/d 0.5 the second branch gives
		// 0.75 + 7.5625 × 0.045² ≈ 0.766 of c.
		if(t<1.0f/2.75f){
			return c*(7.5625f*t*t)+b;
		}
		if(t<2.0f/2.75f){
			t-=1.5f/2.75f;
			return c*(7.5625f*t*t+0.75f)+b;
		}
		if(t<2.5f/2.75f){
			t-=2.25f/2.75f;
			return c*(7.5625f*t*t+0.9375f)+b;
		}
		t-=2.625f/2.75f;
		return c*(7.5625f*t*t+0.984375f)+b;
	}
	public final c_EaseOutBounce m_EaseOutBounce_new(){
		return this;
	}
}
