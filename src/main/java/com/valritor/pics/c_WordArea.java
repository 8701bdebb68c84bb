/*
 * Shows a row of letter slots for a target word and judges what is spelled in them. p_initWith3
 * lays out one visible c_Place per letter, reusing and hiding slots left from earlier words. A tap
 * on a slot sends its tile home. p_checkWord compares the slot letters with the word, then either
 * locks the area and notifies the c_WordScene or blinks the bar. p_onActionComplete steps that
 * blink through one shared timer.
 */
package com.valritor.pics;

class c_WordArea extends c_Node2d implements c_IUserInputReceiver,c_IActionCallback
{
	float m_tileHeight=0.0f;
	c_Sprite m_bar=null;
	/**
	 * Slots in left-to-right order; after p_initWith3 the visible ones form a prefix of this list,
	 * which p_getFirstFreeTile relies on.
	 */
	c_ArrayList6 m_places=null;
	String m_word="";
	boolean m_isLocked=false;
	/**
	 * 0 while solving, 1 once the word is found; p_checkWord ignores later calls at 1.
	 */
	int m_status=0;
	boolean m_isBarGreen=false;
	c_TimerAction m_blinkTimer=null;
	int m_blinkCount=0;
	public final c_WordArea m_WordArea_new(float t_width,float t_height){
		super.m_Node2d_new();
		p_setSize(t_width,t_height,true,true);
		m_tileHeight=t_height*0.8f;
		m_bar=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bar_orange.png",1));
		m_bar.p_setSize(t_width,t_height*0.85f,true,true);
		m_bar.p_setAnchorPoint(0.0f,1.0f);
		m_bar.p_setPosition(0.0f,t_height);
		p_addChild(m_bar);
		m_places=new c_ArrayList6().m_ArrayList_new();
		return this;
	}
	public final c_WordArea m_WordArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	public final void p_makeBarGreen(boolean t_value){
		m_isBarGreen=t_value;
		if(t_value){
			m_bar.p_setImage2(c_ImageManager.m_getCached("bar_green.png",1),true,true);
		}else{
			m_bar.p_setImage2(c_ImageManager.m_getCached("bar_orange.png",1),true,true);
		}
		m_bar.p_setSize(p_width(),p_height()*0.85f,true,true);
	}
	public final void p_initWith3(String t_word){
		p_removeAllActions();
		m_word=t_word.toUpperCase();
		float t_margin=m_tileHeight*0.05f;
		// Example: width 400 and height 100 give a tile height of 80 and a margin of 4. For CAT,
		// fitWidth is (400-16)/3=128, tile width is min(60,128)=60 and the first centre x is
		// (400-188)/2+30=136, so slots sit at 136, 200 and 264.
		float t_fitWidth=(p_width()-(float)((t_word.length()+1))*t_margin)/(float)t_word.length();
		float t_width=bb_math.g_Min2(m_tileHeight*0.75f,t_fitWidth);
		float t_x=(p_width()-((float)t_word.length()*t_width+(float)((t_word.length()-1))*t_margin))*0.5f+t_width*0.5f;
		float t_y=m_tileHeight*0.5f;
		for(int t_i=0;t_i<t_word.length();t_i=t_i+1){
			c_Place t_p=null;
			// Existing slots are reused and cleared of tiles; only missing ones are created.
			if(t_i<m_places.p_Size()){
				t_p=m_places.p_Get2(t_i);
				t_p.p_visible2(true);
				t_p.m_tile=null;
				t_p.p_setSize(t_width,m_tileHeight,true,true);
			}else{
				t_p=new c_Place().m_Place_new(t_width,m_tileHeight,true);
				p_addChild(t_p);
				m_places.p_Add4(t_p);
			}
			t_p.p_setPosition((float)t_i*(t_width+t_margin)+t_x,t_y);
		}
		for(int t_i2=t_word.length();t_i2<m_places.p_Size();t_i2=t_i2+1){
			c_Place t_p2=m_places.p_Get2(t_i2);
			t_p2.p_visible2(false);
			t_p2.m_tile=null;
		}
		m_isLocked=false;
		m_status=0;
		p_makeBarGreen(false);
	}
	public final c_Place p_getFirstFreeTile(){
		for(int t_i=0;t_i<m_places.p_Size();t_i=t_i+1){
			c_Place t_p=m_places.p_Get2(t_i);
			// The first hidden slot marks the end of the current word, so the search stops there;
			// null means every slot is filled.
			if(!t_p.p_visible()){
				break;
			}
			if(t_p.m_tile==null){
				return t_p;
			}
		}
		return null;
	}
	public final void p_sendTileHome(c_Place t_place,boolean t_instant){
		if(t_place.m_tile!=null){
			t_place.m_tile.p_sendHome(t_instant);
			t_place.m_tile=null;
		}
	}
	public boolean p_receiveInput(){
		if(!m_isLocked && bb_input.g_TouchHit(0)!=0){
			for(int t_i=0;t_i<m_places.p_Size();t_i=t_i+1){
				c_Place t_p=m_places.p_Get2(t_i);
				if(!t_p.p_visible()){
					continue;
				}
				// A tap on any visible slot is consumed even if the slot is empty; the sound plays
				// only when a tile was there, and that tile is sent home instantly.
				if(t_p.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					if(t_p.m_tile!=null){
						bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					}
					p_sendTileHome(t_p,true);
					return true;
				}
			}
		}
		return false;
	}
	public final void p_sendWrongTilesHome(){
		for(int t_i=0;t_i<m_places.p_Size();t_i=t_i+1){
			c_Place t_p=m_places.p_Get2(t_i);
			if(t_p.p_visible() && t_p.m_tile!=null){
				// A tile belongs in the slot whose index equals its m_index; misplaced tiles are
				// sent home non-instantly.
				if(t_p.m_tile.m_index!=t_i){
					p_sendTileHome(t_p,false);
				}
			}
		}
	}
	public void p_onActionComplete(c_Action t_action,c_Node2d t_target){
		if(t_action==m_blinkTimer){
			// Trace after p_blinkBar sets green: completions 1 to 5 toggle orange, green, orange,
			// green, orange, and the sixth exceeds 5, forces orange and removes the timer.
			m_blinkCount+=1;
			if(m_blinkCount>5){
				p_makeBarGreen(false);
				p_removeAction(t_action);
			}else{
				p_makeBarGreen(!m_isBarGreen);
			}
		}
	}
	public final void p_blinkBar(){
		// One timer is reused: it is removed and reset first, so a restart mid-blink begins a
		// fresh sequence instead of adding a second action.
		if(m_blinkTimer!=null){
			p_removeAction(m_blinkTimer);
			m_blinkTimer.p_reset();
		}else{
			m_blinkTimer=new c_TimerAction().m_TimerAction_new(200,0,this,true);
		}
		m_blinkCount=0;
		p_makeBarGreen(true);
		p_addAction(m_blinkTimer);
	}
	public final void p_checkWord(){
		if(m_status==1){
			return;
		}
		// Builds the spelled text from visible slots in order. The first empty visible slot
		// returns with no feedback. A match locks input and calls the scene, which must be a
		// c_WordScene.
		String t_spelled="";
		for(int t_i=0;t_i<m_places.p_Size();t_i=t_i+1){
			c_Place t_p=m_places.p_Get2(t_i);
			if(t_p.p_visible()){
				if(t_p.m_tile!=null){
					t_spelled=t_spelled+t_p.m_tile.m_letter.p_text();
					if(t_spelled.compareTo(m_word)!=0){
						continue;
					}
					m_isLocked=true;
					m_status=1;
					p_makeBarGreen(true);
					bb_std_lang.as(c_WordScene.class,p_scene()).p_onWordFound();
				}
				return;
			}
		}
		// Reached only when every visible slot held a tile but the text differs, such as C, T, A
		// for CAT; matching length triggers the blink.
		if(t_spelled.length()==m_word.length()){
			p_blinkBar();
		}
	}
}
