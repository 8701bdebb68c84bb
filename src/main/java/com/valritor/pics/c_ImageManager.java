/*
 * A cache keyed by file name under images/. The first call loads the file with the given frame
 * count, and later calls return that same object whatever frame count they pass. The colours are
 * RGB triples from 0 to 255, handed to p_setColor2.
 */
package com.valritor.pics;

/**
 * Loads each image under images/ once, and holds the game's colours.
 */
class c_ImageManager{
	static java.util.HashMap<String,c_Image> m__cache=new java.util.HashMap<String,c_Image>();
	static int[] m_COLOR_BRIGHTS_GREEN=new int[]{102,187,64};
	static int[] m_COLOR_BRIGHTS_ORANGE=new int[]{247,148,30};
	static int[] m_COLOR_BRIGHTS_RED=new int[]{229,57,53};
	static int[] m_COLOR_BRIGHTS_YELLOW=new int[]{255,214,0};
	static int[] m_COLOR_DARK_GREY=new int[]{64,64,64};
	static int[] m_COLOR_STICKY_NOTE=new int[]{255,243,150};
	public static c_Image m_getCached(String t_name,int t_frames){
		c_Image t_img=m__cache.get(t_name);
		if(t_img==null){
			t_img=bb_graphics.g_LoadImage("images/"+t_name,t_frames,c_Image.m_DefaultFlags);
			m__cache.put(t_name,t_img);
		}
		return t_img;
	}
}
