/*
 * Receives the popup and the index of its pressed button.
 */
package com.valritor.pics;

interface c_IDialogCallback{
	void p_onButtonPressed(c_Popup t_popup,int t_button);
}
