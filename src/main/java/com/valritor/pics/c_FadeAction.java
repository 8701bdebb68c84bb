/*
 * Elapsed time and the start alpha are reset when the action is added, so the same instance can be
 * added again and fades from wherever the node then is. Each step sets one alpha on the node and
 * all its children.
 */
package com.valritor.pics;

/**
 * Fades the node and its children linearly from their alpha at activation to t_alpha over t_secs.
 */
class c_FadeAction extends c_Action{
	float m__alpha;
	int m__time;
	c_IActionCallback m__callback;
	float m__startAlpha;
	int m__elapsed;
	public final c_FadeAction m_FadeAction_new(float t_alpha,float t_secs,c_IActionCallback t_callback){
		super.m_Action_new();
		m__alpha=t_alpha;
		// Seconds become whole milliseconds, truncated: 0.3333 s becomes 333.
		m__time=(int)(t_secs*1000.0f);
		m__callback=t_callback;
		return this;
	}
	public final void p_onActivated(c_Node2d t_node){
		m__startAlpha=t_node.p_alpha();
		m__elapsed=0;
	}
	public final void p_doStep(c_Node2d t_node,int t_dt){
		m__elapsed+=t_dt;
		float t_a=m__alpha;
		// Once the time has passed, the exact target is set; with a time of 0, the first step sets
		// it directly. Example: from 1 to 0 over 500 ms, 250 ms in gives 0.5.
		if(m__elapsed<m__time){
			t_a=m__startAlpha+(m__alpha-m__startAlpha)*(float)m__elapsed/(float)m__time;
		}
		t_node.p_setAlpha(t_a,true);
	}
	public final boolean p_isDone(c_Node2d t_node,int t_dt){
		// Completion, with its callback and chain, happens only once the elapsed time reaches the
		// duration.
		return m__elapsed>=m__time && p_complete(m__callback,t_node);
	}
}
