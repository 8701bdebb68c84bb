// Stand-in for the standard library's boxed int.
package com.valritor.pics;

class c_IntObject{
	int m_value;
	c_IntObject m_IntObject_new(int t_value){
		m_value=t_value;
		return this;
	}
	int p_ToInt(){
		return m_value;
	}
}
