/*
 * Shows the offer text in the upper half, with RATE reporting 0 and NO THANKS reporting 1 below
 * it.
 */
package com.valritor.pics;

class c_RateUsDialog extends c_Popup
{
	public final c_RateUsDialog m_RateUsDialog_new(float t_w,float t_h,String t_title,c_IDialogCallback t_cb){
		super.m_Popup_new(t_w,t_h,t_title,t_cb);
		p_setText("Rate the game and get 100 coins!",0.1f,t_h*0.5f);
		p_addButtons(new String[]{"RATE","NO THANKS"},t_h*0.5f);
		return this;
	}
}
