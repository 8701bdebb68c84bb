/*
 * Ends the app through bb_app.g_EndApp; bbInit creates it and bb_director holds it.
 */
package com.valritor.pics;

class c_Activity{
	public final c_Activity m_Activity_new(){
		return this;
	}
	void p_exitApp(){
		bb_app.g_EndApp();
	}
}
