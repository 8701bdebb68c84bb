/*
 * A yellow comic-font label scaled to a given height when it is made; later text changes keep that
 * height unless the parent's width forces the text smaller.
 */
package com.valritor.pics;

class c_BravoLabel extends c_Label
{
	float m_standardHeight=.0f;
	public final c_BravoLabel m_BravoLabel_new(float t_height){
		super.m_Label_new("BRAVO",bb_.g_comicFont,1.0f,1,false,false,.0f,.0f,"");
		// The scale makes the height equal t_height: a 60 px label asked for 90 px scales by 1.5.
		p_resizeBy2(t_height/p_height(),true,true);
		p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_YELLOW);
		m_standardHeight=t_height;
		return this;
	}
	public final void p_setText(String t_text){
		// p_parent2 must be set before this is called, or the width lookup below throws.
		float t_h=p_height();
		p_setText2(t_text,"");
		// Keeps the height unless the text would be wider than the parent.
		c_Popup.m_fit(this,t_h,p_parent2().p_width()*0.95f);
	}
}
