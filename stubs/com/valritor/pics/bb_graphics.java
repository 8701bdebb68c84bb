// Stand-in for the engine's graphics module: a matrix stack, alpha and colour over a Java2D target.
// Rotation is in degrees, positive clockwise on screen.
package com.valritor.pics;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.ArrayDeque;
import javax.imageio.ImageIO;

class bb_graphics{
	static Graphics2D g__target=new BufferedImage(1,1,BufferedImage.TYPE_INT_RGB).createGraphics();
	static ArrayDeque<AffineTransform> g__stack=new ArrayDeque<>();
	static float g__alpha=1.0f;
	static int g__rgb=0xffffff;
	static c_Font g__font=new c_Font().m_Font_new("SansSerif",0,20);
	/**
	 * t_flags is ignored here, so every handle starts at 0,0, while the engine's flags can give a
	 * centred handle.
	 */
	static c_Image g_LoadImage(String t_path,int t_frames,int t_flags){
		c_Image t_img=new c_Image();
		t_img.m_frames=Math.max(1,t_frames);
		try(InputStream t_in=bb_graphics.class.getResourceAsStream("/"+t_path)){
			t_img.m_img=ImageIO.read(t_in);
		}catch(Exception t_e){
		}
		// A missing file gives a blank 1x1 image in this stub, where the engine's loader returns
		// null.
		if(t_img.m_img==null){
			System.err.println("Missing image: "+t_path);
			t_img.m_img=new BufferedImage(1,1,BufferedImage.TYPE_INT_ARGB);
		}
		// Decoded files come in many pixel layouts; one plain layout draws fast.
		BufferedImage t_plain=new BufferedImage(t_img.m_img.getWidth(),t_img.m_img.getHeight(),BufferedImage.TYPE_INT_ARGB);
		t_plain.createGraphics().drawImage(t_img.m_img,0,0,null);
		t_img.m_img=t_plain;
		return t_img;
	}
	static void g_PushMatrix(){
		g__stack.push(g__target.getTransform());
	}
	static void g_PopMatrix(){
		if(!g__stack.isEmpty()){
			g__target.setTransform(g__stack.pop());
		}
	}
	static void g_Translate(float t_x,float t_y){
		g__target.translate(t_x,t_y);
	}
	static void g_Rotate(float t_deg){
		g__target.rotate(Math.toRadians(t_deg));
	}
	static void g_Scale(float t_x,float t_y){
		g__target.scale(t_x,t_y);
	}
	static float g_GetAlpha(){
		return g__alpha;
	}
	static void g_SetAlpha(float t_a){
		g__alpha=t_a;
	}
	static void g_SetColor(float t_r,float t_g,float t_b){
		g__rgb=g__byte(t_r)<<16|g__byte(t_g)<<8|g__byte(t_b);
	}
	static int g__byte(float t_v){
		return Math.max(0,Math.min(255,(int)t_v));
	}
	// Readies the target for a draw with the current alpha and colour.
	static Graphics2D g__ready(){
		g__target.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,Math.max(0.0f,Math.min(1.0f,g__alpha))));
		g__target.setColor(new Color(g__rgb));
		return g__target;
	}
	static void g_Cls(float t_r,float t_g,float t_b){
		AffineTransform t_t=g__target.getTransform();
		g__target.setTransform(new AffineTransform());
		g__target.setComposite(AlphaComposite.SrcOver);
		g__target.setColor(new Color(g__byte(t_r),g__byte(t_g),g__byte(t_b)));
		g__target.fillRect(0,0,bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight());
		g__target.setTransform(t_t);
	}
	// The image's handle lands on x,y; rotation and scale turn about it.
	static void g_DrawImage2(c_Image t_img,float t_x,float t_y,float t_rot,float t_sx,float t_sy,int t_frame){
		Graphics2D t_g=g__ready();
		AffineTransform t_t=t_g.getTransform();
		t_g.translate(t_x,t_y);
		t_g.rotate(Math.toRadians(t_rot));
		t_g.scale(t_sx,t_sy);
		t_g.translate(-t_img.m_hx,-t_img.m_hy);
		int t_w=t_img.p_Width();
		int t_h=t_img.p_Height();
		int t_left=t_frame*t_w;
		t_g.drawImage(t_img.p__tinted(g__rgb),0,0,t_w,t_h,t_left,0,t_left+t_w,t_h,null);
		t_g.setTransform(t_t);
	}
	static void g_SetFont(c_Font t_font){
		g__font=t_font;
	}
	// x,y is the top-left corner of the text box.
	static void g_DrawText(String t_text,float t_x,float t_y){
		Graphics2D t_g=g__ready();
		t_g.setFont(g__font.m_font);
		t_g.drawString(t_text,t_x,t_y+g__font.m_metrics.getAscent());
	}
}
