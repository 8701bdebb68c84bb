// Stand-in for the engine's input module: one touch (the mouse) and key presses, counted between
// polls. The window and tests feed it through g_Press/g_Move/g_Release/g_PressKey.
package com.valritor.pics;

class bb_input{
	static float g__x;
	static float g__y;
	static boolean g__down;
	static int g__pendingHits;
	static int g__hits;
	static int[] g__pendingKeys=new int[256];
	static int[] g__keys=new int[256];
	/**
	 * The touch index is ignored, so every index reads the one mouse touch, unlike the engine,
	 * which tracks each finger apart.
	 */
	static synchronized int g_TouchHit(int t_i){
		return g__hits;
	}
	static synchronized int g_TouchDown(int t_i){
		return g__down?1:0;
	}
	static synchronized float g_TouchX(int t_i){
		return g__x;
	}
	static synchronized float g_TouchY(int t_i){
		return g__y;
	}
	static synchronized int g_KeyHit(int t_key){
		return g__keys[t_key&255];
	}
	// No game pad on a desktop.
	static int g_JoyHit(int t_button,int t_unit){
		return 0;
	}
	static synchronized void g_Press(float t_x,float t_y){
		g__x=t_x;
		g__y=t_y;
		g__down=true;
		g__pendingHits+=1;
	}
	static synchronized void g_Move(float t_x,float t_y){
		g__x=t_x;
		g__y=t_y;
	}
	static synchronized void g_Release(){
		g__down=false;
	}
	static synchronized void g_PressKey(int t_key){
		g__pendingKeys[t_key&255]+=1;
	}
	static synchronized void g_Poll(){
		g__hits=g__pendingHits;
		g__pendingHits=0;
		int[] t_k=g__keys;
		g__keys=g__pendingKeys;
		g__pendingKeys=t_k;
		java.util.Arrays.fill(t_k,0);
	}
}
