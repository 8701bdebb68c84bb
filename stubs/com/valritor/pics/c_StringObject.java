// Stand-in for the standard library's boxed string.
package com.valritor.pics;

class c_StringObject{
	String m_value="";
	c_StringObject m_StringObject_new3(String t_value){
		m_value=t_value;
		return this;
	}
	String p_ToString(){
		return m_value;
	}
}
