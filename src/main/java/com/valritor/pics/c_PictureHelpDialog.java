/*
 * A popup with three stacked buttons that each show a coin cost. A touch on an enabled button
 * plays a sound, reports the button's index to the dialog callback and closes the popup.
 */
package com.valritor.pics;

class c_PictureHelpDialog extends c_Popup
{
	int[] m_cost=new int[]{0,0,0};
	c_MenuButtonWithCoins[] m_buttons=new c_MenuButtonWithCoins[3];
	public final c_PictureHelpDialog m_PictureHelpDialog_new(float t_width,float t_height,String t_title,c_IDialogCallback t_callback){
		super.m_Popup_new(t_width,t_height,t_title,t_callback);
		float t_headerHeight=m_headerBg.p_bottom();
		float t_buttonsMaxHeight=t_height-t_headerHeight;
		float t_buttonWidth=t_width*0.95f;
		float t_iconHeight=t_buttonWidth*0.25f;
		// The space under the header is split into four equal gaps around three buttons of height
		// t_iconHeight. For example, width 400, height 1000 and header 100 give 95-high buttons
		// and gaps of (900-285)/4=153.75.
		float t_buttonHeight=(t_buttonsMaxHeight-t_iconHeight*3.0f)/4.0f;
		float t_nextY=t_headerHeight+t_buttonHeight;
		for(int t_i=0;t_i<3;t_i=t_i+1){
			m_buttons[t_i]=new c_MenuButtonWithCoins().m_MenuButtonWithCoins_new(t_buttonWidth,t_iconHeight,c_TextManager.m_hbBigText[t_i],c_TextManager.m_hbSmallText[t_i],m_cost[t_i],false);
			m_buttons[t_i].p_setAnchorPoint(0.5f,0.0f);
			m_buttons[t_i].p_setPosition(t_width*0.5f,t_nextY);
			t_nextY+=t_buttonHeight+t_iconHeight;
			p_addChild(m_buttons[t_i]);
		}
		return this;
	}
	public final c_PictureHelpDialog m_PictureHelpDialog_new2(){
		super.m_Popup_new2();
		return this;
	}
	/**
	 * t_costs needs at least three entries, and the array itself is stored, not copied.
	 */
	public final void p_setItemCosts(int[] t_costs){
		m_cost=t_costs;
		for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
			m_buttons[t_i].p_setCostText(m_cost[t_i],false);
		}
	}
	public final void p_updateButtonStatus(){
		int t_coins=c_Data.m_getCoinCount();
		for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
			// Each button whose cost exceeds the current coin count is flagged.
			m_buttons[t_i].p_setCostText(m_cost[t_i],m_cost[t_i]>t_coins);
		}
	}
	public final boolean p_receiveInput(){
		// The popup's own input handling runs first, and if it consumes the touch the buttons are
		// not checked.
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<bb_std_lang.length(m_buttons);t_i=t_i+1){
				if(m_buttons[t_i].m_isEnabled && m_buttons[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					m_callback.p_onButtonPressed(this,t_i);
					p_show(false);
					return true;
				}
			}
		}
		return false;
	}
}
