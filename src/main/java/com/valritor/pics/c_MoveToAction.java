/*
 * Each step measures the remaining distance and moves by speed times frame time along it. When a
 * step would reach or pass the target, the node snaps there and p_isDone completes. The target and
 * speed are fixed when the action is built.
 */
package com.valritor.pics;

/**
 * Moves the node in a straight line toward x,y at a constant speed in px/s and stops exactly
 * there. The node argument is the one the caller adds it to; the node being stepped is used.
 */
class c_MoveToAction extends c_Action{
	float m__x;
	float m__y;
	float m__speed;
	c_IActionCallback m__callback;
	boolean m__arrived;
	public final c_MoveToAction m_MoveToAction_new(c_Node2d t_node,float t_x,float t_y,float t_speed,c_IActionCallback t_callback){
		super.m_Action_new();
		m__x=t_x;
		m__y=t_y;
		m__speed=t_speed;
		m__callback=t_callback;
		return this;
	}
	/**
	 * This is reset on activation, so a finished instance can be added again.
	 */
	public final void p_onActivated(c_Node2d t_node){
		m__arrived=false;
	}
	public final void p_doStep(c_Node2d t_node,int t_dt){
		float t_dx=m__x-t_node.p_x();
		float t_dy=m__y-t_node.p_y();
		float t_dist=(float)Math.sqrt(t_dx*t_dx+t_dy*t_dy);
		// Example: 600 px/s at 16 ms gives a step of 9.6 px.
		float t_step=m__speed*(float)t_dt/1000.0f;
		// This also catches a node already on the target (distance 0), which keeps the division
		// below from dividing by zero; with speed 0 the node arrives only if it is already there.
		if(t_dist<=t_step){
			t_node.p_setPosition(m__x,m__y);
			m__arrived=true;
		}else{
			// The unit direction times the step; the result never overshoots, because the final
			// step is handled above.
			t_node.p_setPosition(t_node.p_x()+t_dx*t_step/t_dist,t_node.p_y()+t_dy*t_step/t_dist);
		}
	}
	public final boolean p_isDone(c_Node2d t_node,int t_dt){
		return m__arrived && p_complete(m__callback,t_node);
	}
}
