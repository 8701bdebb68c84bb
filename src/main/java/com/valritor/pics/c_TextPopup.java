/*
 * Shows a message with no button row. The text fills the space from the header to 95% of the
 * height, p_setMsg retitles and re-lays it in place, and a touch anywhere reports index 0.
 */
package com.valritor.pics;

/**
 * Popup showing a message; any tap closes it.
 */
class c_TextPopup extends c_Popup
{
	float m_margin=.0f;
	public final c_TextPopup m_TextPopup_new(float t_w,float t_h,String t_title,String t_msg,c_IDialogCallback t_cb,float t_margin){
		super.m_Popup_new(t_w,t_h,t_title,t_cb);
		m_margin=t_margin;
		p_setText(t_msg,t_margin,t_h*0.95f);
		return this;
	}
	public final void p_setMsg(String t_title,String t_msg){
		m_title.p_setText2(t_title,"");
		// The title is refitted with the constructor's limits, because p_setText2 resizes it to
		// the new text.
		m_fit(m_title,m_headerBg.p_height()*0.6f,p_width()-m_headerBg.p_height()*2.2f);
		p_setText(t_msg,m_margin,p_height()*0.95f);
	}
	public final boolean p_receiveInput(){
		// The base check runs first, so the close cross still reports -1 and the popup's own
		// buttons keep their indexes.
		if(super.p_receiveInput()){
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			p_press(0);
			return true;
		}
		return false;
	}
}
