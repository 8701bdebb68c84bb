// Stand-in for the engine's app module and the phone under it: screen size, clock, saved state,
// URLs, ending the app, and the frame loop that the window (or a test) drives.
package com.valritor.pics;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

class bb_app{
	static int g__now;
	static boolean g__ended;
	static String g__lastUrl;
	static c_App g__app;
	static BufferedImage g__screen;
	/**
	 * Fixed at 480 by 800 in this stub, where the engine reports the real screen size.
	 */
	static int g_DeviceWidth(){
		return 480;
	}
	static int g_DeviceHeight(){
		return 800;
	}
	// The loop's clock, not the wall clock: the window sets it, tests advance it through g_Frame.
	static int g_Millisecs(){
		return g__now;
	}
	static Path g__saveFile(){
		return Path.of(System.getProperty("pics.saveFile",System.getProperty("user.home")+"/.pics-save"));
	}
	static void g_SaveState(String t_state){
		try{
			Files.writeString(g__saveFile(),t_state);
		}catch(IOException t_e){
			System.err.println("Cannot save state: "+t_e);
		}
	}
	static String g_LoadState(){
		try{
			return Files.readString(g__saveFile());
		}catch(IOException t_e){
			return "";
		}
	}
	/**
	 * Only records and prints the URL, unlike the engine, which opens it.
	 */
	static void g_OpenUrl(String t_url){
		g__lastUrl=t_url;
		System.out.println("Opening URL: "+t_url);
	}
	static void g_EndApp(){
		g__ended=true;
	}
	static void g_Start(){
		bb_.bbInit();
		bb_.bbMain();
		g__app.p_OnCreate();
	}
	// One frame: the clock moves on by t_ms, input is polled, then update and render into g__screen.
	static void g_Frame(int t_ms){
		g__now+=t_ms;
		bb_input.g_Poll();
		g__app.p_OnUpdate();
		if(g__screen==null){
			g__screen=new BufferedImage(g_DeviceWidth(),g_DeviceHeight(),BufferedImage.TYPE_INT_RGB);
		}
		Graphics2D t_g=g__screen.createGraphics();
		t_g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
		t_g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
		t_g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		bb_graphics.g__target=t_g;
		g__app.p_OnRender();
		t_g.dispose();
	}
}
