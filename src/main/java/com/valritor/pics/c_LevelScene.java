/*
 * The whole level list is built in the constructor: background, carousel of level tiles, header
 * band, and a header row with the title, back button and coin count. Tile state and coins are read
 * from c_Data at that time, so the list shows progress as of the scene's creation. Input goes back
 * to the title on key 27, joystick button 6 or the back button; anything else goes to the
 * carousel, whose tap callback opens c_WordScene on the tapped level.
 */
package com.valritor.pics;

/**
 * Level list: a vertical carousel with one tile per level under the same header as the word
 * scene.
 */
class c_LevelScene extends c_Scene implements c_ICarouselCallback{
	c_Sprite m_exitButton=null;
	c_Carousel m_carousel=null;
	public final c_LevelScene m_LevelScene_new(){
		super.m_Scene_new();
		p_addChild(new c_TiledBackground().m_TiledBackground_new(c_ImageManager.m_getCached("bg.png",1),1.0f));
		// Example: a safe top of 40 and a safe height of 1800 put the header bottom at 175.
		float t_headerBottom=p_safeTopY()+p_safeHeight()*0.075f;
		// The carousel goes in before the header, so tiles scrolled up pass under it.
		m_carousel=new c_Carousel().m_Carousel_new(0,this,p_width(),p_safeBottomY()-t_headerBottom,true);
		m_carousel.p_setAnchorPoint(0.0f,0.0f);
		m_carousel.p_setPosition(0.0f,t_headerBottom);
		p_addChild(m_carousel);
		float t_tileHeight=p_safeHeight()*0.15f;
		// One tile per row of m_words, in order, so a tile's index in the carousel is its level;
		// the tap handler relies on that.
		for(int t_l=0;t_l<bb_std_lang.length(c_Data.m_words);t_l=t_l+1){
			m_carousel.p_addTile(p_createTile(t_l,m_carousel.p_width(),t_tileHeight));
		}
		c_Sprite t_bgSpr=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("header_bg.png",1));
		// The band spans from the top of the screen to the header bottom, so it also covers the
		// area above the safe top.
		t_bgSpr.p_setSize(p_width(),t_headerBottom,true,true);
		t_bgSpr.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(t_bgSpr);
		c_Node2d t_headerArea=new c_Node2d().m_Node2d_new();
		t_headerArea.p_setSize(p_width(),p_safeHeight()*0.075f,true,true);
		t_headerArea.p_setAnchorPoint(0.0f,0.0f);
		t_headerArea.p_setPosition(0.0f,p_safeTopY());
		p_addChild(t_headerArea);
		c_Label t_title=new c_Label().m_Label_new("LEVELS",bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
		// The title is scaled to 60% of the header height and centred in it.
		t_title.p_resizeBy2(t_headerArea.p_height()*0.6f/t_title.p_height(),true,true);
		t_title.p_setPosition(t_headerArea.p_width()*0.5f,t_headerArea.p_height()*0.5f);
		t_headerArea.p_addChild(t_title);
		m_exitButton=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("button_round_orange.png",1));
		c_Sprite t_arrow=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("back_triangle.png",1));
		// The arrow is half the button's height and placed slightly left of centre. It is added
		// before the button is resized, so the resize below scales and moves it too.
		t_arrow.p_resizeBy2(m_exitButton.p_height()*0.5f/t_arrow.p_height(),true,true);
		t_arrow.p_setPosition(m_exitButton.p_width()*0.45f,m_exitButton.p_height()*0.5f);
		m_exitButton.p_addChild(t_arrow);
		// The button is scaled to 90% of the header height, then anchored on its left edge, inset
		// by 10% of that height.
		m_exitButton.p_resizeBy2(t_headerArea.p_height()*0.9f/m_exitButton.p_height(),true,true);
		m_exitButton.p_setAnchorPoint(0.0f,0.5f);
		m_exitButton.p_setPosition(t_headerArea.p_height()*0.1f,t_headerArea.p_height()*0.45f);
		t_headerArea.p_addChild(m_exitButton);
		c_CoinCounter t_coinCounter=new c_CoinCounter().m_CoinCounter_new(t_headerArea.p_height()*0.7f,c_ImageManager.m_COLOR_BRIGHTS_YELLOW);
		t_coinCounter.p_setAnchorPoint(1.0f,0.5f);
		// The right edge is inset by the same 10% of the header height as the back button on the
		// left.
		t_coinCounter.p_setPosition(t_headerArea.p_width()-t_headerArea.p_height()*0.1f,t_headerArea.p_height()*0.45f);
		t_coinCounter.p_value(c_Data.m_getCoinCount());
		t_headerArea.p_addChild(t_coinCounter);
		return this;
	}
	public final c_Node2d p_createTile(int t_l,float t_width,float t_height){
		c_Node2d t_tile=new c_Node2d().m_Node2d_new();
		t_tile.p_setSize(t_width,t_height,true,true);
		int t_count=bb_std_lang.length(c_Data.m_words[t_l]);
		int t_done=c_Data.m_getDoneCount(t_l);
		String t_bar="bar_orange.png";
		// The bar turns green only when every word of the level is done.
		if(t_done==t_count){
			t_bar="bar_green.png";
		}
		c_Sprite t_bg=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached(t_bar,1));
		t_bg.p_setSize(t_width*0.8f,t_height*0.85f,true,true);
		t_bg.p_setPosition(t_width*0.5f,t_height*0.5f);
		t_tile.p_addChild(t_bg);
		c_Label t_name=new c_Label().m_Label_new("LEVEL "+String.valueOf(t_l+1),bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
		t_name.p_resizeBy2(t_height*0.4f/t_name.p_height(),true,true);
		t_name.p_setPosition(t_width*0.5f,t_height*0.35f);
		t_tile.p_addChild(t_name);
		String t_text="locked";
		// Status 0 shows locked; anything else shows progress such as 2 / 3 words.
		if(c_Data.m_getLevelStatus(t_l)!=0){
			t_text=String.valueOf(t_done)+" / "+String.valueOf(t_count)+" words";
		}
		c_Label t_status=new c_Label().m_Label_new(t_text,bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		t_status.p_resizeBy2(t_height*0.25f/t_status.p_height(),true,true);
		t_status.p_setPosition(t_width*0.5f,t_height*0.7f);
		t_tile.p_addChild(t_status);
		return t_tile;
	}
	public final boolean p_receiveInput(){
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0){
			bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
			return true;
		}
		// A touch counts only in the frame it starts, and only if it lands inside the button after
		// the button's own transform.
		if(bb_input.g_TouchHit(0)!=0 && m_exitButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			bb_director.g_replaceScene(new c_TitleScene().m_TitleScene_new(),true,true);
			return true;
		}
		// The carousel follows press, drag and release, so it needs every frame, not only taps.
		return m_carousel.p_receiveInput();
	}
	public final void p_onCarouselTileTap(int t_id,c_Node2d t_tile,float t_x,float t_y){
		// The tapped tile is found by identity; its index is the level number.
		for(int t_l=0;t_l<m_carousel.m_tiles.p_Size();t_l=t_l+1){
			if(m_carousel.m_tiles.p_Get2(t_l)!=t_tile){
				continue;
			}
			// Taps on locked levels are ignored, with no sound.
			if(c_Data.m_getLevelStatus(t_l)==0){
				return;
			}
			// A finished level is revisited from its first word.
			int t_next=c_Data.m_getNextUnsolved(t_l,-1);
			// A result at or past the level's word count means no unsolved word was found.
			boolean t_revisiting=t_next>=bb_std_lang.length(c_Data.m_words[t_l]);
			if(t_revisiting){
				t_next=0;
			}
			bb_director.g_soundManager.p_playSound(0,-1,1.0f);
			c_WordScene t_s=new c_WordScene().m_WordScene_new();
			// The word scene gets the level, the word index and whether the level is being
			// revisited before it starts.
			t_s.p_initWith(t_l,t_next,t_revisiting);
			bb_director.g_replaceScene(t_s,true,true);
			return;
		}
	}
}
