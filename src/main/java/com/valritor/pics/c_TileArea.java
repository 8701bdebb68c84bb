/*
 * Holds the letter tiles of a round in a two-by-six grid of places, plus a praise label, an unlock
 * notice and a NEXT button that stay hidden until p_showNextButton is asked to show them.
 * p_initWith3 deals the word's letters and random fillers into the places in shuffled order.
 * Touching a place sends its tile through p_sendTileToWord to the first free place of the scene's
 * word area. Hint helpers hide fillers, reveal one correct letter or hide every tile still here.
 */
package com.valritor.pics;

class c_TileArea extends c_Node2d implements c_IUserInputReceiver,c_IActionCallback{
	public final c_TileArea m_TileArea_new(float t_width,float t_height,float t_placeHeight){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		float t_margin=t_height*0.1f;
		// Two rows plus a quarter-margin gap must fit inside the height less both margins; e.g.
		// height 200 gives margin 20 and a cap of (200-40-5)*0.5 = 77.5.
		float t_maxPlaceHeight=(t_height-t_margin*2.0f-t_margin*0.25f)*0.5f;
		if(t_placeHeight>t_maxPlaceHeight){
			t_placeHeight=t_maxPlaceHeight;
		}
		float t_dist=t_placeHeight*0.1f;
		// Centres both rows and their gap vertically; with place height 77.5 and gap 7.75 in
		// height 200, the top row starts at 18.625.
		float t_top=(t_height-t_placeHeight*2.0f-t_dist)*0.5f;
		float t_placeWidth=t_placeHeight*0.75f;
		float t_left=(t_width-t_placeWidth*6.0f-t_dist*5.0f)*0.5f;
		for(int t_r=0;t_r<=1;t_r=t_r+1){
			float t_rowY=t_top+t_placeHeight*0.5f+(float)(t_r)*(t_placeHeight+t_dist);
			for(int t_c=0;t_c<=5;t_c=t_c+1){
				this.m_places[t_r*6+t_c]=new c_Place().m_Place_new(t_placeWidth,t_placeHeight,false);
				// Index r*6+c runs along the top row as 0-5, then the bottom row as 6-11; x is
				// truncated to a whole number, y is not.
				this.m_places[t_r*6+t_c].p_setPosition((int)(t_left+t_placeWidth*0.5f+(float)(t_c)*(t_placeWidth+t_dist)),t_rowY);
				p_addChild(this.m_places[t_r*6+t_c]);
			}
		}
		this.m_bravoLabel=(new c_BravoLabel()).m_BravoLabel_new(t_height*0.4f);
		this.m_bravoLabel.p_setPosition(t_width*0.5f,t_height*0.35f);
		this.m_bravoLabel.p_visible2(false);
		p_addChild(this.m_bravoLabel);
		this.m_unlockLabel=new c_Label().m_Label_new("next level is now unlocked",bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		this.m_unlockLabel.p_resizeBy2(t_height*0.15f/this.m_unlockLabel.p_height(),true,true);
		this.m_unlockLabel.p_setAnchorPoint(0.5f,0.0f);
		this.m_unlockLabel.p_setPosition(t_width*0.5f,0.0f);
		this.m_unlockLabel.p_visible2(false);
		p_addChild(this.m_unlockLabel);
		this.m_nextButton=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bar_orange.png",1));
		this.m_nextButton.p_setSize(t_width*0.4f,t_height*0.4f,true,true);
		this.m_nextButton.p_setPosition(t_width*0.5f,t_height*0.7f);
		c_Label t_nextLabel=new c_Label().m_Label_new("NEXT",bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
		t_nextLabel.p_resizeBy2(bb_math.g_Min2(this.m_nextButton.p_height()*0.6f/t_nextLabel.p_height(),this.m_nextButton.p_width()*0.9f/t_nextLabel.p_width()),true,true);
		t_nextLabel.p_setPosition(this.m_nextButton.p_width()*0.5f+t_nextLabel.p_height()*0.05f,this.m_nextButton.p_height()*0.55f);
		this.m_nextButton.p_addChild(t_nextLabel);
		this.m_nextButton.p_visible2(false);
		p_addChild(this.m_nextButton);
		return this;
	}
	c_Place m_places[]=new c_Place[12];
	c_BravoLabel m_bravoLabel;
	c_Label m_unlockLabel;
	c_Sprite m_nextButton;
	public final c_TileArea m_TileArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_showNextButton(boolean t_show,boolean t_levelUnlocked){
		// Returning when the label already matches keeps repeated calls from restarting the praise
		// animation.
		if(this.m_bravoLabel.p_visible()==t_show){
			return;
		}
		if(t_show){
			this.m_unlockLabel.p_visible2(t_levelUnlocked);
			// Reseeds from the clock so the praise text varies, since p_initWith3 seeds from the
			// word.
			bb_random.g_Seed=nuts.nativeTimeMs();
			// Restores the standard height first, undoing whatever scale an earlier animation
			// left.
			this.m_bravoLabel.p_resizeBy2(this.m_bravoLabel.m_standardHeight/this.m_bravoLabel.p_height(),true,true);
			this.m_bravoLabel.p_setText(c_TextManager.m_bravoText[(int)(bb_random.g_Rnd3(bb_std_lang.length(c_TextManager.m_bravoText)))]);
			this.m_bravoLabel.p_visible2(true);
			// Shrinks to a tenth so the 10x scale over 500 grows it back to standard size; that
			// scale reports to this area's p_onActionComplete, which shows NEXT.
			this.m_bravoLabel.p_resizeBy2(0.1f,true,true);
			this.m_bravoLabel.p_addAction(new c_ScaleAction().m_ScaleAction_new(10.0f,500,this,23));
		}else{
			this.m_bravoLabel.p_visible2(false);
			this.m_nextButton.p_visible2(false);
			this.m_unlockLabel.p_visible2(false);
		}
	}
	c_Tile m_tiles[]=new c_Tile[12];
	public final void p_initWith3(String t_word){
		c_StringArrayList t_stringList=new c_StringArrayList().m_StringArrayList_new();
		c_IntArrayList t_intList=new c_IntArrayList().m_IntArrayList_new();
		for(int t_c=0;t_c<t_word.length();t_c=t_c+1){
			t_stringList.p_Add6(new c_StringObject().m_StringObject_new3(bb_std_lang.slice(t_word,t_c,t_c+1)));
			t_intList.p_Add7(new c_IntObject().m_IntObject_new(t_c));
		}
		// Seeding from the first letter makes fillers and shuffle repeat for the same word; the
		// word must be non-empty.
		bb_random.g_Seed=(int)(t_word.charAt(0));
		// filler letters get negative indices
		for(int t_c2=t_word.length();t_c2<12;t_c2=t_c2+1){
			t_stringList.p_Add6((new c_StringObject().m_StringObject_new3(c_Letters.m_getRandomLetter("en",false))));
			t_intList.p_Add7(new c_IntObject().m_IntObject_new(-t_c2));
		}
		for(int t_i=0;t_i<=11;t_i=t_i+1){
			// Removing the same random index from both lists shuffles while keeping each letter
			// paired with its index.
			int t_index=(int)(bb_random.g_Rnd3(t_stringList.p_Size()));
			String t_letter=t_stringList.p_RemoveAt(t_index).p_ToString();
			int t_letterIndex=t_intList.p_RemoveAt(t_index).p_ToInt();
			if(this.m_tiles[t_i]==null){
				this.m_tiles[t_i]=new c_Tile().m_Tile_new(this.m_places[t_i].p_width(),this.m_places[t_i].p_height(),t_letter);
				p_addChild(this.m_tiles[t_i]);
			}else{
				// Reused tiles lose any running flight or scale and go back to place size before
				// taking their new letter.
				this.m_tiles[t_i].p_removeAllActions();
				this.m_tiles[t_i].p_setSize(this.m_places[t_i].p_width(),this.m_places[t_i].p_height(),true,true);
				m_tiles[t_i].m_letter.p_setText2(t_letter.toUpperCase(),"");
			}
			this.m_tiles[t_i].m_index=t_letterIndex;
			this.m_tiles[t_i].p_setPosition(this.m_places[t_i].p_x(),this.m_places[t_i].p_y());
			this.m_tiles[t_i].p_visible2(true);
			this.m_places[t_i].m_tile=this.m_tiles[t_i];
		}
		// Stops a running praise scale so its completion cannot show NEXT for the new word.
		this.m_bravoLabel.p_removeAllActions();
		p_showNextButton(false,false);
	}
	public final void p_sendTileToWord(int t_fromIndex,int t_toIndex){
		// Empty places and hidden tiles are ignored.
		if(this.m_places[t_fromIndex].m_tile!=null && this.m_places[t_fromIndex].m_tile.p_visible()){
			c_Tile t_tile=this.m_places[t_fromIndex].m_tile;
			c_Place t_place=null;
			// A negative target means the first free place in the word area; otherwise that exact
			// word position.
			if(t_toIndex<0){
				t_place=bb_std_lang.as(c_WordScene.class,p_scene()).m_wordArea.p_getFirstFreeTile();
			}else{
				t_place=bb_std_lang.as(c_WordScene.class,p_scene()).m_wordArea.m_places.p_Get2(t_toIndex);
			}
			if(t_place!=null){
				this.m_places[t_fromIndex].m_tile=null;
				// The word place sits in its parent's space, so its position goes through scene
				// coordinates into this area's space, where the tile lives.
				c_Point t_targetGlobal=t_place.p_parent2().p_toScene(t_place.p_x(),t_place.p_y());
				c_Point t_targetLocal=p_toLocal(t_targetGlobal.m_x,t_targetGlobal.m_y);
				t_tile.p_sendTo(t_place,t_targetLocal.m_x,t_targetLocal.m_y);
			}
		}
	}
	public final boolean p_receiveInput(){
		if(bb_input.g_TouchHit(0)!=0){
			// While NEXT shows, only the button takes touches; any other touch returns false and
			// no tile moves.
			if(this.m_nextButton.p_visible()){
				if(this.m_nextButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					bb_std_lang.as(c_WordScene.class,p_scene()).p_startNextWord();
					return true;
				}
				return false;
			}
			for(int t_i=0;t_i<bb_std_lang.length(this.m_places);t_i=t_i+1){
				if(this.m_places[t_i].p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					if(this.m_places[t_i].m_tile!=null && this.m_places[t_i].m_tile.p_visible()){
						bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					}
					// A touched place consumes the touch even when empty; the sound plays only for
					// a visible tile.
					p_sendTileToWord(t_i,-1);
					return true;
				}
			}
		}
		return false;
	}
	public final c_Place p_getFreePlace(){
		for(int t_i=0;t_i<bb_std_lang.length(this.m_places);t_i=t_i+1){
			c_Place t_place=this.m_places[t_i];
			// Scanning stops at the first hidden place, so only visible places before it count;
			// null when none is empty.
			if(!t_place.p_visible()){
				break;
			}
			if(t_place.m_tile==null){
				return t_place;
			}
		}
		return null;
	}
	public final void p_hideExtraLetters(){
		for(int t_i=0;t_i<bb_std_lang.length(this.m_places);t_i=t_i+1){
			if(this.m_places[t_i].m_tile!=null && this.m_places[t_i].m_tile.m_index<0){
				this.m_places[t_i].m_tile.p_visible2(false);
			}
		}
	}
	public final void p_revealOneLetter(){
		for(int t_i=0;t_i<bb_std_lang.length(this.m_places);t_i=t_i+1){
			if(this.m_places[t_i].m_tile!=null && this.m_places[t_i].m_tile.m_index>=0){
				// Sends the first remaining correct letter to its own position in the word.
				p_sendTileToWord(t_i,this.m_places[t_i].m_tile.m_index);
				break;
			}
		}
	}
	public final void p_onActionComplete(c_Action t_action,c_Node2d t_node){
		// Reacts to any action reporting here; in the code shown only the praise scale does.
		this.m_nextButton.p_visible2(true);
	}
	public final void p_hideLeftovers(){
		for(int t_i=0;t_i<bb_std_lang.length(this.m_places);t_i=t_i+1){
			if(this.m_places[t_i].m_tile!=null){
				this.m_places[t_i].m_tile.p_visible2(false);
			}
		}
	}
}
