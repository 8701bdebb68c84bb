/*
 * Sizes a button from its label: the height is 1.5 times the text height, and the width adds that
 * height as padding. A tinted tile and a slightly larger shadow sit behind the centred label.
 */
package com.valritor.pics;

/**
 * Coloured button with a shadow and a white label; sized from its text.
 */
class c_ButtonWithShadow extends c_Node2d
{
	c_Label m_label=null;
	public final c_ButtonWithShadow m_ButtonWithShadow_new(String t_text,int[] t_rgb){
		super.m_Node2d_new();
		m_label=new c_Label().m_Label_new(t_text,bb_.g_comicFont,1.0f,1,false,false,.0f,.0f,"");
		float t_h=m_label.p_height()*1.5f;
		float t_w=m_label.p_width()+t_h;
		p_setSize(t_w,t_h,true,true);
		c_Popup.m_addSprite(this,"bg_tile_white.png",t_w,t_h,0).p_setColor2(t_rgb);
		c_Popup.m_addSprite(this,"shadow_square.png",t_w*1.04f,t_h*1.1f,-1);
		m_label.p_setPosition(t_w*0.5f,t_h*0.5f);
		p_addChild(m_label);
		return this;
	}
	public final void p_setText(String t_text){
		m_label.p_setText2(t_text,"");
		// The label is refitted to the original text height (the button height / 1.5) and at most
		// 90% of the width; the button itself keeps its size.
		c_Popup.m_fit(m_label,p_height()/1.5f,p_width()*0.9f);
	}
}
