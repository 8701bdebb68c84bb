/*
 * A popup with a message and two buttons, VISIT and LATER, whose presses go to the dialog
 * callback.
 */
package com.valritor.pics;

class c_AdDialog extends c_Popup
{
	public final c_AdDialog m_AdDialog_new(float t_w,float t_h,String t_title,String t_msg,c_IDialogCallback t_cb){
		super.m_Popup_new(t_w,t_h,t_title,t_cb);
		p_setText(t_msg,0.1f,t_h*0.55f);
		p_addButtons(new String[]{"VISIT","LATER"},t_h*0.55f);
		return this;
	}
}
