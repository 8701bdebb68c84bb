/*
 * A typed ArrayList of c_IntObject with forwarding p_ methods; p_RemoveAt shifts later items down
 * and returns the removed one.
 */
package com.valritor.pics;

class c_IntArrayList extends java.util.ArrayList<c_IntObject>{
	public final c_IntArrayList m_IntArrayList_new(){
		return this;
	}
	void p_Add7(c_IntObject t_i){
		add(t_i);
	}
	int p_Size(){
		return size();
	}
	c_IntObject p_RemoveAt(int t_index){
		return remove(t_index);
	}
}
