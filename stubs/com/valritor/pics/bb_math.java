// Stand-in for the standard library's float math helpers.
package com.valritor.pics;

class bb_math{
	static float g_Abs2(float t_x){
		return Math.abs(t_x);
	}
	static float g_Clamp2(float t_v,float t_lo,float t_hi){
		return t_v<t_lo?t_lo:(t_v>t_hi?t_hi:t_v);
	}
	static float g_Min2(float t_a,float t_b){
		return Math.min(t_a,t_b);
	}
	static float g_Max2(float t_a,float t_b){
		return Math.max(t_a,t_b);
	}
}
