/*
 * Gives every game test a fresh run. Each test gets a new temporary save path through the
 * pics.saveFile system property, the store answer reset to 2, and the ended and last-address flags
 * cleared before the game starts. Every input helper advances whole 16 ms frames, so the game sees
 * presses and releases on separate frames.
 */
package com.valritor.pics;

import java.io.File;
import java.io.IOException;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the game headless as the window does (bb_app.g_Start), on a fresh save file, and drives
 * it frame by frame with taps and keys.
 */
abstract class GameHarness{
	@BeforeEach
	void boot() throws IOException{
		File t_save=File.createTempFile("pics",".save");
		// The file is deleted right away, so only the path is used and the game starts with no
		// save.
		t_save.delete();
		t_save.deleteOnExit();
		System.setProperty("pics.saveFile",t_save.getPath());
		c_AppStore.m_answer=2;
		bb_app.g__ended=false;
		bb_app.g__lastUrl=null;
		restart();
	}
	/** Starts the game again on the same save file, as a new run would. */
	static void restart(){
		bb_app.g_Start();
		frame();
	}
	static void frame(){
		bb_app.g_Frame(16);
	}
	static void frames(int t_ms){
		// The wait is rounded up to whole frames: 1200 ms runs 75 frames.
		for(int t_t=0;t_t<t_ms;t_t+=16){
			frame();
		}
	}
	static void tapAt(float t_x,float t_y){
		// The press and the release each get their own frame, so the touch-hit frame and the
		// release are seen apart.
		bb_input.g_Press(t_x,t_y);
		frame();
		bb_input.g_Release();
		frame();
	}
	/** Taps the centre of a node and lets its animations run out. */
	static void tap(c_Node2d t_node){
		// The node's local centre is converted to scene coordinates, so anchored or rotated nodes
		// are still hit in their middle.
		c_Point t_p=t_node.p_toScene(t_node.p_width()*0.5f,t_node.p_height()*0.5f);
		tapAt(t_p.m_x,t_p.m_y);
		frames(1200);
	}
	static void key(int t_key){
		bb_input.g_PressKey(t_key);
		frame();
		frame();
	}
	static <T> T scene(Class<T> t_class){
		return bb_std_lang.as(t_class,bb_director.g_currentScene);
	}
}
