/*
 * Works as a node action. p_onActivated records the start size, each p_doStep adds the frame time
 * and sets the tweened size, and p_isDone reports completion once the duration has passed.
 */
package com.valritor.pics;

/**
 * Scales the node (with its children) from its size at activation to factor times that size over
 * ms, along tweening curve t_tween.
 */
class c_ScaleAction extends c_Action{
	float m__factor;
	int m__time;
	c_IActionCallback m__callback;
	int m__tween;
	float m__startW;
	float m__startH;
	int m__elapsed;
	public final c_ScaleAction m_ScaleAction_new(float t_factor,int t_ms,c_IActionCallback t_callback,int t_tween){
		super.m_Action_new();
		m__factor=t_factor;
		m__time=t_ms;
		m__callback=t_callback;
		m__tween=t_tween;
		return this;
	}
	public final void p_onActivated(c_Node2d t_node){
		m__startW=t_node.p_width();
		m__startH=t_node.p_height();
		m__elapsed=0;
	}
	public final void p_doStep(c_Node2d t_node,int t_dt){
		m__elapsed+=t_dt;
		// The last step lands on the exact final size (and a zero duration never divides).
		float t_s=m__factor;
		if(m__elapsed<m__time){
			// The tween runs from 1 at time 0 to the factor at the full duration. With factor 10,
			// the node starts at its activation size and ends ten times larger.
			t_s=bb_tweening.g_Tweening(m__tween,(float)m__elapsed,1.0f,m__factor-1.0f,(float)m__time);
		}
		// Width and height are both set from the sizes recorded at activation, so rounding never
		// accumulates, and children scale along.
		t_node.p_setSize(m__startW*t_s,m__startH*t_s,true,true);
	}
	public final boolean p_isDone(c_Node2d t_node,int t_dt){
		// The && means p_complete is reached only after the time is up.
		return m__elapsed>=m__time && p_complete(m__callback,t_node);
	}
}
