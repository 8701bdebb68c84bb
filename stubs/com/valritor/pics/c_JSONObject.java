// Stand-in for the JSON module's object, handing on to org.json. Nested objects are shared, not
// copied: an object added with p_AddItem and the one p_GetItem returns write to the same data.
package com.valritor.pics;

import org.json.JSONObject;

class c_JSONObject extends c_JSONDataItem{
	static class c_Values{
		JSONObject m_map=new JSONObject();
		boolean p_Contains2(String t_key){
			return m_map.has(t_key);
		}
	}
	c_Values m_values=new c_Values();
	c_JSONObject m_JSONObject_new(){
		return this;
	}
	// null for a missing key.
	c_JSONDataItem p_GetItem(String t_key){
		Object t_v=m_values.m_map.opt(t_key);
		if(t_v instanceof JSONObject){
			c_JSONObject t_o=new c_JSONObject();
			t_o.m_values.m_map=(JSONObject)t_v;
			return t_o;
		}
		return t_v==null?null:new c_JSONDataItem();
	}
	String p_GetItem2(String t_key,String t_def){
		return m_values.m_map.optString(t_key,t_def);
	}
	int p_GetItem3(String t_key,int t_def){
		return m_values.m_map.optInt(t_key,t_def);
	}
	boolean p_GetItem5(String t_key,boolean t_def){
		return m_values.m_map.optBoolean(t_key,t_def);
	}
	void p_AddPrim(String t_key,boolean t_v){
		m_values.m_map.put(t_key,t_v);
	}
	void p_AddPrim2(String t_key,int t_v){
		m_values.m_map.put(t_key,t_v);
	}
	void p_AddPrim4(String t_key,String t_v){
		m_values.m_map.put(t_key,t_v);
	}
	void p_AddItem(String t_key,c_JSONObject t_v){
		m_values.m_map.put(t_key,t_v.m_values.m_map);
	}
	String p_ToJSONString(){
		return m_values.m_map.toString();
	}
}
