/*
 * Maps an easing number to one shared curve object and evaluates it with elapsed time t, start b,
 * total change c and duration d.
 */
package com.valritor.pics;

/**
 * Easing curves by number: 0 linear, then In/Out/InOut triples from 1: Quad 1, Cubic 4, Quart 7,
 * Quint 10, Sine 13, Expo 16, Circ 19, Back 22, Bounce 25, Elastic 28. Only the curves the game
 * uses exist; any other number is linear.
 */
class bb_tweening{
	/**
	 * This is the overshoot amount the Back curves read.
	 */
	static float g_Bounce=1.70158f;
	static float g_Power=0.0f;
	static float g_Amplitude=0.0f;
	/**
	 * The 31 slots cover numbers 0 to 30, the last triple being Elastic.
	 */
	static c_Tweener[] g__tweeners=new c_Tweener[31];
	static{
		g__tweeners[4]=new c_EaseInCubic().m_EaseInCubic_new();
		g__tweeners[16]=new c_EaseInExpo().m_EaseInExpo_new();
		g__tweeners[19]=new c_EaseInCirc().m_EaseInCirc_new();
		g__tweeners[22]=new c_EaseInBack().m_EaseInBack_new();
		g__tweeners[23]=new c_EaseOutBack().m_EaseOutBack_new();
		g__tweeners[25]=new c_EaseInBounce().m_EaseInBounce_new();
		g__tweeners[26]=new c_EaseOutBounce().m_EaseOutBounce_new();
		g__tweeners[28]=new c_EaseInElastic().m_EaseInElastic_new();
	}
	static float g_Tweening(int t_type,float t_t,float t_b,float t_c,float t_d){
		// Any number without a curve falls back to linear: t 1 of d 2 with b 10 and c 20 gives 20.
		if(t_type>0 && t_type<g__tweeners.length && g__tweeners[t_type]!=null){
			return g__tweeners[t_type].p_Do(t_t,t_b,t_c,t_d);
		}
		return t_c*t_t/t_d+t_b;
	}
}
