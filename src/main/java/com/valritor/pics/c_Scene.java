/*
 * Provides the screen-sized root that nodes reach through p_scene. It owns the viewport bound to
 * it and gives the vertical band left between the top and bottom safe insets.
 */
package com.valritor.pics;

/**
 * Root of a screen: device-sized, its frame is the scene coordinate system.
 */
class c_Scene extends c_Node2d{
	c_Viewport m_viewport;
	float m_minViewportX;
	float m_maxViewportX;
	float m_minViewportY;
	float m_maxViewportY;
	public final c_Scene m_Scene_new(){
		super.m_Node2d_new();
		// With a top-left anchor, scene-local coordinates match screen coordinates.
		p_setAnchorPoint(0.0f,0.0f);
		p_setSize((float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight(),true,true);
		m_viewport=new c_Viewport().m_Viewport_new();
		m_viewport.p_setScene(this);
		return this;
	}
	c_Scene p_scene(){
		return this;
	}
	float p_safeTopY(){
		return c_UIGraphics.m_SAFE_TOP();
	}
	float p_safeBottomY(){
		return p_height()-c_UIGraphics.m_SAFE_BOTTOM();
	}
	float p_safeHeight(){
		return p_safeBottomY()-p_safeTopY();
	}
	public boolean p_receiveInput(){
		// The scene itself consumes no input, so subclasses override this.
		return false;
	}
}
