/*
 * Lays out four square thumbnails in the corners of a square area, controls the order in which
 * they open, and shows a pulsing central help button once the last picture can be reached.
 * initWith2 loads the photos and sets each picture's state from a hint index. receiveInput sends a
 * touch to a fully zoomed picture first, does nothing while a zoom is animating, then checks the
 * help button, then tries each picture. Opening the picture in state 2 passes state 2 to the next
 * one, and opening the last one enables help. c_Picture reads m_helpEnabled and calls
 * showHelpButton on its parent to hide the button while it is zoomed.
 */
package com.valritor.pics;

class c_PicArea extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback
{
	c_Picture[] m_pictures=new c_Picture[4];
	/**
	 * Index i uses m_anchors[i] with m_positions[i], so each thumbnail's outer corner sits 3% in
	 * from its own corner of the area.
	 */
	int[][] m_anchors=new int[][]{new int[]{0,0},new int[]{1,0},new int[]{0,1},new int[]{1,1}};
	float[][] m_positions=new float[][]{new float[]{0.03f,0.03f},new float[]{0.97f,0.03f},new float[]{0.03f,0.97f},new float[]{0.97f,0.97f}};
	c_Sprite m_helpButton=null;
	float m_helpButtonSize=.0f;
	c_TimerAction m_pulseTimer=null;
	boolean m_helpEnabled=false;
	public final c_PicArea m_PicArea_new(float t_size){
		super.m_Node2d_new();
		p_setSize(t_size,t_size,true,true);
		// Worked numbers for size 1000: each thumbnail is 459.5, two of them span 919, and with 30
		// margins on each side a gap of 21 is left. The large size is 2*459.5+21=940, which covers
		// the span from 3% to 97%.
		float t_thumbSize=t_size*0.919f*0.5f;
		for(int t_i=0;t_i<bb_std_lang.length(m_pictures);t_i=t_i+1){
			m_pictures[t_i]=new c_Picture().m_Picture_new();
			m_pictures[t_i].p_setSize(t_thumbSize,t_thumbSize,true,true);
			m_pictures[t_i].p_setAnchorPoint(m_anchors[t_i][0],m_anchors[t_i][1]);
			m_pictures[t_i].p_setPosition(p_width()*m_positions[t_i][0],p_height()*m_positions[t_i][1]);
			p_addChild(m_pictures[t_i]);
			m_pictures[t_i].m_smallSize=t_thumbSize;
			m_pictures[t_i].m_largeSize=t_thumbSize*2.0f+0.021f*t_size;
		}
		m_helpButton=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("button_round_orange.png",1));
		m_helpButtonSize=t_thumbSize*0.6f;
		// Scales the button so its height becomes 60% of a thumbnail.
		m_helpButton.p_resizeBy2(m_helpButtonSize/m_helpButton.p_height(),true,true);
		m_helpButton.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		p_addChild2(m_helpButton,2);
		c_Label t_questionLabel=new c_Label().m_Label_new("?",bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
		t_questionLabel.p_resizeBy2(m_helpButton.p_height()*0.7f/t_questionLabel.p_height(),true,true);
		t_questionLabel.p_setPosition(m_helpButton.p_width()*0.55f,m_helpButton.p_height()*0.58f);
		m_helpButton.p_addChild(t_questionLabel);
		m_helpButton.p_visible2(false);
		// The 5000 ms pulse timer calls back into this object, but it only runs after
		// showHelpButton(true) adds it.
		m_pulseTimer=new c_TimerAction().m_TimerAction_new(5000,0,this,true);
		return this;
	}
	public final c_PicArea m_PicArea_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * Turning the button on shrinks it to 10% and scales it back up by 10 over 250 ms, then
	 * restarts the pulse timer. Turning it off hides the button and removes the timer.
	 */
	public final void p_showHelpButton(boolean t_on){
		if(t_on){
			m_helpButton.p_visible2(true);
			m_helpButton.p_resizeBy2(0.1f,true,true);
			m_helpButton.p_addAction(new c_ScaleAction().m_ScaleAction_new(10.0f,250,null,23));
			m_pulseTimer.p_reset();
			p_addAction(m_pulseTimer);
		}else{
			m_helpButton.p_visible2(false);
			p_removeAction(m_pulseTimer);
		}
	}
	/**
	 * t_attributions needs at least four entries. Pictures up to the hint index are open, the next
	 * one is state 2 and the rest are hidden. For example, hint 1 gives 1,1,2,0 and hint -1 gives
	 * 2,0,0,0.
	 */
	public final void p_initWith2(String t_thumbFolder,String[] t_attributions,int t_hintOpenPicture){
		// Clears any running pulse timer before the button is reset.
		p_removeAllActions();
		m_helpEnabled=false;
		p_showHelpButton(false);
		for(int t_i=0;t_i<bb_std_lang.length(m_pictures);t_i=t_i+1){
			m_pictures[t_i].p_cancelAllActions();
			m_pictures[t_i].p_showBonus2(false,0);
			m_pictures[t_i].p_setPhoto(t_thumbFolder,t_i,t_attributions[t_i]);
			if(t_i<=t_hintOpenPicture){
				m_pictures[t_i].p_setState(1);
			}else{
				if(t_i==t_hintOpenPicture+1){
					m_pictures[t_i].p_setState(2);
				}else{
					m_pictures[t_i].p_setState(0);
				}
			}
		}
		// The help button is enabled only when the hint equals the last index. A larger hint opens
		// every picture but leaves help off.
		if(t_hintOpenPicture==bb_std_lang.length(m_pictures)-1){
			m_helpEnabled=true;
			p_showHelpButton(true);
		}
	}
	/**
	 * Returns the highest open index, or 0 when nothing is open, which looks the same as having
	 * only picture 0 open.
	 */
	public final int p_getLastOpenPic(){
		int t_index=0;
		for(int t_i=0;t_i<bb_std_lang.length(m_pictures);t_i=t_i+1){
			if(m_pictures[t_i].m_state==1){
				t_index=t_i;
			}
		}
		return t_index;
	}
	public final c_Picture p_getPictureWithZoom(int t_zoom){
		for(int t_i=0;t_i<bb_std_lang.length(m_pictures);t_i=t_i+1){
			if(m_pictures[t_i].m_zoom==t_zoom){
				return m_pictures[t_i];
			}
		}
		return null;
	}
	public final boolean p_receiveInput(){
		if(bb_input.g_TouchHit(0)!=0){
			c_Picture t_zoomed=p_getPictureWithZoom(2);
			if(t_zoomed!=null){
				return t_zoomed.p_receiveInput();
			}
			// While a zoom animation is running, the touch is left unhandled here so that no other
			// picture reacts.
			t_zoomed=p_getPictureWithZoom(1);
			if(t_zoomed!=null){
				return false;
			}
			if(m_helpButton.p_visible() && m_helpButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_std_lang.as(c_WordScene.class,p_scene()).m_helpDialog.p_show(true);
				return true;
			}
			for(int t_i=0;t_i<bb_std_lang.length(m_pictures);t_i=t_i+1){
				// The state is read before the call, because fadePictureIn inside it changes state
				// 2 to 1.
				int t_prevState=m_pictures[t_i].m_state;
				if(m_pictures[t_i].p_receiveInput()){
					if(t_prevState==2){
						if(t_i<bb_std_lang.length(m_pictures)-1){
							m_pictures[t_i+1].p_setState(2);
						}else{
							m_helpEnabled=true;
							p_showHelpButton(true);
						}
					}
					return true;
				}
			}
		}
		return false;
	}
	public final void p_onActionComplete(c_Action t_anim,c_Node2d t_target){
		if(t_anim==m_pulseTimer){
			// Grows the button by 1.25, then scales it by 0.8 over 1000 ms, so it ends back at its
			// original size (1.25*0.8=1).
			m_helpButton.p_resizeBy2(1.25f,true,true);
			m_helpButton.p_addAction(new c_ScaleAction().m_ScaleAction_new(0.8f,1000,null,23));
		}
	}
	/**
	 * Only pictures that are not open get the bonus, with delays stepping by 250 ms. For example,
	 * states 1,1,2,0 give delays of 250 and 500.
	 */
	public final void p_showBonus(boolean t_bonus){
		int t_delay=250;
		for(int t_i=0;t_i<bb_std_lang.length(m_pictures);t_i=t_i+1){
			if(m_pictures[t_i].m_state!=1){
				m_pictures[t_i].p_showBonus2(t_bonus,t_delay);
				t_delay+=250;
			}
		}
	}
}
