/*
 * c_GameApp calls g_update once per frame and then g_render, and every scene and service is
 * reached through these static fields. A scene change requested during the current scene's input
 * or update is parked in g__nextScene, so the running scene finishes its frame on a consistent
 * graph.
 */
package com.valritor.pics;

/**
 * Runs the current scene: input, then actions, then a pending scene swap; and draws it.
 */
class bb_director{
	static c_Scene g_currentScene;
	static c_Scene g__nextScene;
	/**
	 * A value of -1 means no frame has run yet, so the first update steps by 0 ms.
	 */
	static int g__lastMs=-1;
	static boolean g__inUpdate;
	// Finger travel, in pixels, before a touch counts as a drag.
	static float g_scrollThreshold=(float)bb_app.g_DeviceHeight()*0.01f;
	static c_SharedPreferences g_sharedPreferences;
	static c_SoundManager g_soundManager;
	static c_Activity g_activity;
	static boolean g_invalidated;
	static int g_uiLanguageId;
	/**
	 * Asked for during a frame, the scene starts after it; otherwise (the first scene) at once.
	 */
	public static void g_replaceScene(c_Scene t_scene,boolean t_a,boolean t_b){
		if(!g__inUpdate){
			g_currentScene=t_scene;
			g__nextScene=null;
		}else{
			g__nextScene=t_scene;
		}
		// Set here and cleared by g_render after the next draw.
		g_invalidated=true;
	}
	public static void g_update(){
		// Example: frames at 1000 and 1250 ms step by 100, not 250, and a clock that goes
		// backwards steps by 0.
		int t_now=bb_app.g_Millisecs();
		// Long stalls (a paused window) advance the game by 100 ms at most.
		int t_dt=g__lastMs<0?0:Math.max(0,Math.min(100,t_now-g__lastMs));
		g__lastMs=t_now;
		if(g_currentScene!=null){
			// This flag makes g_replaceScene defer; the finally block clears it even if the scene
			// throws.
			g__inUpdate=true;
			try{
				g_currentScene.p_receiveInput();
				g_currentScene.p_update(t_dt);
			}finally{
				g__inUpdate=false;
			}
		}
		// The swap happens after the old scene's frame, so the new scene first gets input on the
		// next update; of several requests in one frame, the last one wins.
		if(g__nextScene!=null){
			g_currentScene=g__nextScene;
			g__nextScene=null;
		}
	}
	public static void g_render(){
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		if(g_currentScene!=null){
			g_currentScene.p_draw();
		}
		g_invalidated=false;
	}
}
