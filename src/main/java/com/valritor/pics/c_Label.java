/*
 * A text node whose box decides how the text is drawn. The constructor sizes the box from the font
 * at a scale, p_setText2 changes only its width, and p_drawContent stretches the font's glyphs to
 * fill it. A colour, when set, applies to the text only, and white is restored afterwards.
 */
package com.valritor.pics;

/**
 * One line of text drawn scaled to fill the label's box. The scale is the box height over the
 * font's line height, so an empty label still has a height.
 */
class c_Label extends c_Node2d{
	String m__text;
	c_Font m__font;
	int[] m__color;
	public final c_Label m_Label_new(String t_text,c_Font t_font,float t_scale,int t_align,boolean t_a,boolean t_b,float t_c,float t_d,String t_e){
		super.m_Node2d_new();
		m__text=t_text;
		m__font=t_font;
		// Example: text 200 px wide in a 50 px font at scale 0.5 gives a 100 by 25 box.
		p_setSize(t_font.p_TextWidth(t_text)*t_scale,t_font.p_TextHeight()*t_scale,true,true);
		return this;
	}
	/**
	 * Keeps the scale: the height stays and the width follows the new text.
	 */
	void p_setText2(String t_text,String t_unused){
		// Example: a box 30 px high with a 60 px font is half scale, so text 240 px wide in the
		// font gets width 120.
		m__w=m__font.p_TextWidth(t_text)*m__h/m__font.p_TextHeight();
		m__text=t_text;
	}
	String p_text(){
		return m__text;
	}
	void p_setColor2(int[] t_rgb){
		m__color=t_rgb;
	}
	void p_drawContent(){
		float t_tw=m__font.p_TextWidth(m__text);
		// Empty text draws nothing, which also avoids a zero scale divisor.
		if(t_tw<=0.0f){
			return;
		}
		bb_graphics.g_PushMatrix();
		// Both axes are scaled to map the font's natural size onto the box, so a box reshaped
		// elsewhere stretches the glyphs.
		bb_graphics.g_Scale(m__w/t_tw,m__h/m__font.p_TextHeight());
		if(m__color!=null){
			bb_graphics.g_SetColor((float)m__color[0],(float)m__color[1],(float)m__color[2]);
		}
		bb_graphics.g_SetFont(m__font);
		bb_graphics.g_DrawText(m__text,0.0f,0.0f);
		if(m__color!=null){
			bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		}
		bb_graphics.g_PopMatrix();
	}
}
