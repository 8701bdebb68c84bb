// Stand-in for the engine's image: a Java2D picture (frames side by side) with a handle, the point
// that lands on the drawing position.
package com.valritor.pics;

import java.awt.image.BufferedImage;
import java.util.HashMap;

class c_Image{
	static int m_DefaultFlags;
	BufferedImage m_img;
	int m_frames=1;
	float m_hx;
	float m_hy;
	HashMap<Integer,BufferedImage> m_tints=new HashMap<>();
	int p_Width(){
		return m_img.getWidth()/m_frames;
	}
	int p_Height(){
		return m_img.getHeight();
	}
	void p_SetHandle(float t_x,float t_y){
		m_hx=t_x;
		m_hy=t_y;
	}
	// The picture multiplied by an rgb colour, made once per colour; white leaves it as it is.
	BufferedImage p__tinted(int t_rgb){
		if(t_rgb==0xffffff){
			return m_img;
		}
		return m_tints.computeIfAbsent(t_rgb,t_k->{
			int t_w=m_img.getWidth();
			int t_h=m_img.getHeight();
			int[] t_px=m_img.getRGB(0,0,t_w,t_h,null,0,t_w);
			for(int t_i=0;t_i<t_px.length;t_i++){
				int t_p=t_px[t_i];
				int t_out=t_p&0xff000000;
				for(int t_s=0;t_s<24;t_s+=8){
					t_out|=((t_p>>t_s&255)*(t_rgb>>t_s&255)/255)<<t_s;
				}
				t_px[t_i]=t_out;
			}
			BufferedImage t_img=new BufferedImage(t_w,t_h,BufferedImage.TYPE_INT_ARGB);
			t_img.setRGB(0,0,t_w,t_h,t_px,0,t_w);
			return t_img;
		});
	}
}
