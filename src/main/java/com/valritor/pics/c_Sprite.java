/*
 * Draws an image scaled to the node's box, tinted when a colour is set. The node starts at the
 * image's pixel size, and each draw maps the image's top-left corner to the node's origin.
 */
package com.valritor.pics;

/**
 * Draws its image stretched over its whole box, tinted by an optional colour.
 */
class c_Sprite extends c_Node2d{
	c_Image m__image;
	int[] m__color;
	public final c_Sprite m_Sprite_new(c_Image t_img){
		super.m_Node2d_new();
		m__image=t_img;
		p_setSize((float)t_img.p_Width(),(float)t_img.p_Height(),true,true);
		return this;
	}
	/**
	 * Only the image changes; callers set the size they want afterwards.
	 */
	void p_setImage2(c_Image t_img,boolean t_a,boolean t_b){
		m__image=t_img;
	}
	void p_setColor2(int[] t_rgb){
		m__color=t_rgb;
	}
	void p_drawContent(){
		if(m__color!=null){
			// The tint is reset to white afterwards, so later draws are not tinted.
			bb_graphics.g_SetColor((float)m__color[0],(float)m__color[1],(float)m__color[2]);
		}
		// Cached images are shared, so the handle is set on every draw.
		m__image.p_SetHandle(0.0f,0.0f);
		// The scale is box size over image size. A 64 px wide image drawn in a 128 px wide sprite
		// gets an x scale of 2.
		bb_graphics.g_DrawImage2(m__image,0.0f,0.0f,0.0f,m__w/(float)m__image.p_Width(),m__h/(float)m__image.p_Height(),0);
		if(m__color!=null){
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
	}
}
