/*
 * Everything is laid out in fractions of the bar. The texts sit centred at 35% of the width and
 * take at most 60% of it, the coin sits at 72%, and the cost label is left-anchored at 78%.
 * p_setCostText can be called again to refresh the cost.
 */
package com.valritor.pics;

/**
 * Bar button with a big and a small text at the left and a coin with the cost at the right.
 */
class c_MenuButtonWithCoins extends c_Node2d
{
	c_Label m_costLabel=null;
	boolean m_isEnabled=true;
	public final c_MenuButtonWithCoins m_MenuButtonWithCoins_new(float t_w,float t_h,String t_bigText,String t_smallText,int t_cost,boolean t_flag){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		c_Popup.m_addSprite(this,"bar_orange.png",t_w,t_h,0);
		// The big text is 40% of the height at 36% down; the small text is 24% at 74% down.
		c_Popup.m_addLabel(this,t_bigText,bb_.g_comicFont,t_h*0.4f,t_w*0.6f,t_w*0.35f,t_h*0.36f);
		c_Popup.m_addLabel(this,t_smallText,bb_uigraphics.g_smallFont,t_h*0.24f,t_w*0.6f,t_w*0.35f,t_h*0.74f);
		c_Sprite t_coin=c_Popup.m_addSprite(this,"coin.png",t_h*0.4f,t_h*0.4f,0);
		t_coin.p_setPosition(t_w*0.72f,t_h*0.5f);
		// This starts as an empty label; p_setCostText fills, sizes and places it.
		m_costLabel=c_Popup.m_addLabel(this,"",bb_.g_comicFont,t_h*0.4f,t_w,.0f,t_h*0.53f);
		m_costLabel.p_setAnchorPoint(.0f,0.5f);
		p_setCostText(t_cost,t_flag);
		return this;
	}
	/**
	 * A flagged cost is more than the player has: it shows red, and the button stays tappable so
	 * that the scene can offer coins.
	 */
	public final void p_setCostText(int t_cost,boolean t_flag){
		// A cost of 0 shows FREE.
		m_costLabel.p_setText2(t_cost==0?"FREE":String.valueOf(t_cost),"");
		// A null colour clears the tint, so the label draws in the current colour instead of red.
		m_costLabel.p_setColor2(t_flag?c_ImageManager.m_COLOR_BRIGHTS_RED:null);
		// Right of the coin, within the bar.
		c_Popup.m_fit(m_costLabel,p_height()*0.4f,p_width()*0.19f);
		// The position is set after fitting, because the left anchor keeps the text starting right
		// of the coin whatever its width.
		m_costLabel.p_setPosition(p_width()*0.78f,p_height()*0.53f);
	}
}
