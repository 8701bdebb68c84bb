/*
 * Restores saved values at construction by parsing the stored state string as JSON and taking over
 * its value map. An empty state keeps the new object's own values.
 */
package com.valritor.pics;

/**
 * The app's saved key-value store: loaded from the engine's state when made, written back by
 * p_commit.
 */
class c_SharedPreferences extends c_JSONObject{
	public final c_SharedPreferences m_SharedPreferences_new(){
		super.m_JSONObject_new();
		String t_state=bb_app.g_LoadState();
		if(t_state.length()>0){
			m_values=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(t_state)).m_values;
		}
		return this;
	}
	void p_commit(){
		bb_app.g_SaveState(p_ToJSONString());
	}
}
