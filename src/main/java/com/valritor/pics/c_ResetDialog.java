/*
 * Asks before erasing progress, with the text in the upper half and YES reporting 0, NO reporting
 * 1 below it.
 */
package com.valritor.pics;

class c_ResetDialog extends c_Popup
{
	public final c_ResetDialog m_ResetDialog_new(float t_w,float t_h,String t_title,c_IDialogCallback t_cb){
		super.m_Popup_new(t_w,t_h,t_title,t_cb);
		p_setText("Erase all progress? Your coins are kept.",0.1f,t_h*0.5f);
		p_addButtons(new String[]{"YES","NO"},t_h*0.5f);
		return this;
	}
}
