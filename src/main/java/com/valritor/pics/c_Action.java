/*
 * Actions can be chained: m_nextAction and m_nextNode name an action to start, possibly on another
 * node, once this one ends. Subclasses call p_complete from p_isDone, so the callback and the
 * chain run once, in the frame the action finishes.
 */
package com.valritor.pics;

/**
 * Base of everything a node runs frame by frame. The node calls p_onActivated when the action is
 * added, then each frame p_doStep and p_isDone, and drops the action once it is done.
 */
class c_Action{
	c_Action m_nextAction=null;
	c_Node2d m_nextNode=null;
	public final c_Action m_Action_new(){
		return this;
	}
	public final c_Action p_nextAction(){
		return m_nextAction;
	}
	public final c_Node2d p_nextNode(){
		return m_nextNode;
	}
	public void p_onActivated(c_Node2d t_node){
	}
	/**
	 * The base action counts as done at once, so it is dropped after its first step.
	 */
	public boolean p_isDone(c_Node2d t_node,int t_dt){
		return true;
	}
	public void p_doStep(c_Node2d t_node,int t_dt){
	}
	/**
	 * Shared ending: tells the callback, then starts the chained action on its node.
	 */
	public final boolean p_complete(c_IActionCallback t_callback,c_Node2d t_node){
		if(t_callback!=null){
			t_callback.p_onActionComplete(this,t_node);
		}
		if(m_nextAction!=null){
			// m_nextNode must be set whenever m_nextAction is; otherwise this call throws.
			m_nextNode.p_addAction(m_nextAction);
		}
		return true;
	}
}
