// Stand-in for the JSON module's reader, handing on to org.json.
package com.valritor.pics;

import org.json.JSONException;
import org.json.JSONObject;

class c_JSONData{
	// Text that is not a JSON object reads as an empty object.
	static c_JSONDataItem m_ReadJSON(String t_text){
		c_JSONObject t_o=new c_JSONObject().m_JSONObject_new();
		try{
			t_o.m_values.m_map=new JSONObject(t_text);
		}catch(JSONException t_e){
			System.err.println("Bad JSON: "+t_e.getMessage());
		}
		return t_o;
	}
}
