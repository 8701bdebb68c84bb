// Stand-in for the standard library's random numbers: a small linear congruential generator on
// g_Seed, so the same seed gives the same sequence.
package com.valritor.pics;

class bb_random{
	static int g_Seed=1;
	// In [0,1): 23 bits of the advanced seed, so range*value stays below range.
	static float g__next(){
		g_Seed=g_Seed*1103515245+12345;
		return (float)(g_Seed>>>9)/8388608.0f;
	}
	static float g_Rnd3(float t_range){
		return g__next()*t_range;
	}
	static float g_Rnd2(float t_low,float t_high){
		return t_low+g__next()*(t_high-t_low);
	}
}
