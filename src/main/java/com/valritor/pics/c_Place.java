/*
 * An empty cell of size w by h that can reference an m_tile. If asked, it draws a tile-shaped
 * background and a slightly larger shadow.
 */
package com.valritor.pics;

class c_Place extends c_Node2d
{
	c_Tile m_tile=null;
	public final c_Place m_Place_new(float t_w,float t_h,boolean t_showBg){
		super.m_Node2d_new();
		p_setSize(t_w,t_h,true,true);
		if(t_showBg){
			c_Sprite t_zone=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("empty_tile.png",1));
			t_zone.p_setSize(t_w,t_h,true,true);
			t_zone.p_setPosition(t_w*0.5f,t_h*0.5f);
			p_addChild2(t_zone,1);
			c_Sprite t_shadow=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("shadow_square.png",1));
			// Both sides grow by 7% of the width, so the shadow is square-proportioned only when w
			// equals h.
			t_shadow.p_setSize(t_w+t_w*0.07f,t_h+t_w*0.07f,true,true);
			t_shadow.p_setPosition(t_w*0.5f,t_h*0.5f);
			p_addChild(t_shadow);
		}
		return this;
	}
	public final c_Place m_Place_new2(){
		super.m_Node2d_new();
		return this;
	}
}
