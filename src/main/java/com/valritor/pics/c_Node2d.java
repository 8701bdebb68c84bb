/*
 * Each node holds its geometry, alpha, visibility, z, its parent and scene links, and lists of
 * children and actions. Each frame, p_update steps the node's actions and then its children;
 * p_draw pushes the node's transform, draws its own content through p_drawContent, then draws the
 * children. p_addChild2 and p_removeChild keep parent links in step, and p_setScene spreads the
 * scene link down the tree. m_speed is a velocity that actions such as c_AccelerateAction read and
 * write.
 */
package com.valritor.pics;

/**
 * Scene-graph node. Its position is its anchor point in the parent's local frame; its own local
 * frame has the origin at its top-left corner, unrotated. Children draw in ascending z order.
 */
class c_Node2d{
	float m__x;
	float m__y;
	float m__w;
	float m__h;
	/**
	 * The anchor is a fraction of the size and defaults to the centre.
	 */
	float m__ax=0.5f;
	float m__ay=0.5f;
	float m__angle;
	float m__alpha=1.0f;
	boolean m__visible=true;
	int m__z;
	c_Node2d m__parent;
	c_Scene m__scene;
	java.util.ArrayList<c_Node2d> m__children=new java.util.ArrayList<c_Node2d>();
	java.util.ArrayList<c_Action> m__actions=new java.util.ArrayList<c_Action>();
	c_Point m_speed=new c_Point().m_Point_new();
	public final c_Node2d m_Node2d_new(){
		return this;
	}
	float p_x(){
		return m__x;
	}
	float p_y(){
		return m__y;
	}
	float p_width(){
		return m__w;
	}
	float p_height(){
		return m__h;
	}
	float p_left(){
		// Example: x 100, anchor 0.5 and width 40 give a left edge of 80.
		return m__x-m__ax*m__w;
	}
	float p_top(){
		return m__y-m__ay*m__h;
	}
	float p_right(){
		return p_left()+m__w;
	}
	float p_bottom(){
		return p_top()+m__h;
	}
	float p_centerY(){
		return p_top()+m__h*0.5f;
	}
	public void p_setPosition(float t_x,float t_y){
		m__x=t_x;
		m__y=t_y;
	}
	void p_setAnchorPoint(float t_ax,float t_ay){
		m__ax=t_ax;
		m__ay=t_ay;
	}
	/**
	 * Children scale with the per-axis factor new/old: their sizes when t_resizeChildren, their
	 * positions when t_movePositions. An old size of 0 scales nothing.
	 */
	void p_setSize(float t_w,float t_h,boolean t_resizeChildren,boolean t_movePositions){
		// Example: 100x50 to 200x50 gives factors 2 and 1, so a child at (10,20) sized 30x10 moves
		// to (20,20) and becomes 60x10. Grandchildren always scale with both flags on, whatever
		// the caller passed.
		float t_fx=m__w!=0.0f?t_w/m__w:1.0f;
		float t_fy=m__h!=0.0f?t_h/m__h:1.0f;
		m__w=t_w;
		m__h=t_h;
		for(c_Node2d t_c:m__children){
			if(t_movePositions){
				t_c.m__x*=t_fx;
				t_c.m__y*=t_fy;
			}
			if(t_resizeChildren){
				t_c.p_setSize(t_c.m__w*t_fx,t_c.m__h*t_fy,true,true);
			}
		}
	}
	void p_resizeBy2(float t_f,boolean t_resizeChildren,boolean t_movePositions){
		// Scales both sides by the same factor; a 0.5 factor halves width and height.
		p_setSize(m__w*t_f,m__h*t_f,t_resizeChildren,t_movePositions);
	}
	void p_addChild(c_Node2d t_node){
		p_addChild2(t_node,t_node.m__z);
	}
	void p_addChild2(c_Node2d t_node,int t_z){
		// Re-parenting removes the node from its old parent first, so a node is never in two child
		// lists.
		if(t_node.m__parent!=null){
			t_node.m__parent.p_removeChild(t_node);
		}
		t_node.m__z=t_z;
		t_node.m__parent=this;
		p__insert(t_node);
		// The scene is passed down only if this node already has one; otherwise it arrives when
		// this node joins a scene.
		if(p_scene()!=null){
			t_node.p_setScene(p_scene());
		}
	}
	// Goes after every child of the same or lower z, so equal z keeps insertion order.
	void p__insert(c_Node2d t_node){
		int t_i=m__children.size();
		// Example: with children of z 0, 0 and 1, a new z 0 node goes in at index 2.
		while(t_i>0 && m__children.get(t_i-1).m__z>t_node.m__z){
			t_i-=1;
		}
		m__children.add(t_i,t_node);
	}
	void p_removeChild(c_Node2d t_node){
		// The parent link is cleared only if the node really was a child here.
		if(m__children.remove(t_node)){
			t_node.m__parent=null;
		}
	}
	void p_setZOrder(int t_z){
		m__z=t_z;
		if(m__parent!=null){
			// Removing and reinserting keeps the child list sorted by z.
			m__parent.m__children.remove(this);
			m__parent.p__insert(this);
		}
	}
	c_Node2d p_parent2(){
		return m__parent;
	}
	c_Scene p_scene(){
		return m__scene;
	}
	public void p_setScene(c_Scene t_scene){
		m__scene=t_scene;
		for(c_Node2d t_c:m__children){
			t_c.p_setScene(t_scene);
		}
	}
	boolean p_visible(){
		return m__visible;
	}
	void p_visible2(boolean t_visible){
		m__visible=t_visible;
	}
	void p_setAlpha(float t_alpha,boolean t_children){
		m__alpha=t_alpha;
		// Alpha is set outright, not multiplied, so children lose any alpha of their own.
		if(t_children){
			for(c_Node2d t_c:m__children){
				t_c.p_setAlpha(t_alpha,true);
			}
		}
	}
	float p_alpha(){
		return m__alpha;
	}
	void p_setAngle(float t_deg){
		m__angle=t_deg;
	}
	/**
	 * Maps a point of this node's local frame to the scene: offset by the anchor, rotated
	 * clockwise by the angle, moved to the position, then on through the parents.
	 */
	c_Point p_toScene(float t_lx,float t_ly){
		// A scene is the root: its local frame is the scene frame, whatever its own position or
		// angle.
		if(this instanceof c_Scene){
			return new c_Point().m_Point_new2(t_lx,t_ly);
		}
		// Example: at 90° a local offset of (10,0) from the anchor maps to (0,10).
		double t_a=m__angle*bb_std_lang.D2R;
		float t_dx=t_lx-m__ax*m__w;
		float t_dy=t_ly-m__ay*m__h;
		float t_px=m__x+(float)(t_dx*Math.cos(t_a)-t_dy*Math.sin(t_a));
		float t_py=m__y+(float)(t_dx*Math.sin(t_a)+t_dy*Math.cos(t_a));
		// A node without a parent treats its parent's frame as the scene.
		if(m__parent==null){
			return new c_Point().m_Point_new2(t_px,t_py);
		}
		return m__parent.p_toScene(t_px,t_py);
	}
	c_Point p_toLocal(float t_sx,float t_sy){
		if(this instanceof c_Scene){
			return new c_Point().m_Point_new2(t_sx,t_sy);
		}
		// The point is first brought into the parent's frame, then the move and rotation are
		// undone and the anchor offset added back, which inverts p_toScene.
		c_Point t_p=m__parent==null?new c_Point().m_Point_new2(t_sx,t_sy):m__parent.p_toLocal(t_sx,t_sy);
		double t_a=m__angle*bb_std_lang.D2R;
		float t_dx=t_p.m_x-m__x;
		float t_dy=t_p.m_y-m__y;
		t_p.m_x=(float)(t_dx*Math.cos(t_a)+t_dy*Math.sin(t_a))+m__ax*m__w;
		t_p.m_y=(float)(-t_dx*Math.sin(t_a)+t_dy*Math.cos(t_a))+m__ay*m__h;
		return t_p;
	}
	boolean p_containsPoint(float t_sx,float t_sy){
		c_Point t_p=p_toLocal(t_sx,t_sy);
		// Edges count as inside; since the test runs in the local frame, rotation is respected.
		return t_p.m_x>=0.0f && t_p.m_x<=m__w && t_p.m_y>=0.0f && t_p.m_y<=m__h;
	}
	void p_addAction(c_Action t_action){
		// Adding an action again doesn't duplicate it, but p_onActivated runs again and restarts
		// actions such as c_FadeAction.
		if(!m__actions.contains(t_action)){
			m__actions.add(t_action);
		}
		t_action.p_onActivated(this);
	}
	void p_removeAction(c_Action t_action){
		m__actions.remove(t_action);
	}
	void p_removeAllActions(){
		// Actions are dropped without completion, so no callbacks or chained actions run.
		m__actions.clear();
	}
	/**
	 * Runs over snapshots, as callbacks add and remove actions (the running one too) and children.
	 */
	public void p_update(int t_ms){
		for(c_Action t_a:m__actions.toArray(new c_Action[0])){
			// Skips any action that another action's callback removed earlier in this frame.
			if(m__actions.contains(t_a)){
				t_a.p_doStep(this,t_ms);
				// p_isDone is checked right after the step, so an action ends in the frame it
				// finishes.
				if(t_a.p_isDone(this,t_ms)){
					m__actions.remove(t_a);
				}
			}
		}
		// Children are updated after the node's own actions, so they see this frame's moves; any
		// child moved to another parent meanwhile is skipped.
		for(c_Node2d t_c:m__children.toArray(new c_Node2d[0])){
			if(t_c.m__parent==this){
				t_c.p_update(t_ms);
			}
		}
	}
	public void p_draw(){
		if(!m__visible){
			return;
		}
		bb_graphics.g_PushMatrix();
		// The node is translated to its position, rotated there, then shifted by the anchor, so
		// local (0,0) is the top-left corner, as in p_toScene.
		bb_graphics.g_Translate(m__x,m__y);
		if(m__angle!=0.0f){
			bb_graphics.g_Rotate(m__angle);
		}
		bb_graphics.g_Translate(-m__ax*m__w,-m__ay*m__h);
		// Alpha is set outright rather than multiplied with the parent's.
		bb_graphics.g_SetAlpha(m__alpha);
		p_drawContent();
		// List order is z order, so higher z draws on top.
		for(int t_i=0;t_i<m__children.size();t_i=t_i+1){
			m__children.get(t_i).p_draw();
		}
		bb_graphics.g_PopMatrix();
	}
	/**
	 * Subclasses override this to draw in the node's local frame, before the children.
	 */
	void p_drawContent(){
	}
}
