/*
 * A letter tile that flies between places, drawn as a card sprite, an upper-cased letter label
 * sized to 95% of the tile height, and a slightly larger shadow square. p_sendTo claims a place,
 * starts a move with the tile as its own callback and enlarges the tile. When the move ends,
 * p_onActionComplete starts a 200 scale to the place's height, and when that scale ends it asks
 * the scene's word area to check the word.
 */
package com.valritor.pics;

class c_Tile extends c_Node2d implements c_IActionCallback{
	public final c_Tile m_Tile_new(float t_width,float t_height,String t_letter){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		c_Node2d t_sprite=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("letter_tile.png",1));
		t_sprite.p_setSize(t_width,t_height,true,true);
		t_sprite.p_setPosition(t_width*0.5f,t_height*0.5f);
		p_addChild2(t_sprite,1);
		this.m_letter=new c_Label().m_Label_new(t_letter.toUpperCase(),bb_.g_letterFont,1.0f,1,false,false,0.0f,0.0f,"");
		this.m_letter.p_resizeBy2(t_height*0.95f/this.m_letter.p_height(),true,true);
		this.m_letter.p_setPosition(t_width*0.5f,t_height*0.54f);
		p_addChild2(this.m_letter,2);
		t_sprite=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("shadow_square.png",1));
		t_sprite.p_setSize(t_width+t_height*0.07f,t_height+t_height*0.07f,true,true);
		t_sprite.p_setPosition(t_width*0.5f,t_height*0.5f);
		p_addChild(t_sprite);
		return this;
	}
	c_Label m_letter;
	public final c_Tile m_Tile_new2(){
		super.m_Node2d_new();
		return this;
	}
	int m_index;
	public final void p_sendTo(c_Place t_thePlace,float t_x,float t_y){
		// The place is claimed before the flight starts, so p_getFreePlace stops offering it while
		// the tile is still moving.
		t_thePlace.m_tile=this;
		this.m_target=t_thePlace;
		// A tile sent off again mid-flight drops its old flight, so two never pull against each other.
		p_removeAllActions();
		p_setZOrder(1);
		p_addAction(new c_MoveToAction().m_MoveToAction_new(this,t_x,t_y,bb_app.g_DeviceWidth()*2,this));
		p_resizeBy2(1.5f,true,true);
	}
	c_Place m_target;
	public final void p_sendHome(boolean t_moving){
		c_Place t_freePlace=bb_std_lang.as(c_TileArea.class,p_parent2()).p_getFreePlace();
		this.m_target=t_freePlace;
		if(t_moving){
			p_sendTo(this.m_target,t_freePlace.p_x(),this.m_target.p_y());
		}else{
			// Without a move no callback fires, so a tile placed home directly triggers no word
			// check.
			t_freePlace.m_tile=this;
			p_setSize(this.m_target.p_width(),this.m_target.p_height(),true,true);
			p_setPosition(this.m_target.p_x(),this.m_target.p_y());
		}
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		if((bb_std_lang.as(c_MoveToAction.class,t_action))!=null){
			p_setZOrder(0);
			// Keeps the current height but takes the place's aspect; e.g. a 60-high tile bound for
			// a 30x40 place becomes 45x60, and the scale factor 40/60 then brings it to 30x40.
			p_setSize(this.m_target.p_width()*p_height()/this.m_target.p_height(),p_height(),true,true);
			p_addAction(new c_ScaleAction().m_ScaleAction_new(this.m_target.p_height()/p_height(),200,this,0));
			this.m_target=null;
		}else if((bb_std_lang.as(c_ScaleAction.class,t_action))!=null){
			bb_std_lang.as(c_WordScene.class,p_scene()).m_wordArea.p_checkWord();
		}
	}
}
