/*
 * A typed ArrayList of places whose p_ methods forward to add, get and size; p_Get2 throws for an
 * index out of range.
 */
package com.valritor.pics;

/**
 * List of places.
 */
class c_ArrayList6 extends java.util.ArrayList<c_Place>{
	public final c_ArrayList6 m_ArrayList_new(){
		return this;
	}
	void p_Add4(c_Place t_place){
		add(t_place);
	}
	c_Place p_Get2(int t_index){
		return get(t_index);
	}
	int p_Size(){
		return size();
	}
}
