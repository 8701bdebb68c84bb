/*
 * An action the node runs every frame. p_doStep integrates the node's shared m_speed vector with
 * the stored acceleration and moves the node; p_isDone ends the action once both components are
 * zero. The bounds default to huge values, so nothing is clamped in practice unless a setter
 * narrows them.
 */
package com.valritor.pics;

/**
 * Accelerates the node's m_speed (px/s) by a constant acceleration (px/s²) and moves the node by
 * it, both kept within bounds. Reaching a position bound stops that axis. Done when both speed
 * components are zero.
 */
class c_AccelerateAction extends c_Action{
	float m__ax;
	float m__ay;
	c_IActionCallback m__callback;
	float m__minSpeedX=-2.0E+6f;
	float m__minSpeedY=-2.0E+6f;
	float m__maxSpeedX=2.0E+6f;
	float m__maxSpeedY=2.0E+6f;
	float m__minX=-3.0E+38f;
	float m__minY=-3.0E+38f;
	float m__maxX=3.0E+38f;
	float m__maxY=3.0E+38f;
	public final c_AccelerateAction m_AccelerateAction_new(float t_ax,float t_ay,c_IActionCallback t_callback){
		super.m_Action_new();
		p_init4(t_ax,t_ay);
		m__callback=t_callback;
		return this;
	}
	public final void p_init4(float t_ax,float t_ay){
		m__ax=t_ax;
		m__ay=t_ay;
	}
	public final void p_setSpeedBounds(float t_minX,float t_minY,float t_maxX,float t_maxY){
		m__minSpeedX=t_minX;
		m__minSpeedY=t_minY;
		m__maxSpeedX=t_maxX;
		m__maxSpeedY=t_maxY;
	}
	public final void p_setPositionBounds(float t_minX,float t_minY,float t_maxX,float t_maxY){
		m__minX=t_minX;
		m__minY=t_minY;
		m__maxX=t_maxX;
		m__maxY=t_maxY;
	}
	public final void p_doStep(c_Node2d t_node,int t_dt){
		// Frame time is converted to seconds: at 16 ms, an acceleration of 500 adds 8 px/s.
		float t_s=(float)t_dt/1000.0f;
		// Speed lives on the node, so it outlasts this action and is shared with anything else
		// that uses m_speed.
		c_Point t_v=t_node.m_speed;
		t_v.m_x=bb_math.g_Clamp2(t_v.m_x+m__ax*t_s,m__minSpeedX,m__maxSpeedX);
		t_v.m_y=bb_math.g_Clamp2(t_v.m_y+m__ay*t_s,m__minSpeedY,m__maxSpeedY);
		float t_x=t_node.p_x()+t_v.m_x*t_s;
		float t_y=t_node.p_y()+t_v.m_y*t_s;
		// Touching a bound counts as reaching it, so a node resting exactly on a bound has that
		// axis stopped on every frame.
		if(t_x<=m__minX || t_x>=m__maxX){
			t_x=bb_math.g_Clamp2(t_x,m__minX,m__maxX);
			t_v.m_x=.0f;
		}
		if(t_y<=m__minY || t_y>=m__maxY){
			t_y=bb_math.g_Clamp2(t_y,m__minY,m__maxY);
			t_v.m_y=.0f;
		}
		t_node.p_setPosition(t_x,t_y);
	}
	public final boolean p_isDone(c_Node2d t_node,int t_dt){
		// Because of the &&, the callback and the chained action fire only once both speeds are
		// zero; with no acceleration and no starting speed, the action ends on its first frame.
		return t_node.m_speed.m_x==.0f && t_node.m_speed.m_y==.0f && p_complete(m__callback,t_node);
	}
}
