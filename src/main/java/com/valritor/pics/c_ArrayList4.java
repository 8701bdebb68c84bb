/*
 * A typed ArrayList of nodes whose p_ methods forward to add, get and size; p_Get2 throws for an
 * index out of range.
 */
package com.valritor.pics;

/**
 * List of nodes.
 */
class c_ArrayList4 extends java.util.ArrayList<c_Node2d>{
	public final c_ArrayList4 m_ArrayList_new(){
		return this;
	}
	void p_Add2(c_Node2d t_node){
		add(t_node);
	}
	c_Node2d p_Get2(int t_index){
		return get(t_index);
	}
	int p_Size(){
		return size();
	}
}
