/*
 * Wraps java.util.ArrayList with engine-named add, size and remove-by-index. p_RemoveAt returns
 * the removed element and shifts later elements down.
 */
package com.valritor.pics;

class c_StringArrayList extends java.util.ArrayList<c_StringObject>{
	public final c_StringArrayList m_StringArrayList_new(){
		return this;
	}
	void p_Add6(c_StringObject t_s){
		add(t_s);
	}
	int p_Size(){
		return size();
	}
	c_StringObject p_RemoveAt(int t_index){
		return remove(t_index);
	}
}
