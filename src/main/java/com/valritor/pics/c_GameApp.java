/*
 * The app entry point: on create it loads saved data and shows the title scene, and every update
 * and render is handed to bb_director.
 */
package com.valritor.pics;

class c_GameApp extends c_App{
	public final c_GameApp m_GameApp_new(){
		super.m_App_new();
		return this;
	}
	public int p_OnCreate(){
		c_Data.m_loadData();
		// This runs outside a frame, so the title scene becomes current at once.
		bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
		return 0;
	}
	public int p_OnUpdate(){
		bb_director.g_update();
		return 0;
	}
	public int p_OnRender(){
		bb_director.g_render();
		return 0;
	}
}
