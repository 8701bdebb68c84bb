/*
 * A single framed thumbnail that can hold a photo, show a question mark when it is next to be
 * revealed, zoom between a small and a large size, and show a coin bonus. setPhoto has to run
 * before setState(1), fadePictureIn or setZoom, because those use m_photo, m_shade and
 * m_authorLabel, which setPhoto creates on its first call. A touch starts a 500 ms scale with
 * m_zoom at 1, and onActionComplete then applies m_nextZoom. The same callback also runs delayed
 * bonus timers. The parent must be a c_PicArea.
 */
package com.valritor.pics;

class c_Picture extends c_Node2d implements c_IUserInputReceiver, c_IActionCallback
{
	c_Sprite m_frame=null;
	c_Sprite m_question=null;
	c_Sprite m_bonus=null;
	c_Label m_bonusLabel=null;
	float m_smallSize=.0f;
	float m_largeSize=.0f;
	c_Sprite m_photo=null;
	// 0 = hidden, 1 = open, 2 = next to be revealed
	int m_state=0;
	int m_index=0;
	c_Label m_authorLabel=null;
	c_Sprite m_shade=null;
	c_ScaleAction m_zoomAction=null;
	// 0 = small, 1 = zoom animation running, 2 = large
	int m_zoom=0;
	int m_nextZoom=0;
	public final c_Picture m_Picture_new(){
		super.m_Node2d_new();
		m_frame=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("frame.png",1));
		// The starting size comes from the frame image. c_PicArea later resizes the picture to the
		// thumbnail size.
		p_setSize(m_frame.p_width(),m_frame.p_height(),true,true);
		m_frame.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		c_Sprite t_shadow=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("shadow_square.png",1));
		t_shadow.p_setSize(p_width()*1.07f,p_height()*1.07f,true,true);
		t_shadow.p_setPosition(p_width()*0.5f,p_height()*0.5f);
		m_question=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("question.png",1));
		m_question.p_resizeBy2(p_height()*0.5f/m_question.p_height(),true,true);
		m_question.p_setPosition(p_width()*0.52f,p_height()*0.5f);
		p_addChild(t_shadow);
		p_addChild(m_frame);
		m_frame.p_addChild(m_question);
		m_bonus=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("coin_empty.png",1));
		m_bonus.p_setSize(p_width()*0.3f,p_height()*0.3f,true,true);
		m_bonus.p_setPosition(p_width()*0.8f,p_height()*0.8f);
		p_addChild(m_bonus);
		m_bonusLabel=new c_Label().m_Label_new("",bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_bonusLabel.p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
		m_bonusLabel.p_resizeBy2(m_bonus.p_height()*0.55f/m_bonusLabel.p_height(),true,true);
		m_bonusLabel.p_setPosition(m_bonus.p_width()*0.5f,m_bonus.p_height()*0.53f);
		m_bonus.p_addChild(m_bonusLabel);
		return this;
	}
	public final void p_cancelAllActions(){
		m_question.p_removeAllActions();
		if(m_photo!=null){
			m_photo.p_removeAllActions();
		}
		p_removeAllActions();
	}
	/**
	 * State 1 dereferences m_photo without a null check, so it needs setPhoto to have run first.
	 * State 2 hides the photo and fades the question mark in from alpha 0.
	 */
	public final void p_setState(int t_state){
		m_state=t_state;
		if(t_state==0){
			if(m_photo!=null){
				m_photo.p_setAlpha(0.0f,true);
			}
			m_question.p_visible2(false);
		}else{
			if(t_state==1){
				m_photo.p_setAlpha(1.0f,true);
				m_question.p_visible2(false);
			}else{
				if(t_state==2){
					if(m_photo!=null){
						m_photo.p_setAlpha(0.0f,true);
					}
					m_question.p_visible2(true);
					m_question.p_setAlpha(0.0f,true);
					m_question.p_addAction(new c_FadeAction().m_FadeAction_new(1.0f,1.0f,null));
				}
			}
		}
	}
	public final void p_fadePictureIn(){
		p_setState(1);
		// setState(1) has just set alpha to 1, so it is reset to 0 here so that the photo fades in
		// instead of appearing at once.
		m_photo.p_setAlpha(0.0f,true);
		m_photo.p_addAction(new c_FadeAction().m_FadeAction_new(1.0f,1.0f,null));
	}
	/**
	 * Opens the picture, shows the coin with the bonus for the scene's current level, adds that
	 * amount to the coin counter, and fires the emitter at the coin's scene position. m_index-1 is
	 * the zero-based slot.
	 */
	public final void p_doShowBonus(){
		p_fadePictureIn();
		m_bonus.p_visible2(true);
		c_WordScene t_wordScene=bb_std_lang.as(c_WordScene.class,p_scene());
		int t_bonusValue=c_Data.m_bonus[t_wordScene.m_level];
		m_bonusLabel.p_setText2(String.valueOf(t_bonusValue),"");
		t_wordScene.m_coinCounter.p_value(t_wordScene.m_coinCounter.p_value2()+t_bonusValue);
		c_Point t_emitterPos=p_toScene(m_bonus.p_x(),m_bonus.p_y());
		t_wordScene.p_fireEmitter(m_index-1,t_emitterPos.m_x,t_emitterPos.m_y);
	}
	public final void p_showBonus2(boolean t_bonus,int t_delay){
		if(t_bonus){
			if(t_delay>0){
				// The timer's completion lands in onActionComplete, which treats any TimerAction
				// as the moment to show the bonus.
				p_addAction(new c_TimerAction().m_TimerAction_new(t_delay,0,this,false));
			}else{
				p_doShowBonus();
			}
		}else{
			m_bonus.p_visible2(false);
		}
	}
	public final void p_setZoom(int t_zoom){
		// Removing the running scale keeps it from changing the size after the new zoom is set.
		// Zoom 1 only records the value and leaves size and overlays as they are.
		if(m_zoomAction!=null){
			p_removeAction(m_zoomAction);
		}
		m_zoom=t_zoom;
		if(t_zoom==0){
			p_setSize(m_smallSize,m_smallSize,true,true);
			m_shade.p_visible2(false);
			m_authorLabel.p_visible2(false);
		}else{
			if(t_zoom==2){
				p_setSize(m_largeSize,m_largeSize,true,true);
				m_shade.p_visible2(true);
				m_authorLabel.p_visible2(true);
			}
		}
	}
	public final void p_setPhoto(String t_thumbFolder,int t_index,String t_attribution){
		// m_index is one-based, so t_index 0 with folder "Cats" loads "images/cats/1.jpg".
		m_index=t_index+1;
		c_Image t_thumbImage=bb_graphics.g_LoadImage("images/"+t_thumbFolder.toLowerCase()+"/"+String.valueOf(m_index)+".jpg",1,c_Image.m_DefaultFlags);
		// Later calls reuse the existing sprite and label. Only the first call builds the photo,
		// the shade strip and the author label.
		if(m_photo!=null){
			m_photo.p_setImage2(t_thumbImage,true,true);
			m_photo.p_setSize(p_width()*0.95f,p_height()*0.95f,true,true);
			m_authorLabel.p_setText2("photo © "+t_attribution,"");
		}else{
			m_photo=new c_Sprite().m_Sprite_new(t_thumbImage);
			m_photo.p_setSize(p_width()*0.95f,p_height()*0.95f,true,true);
			m_photo.p_setPosition(p_width()*0.5f,p_height()*0.5f);
			m_frame.p_addChild(m_photo);
			m_shade=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_black.png",1));
			m_shade.p_setAlpha(0.25f,true);
			// The shade is a dark strip 8% of the photo's height along the photo's bottom, with
			// the label right-aligned inside it.
			m_shade.p_setSize(m_photo.p_width(),m_photo.p_height()*0.08f,true,true);
			m_shade.p_setAnchorPoint(0.5f,1.0f);
			m_shade.p_setPosition(p_width()*0.5f,m_photo.p_bottom());
			p_addChild(m_shade);
			m_authorLabel=new c_Label().m_Label_new("photo © "+t_attribution,bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
			m_authorLabel.p_resizeBy2(m_shade.p_height()*0.9f/m_authorLabel.p_height(),true,true);
			m_authorLabel.p_setAnchorPoint(1.0f,0.4f);
			m_authorLabel.p_setPosition(m_shade.p_right()-m_authorLabel.p_height()*0.2f,m_shade.p_centerY());
			p_addChild(m_authorLabel);
		}
		// Resets to the small size and hides the shade and the label.
		p_setZoom(0);
	}
	public final boolean p_receiveInput(){
		if(bb_input.g_TouchHit(0)!=0){
			if(p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				if(m_state==1){
					if(m_zoom==0){
						m_zoom=1;
						m_nextZoom=2;
						// The scale factor is the target size over the current width, for example
						// 940/459.5≈2.05. The z-order is raised while the picture grows, and the
						// area's help button is hidden.
						p_addAction(m_zoomAction=new c_ScaleAction().m_ScaleAction_new(m_largeSize/p_width(),500,this,23));
						p_setZOrder(1);
						c_PicArea t_area=bb_std_lang.as(c_PicArea.class,p_parent2());
						if(t_area.m_helpEnabled){
							t_area.p_showHelpButton(false);
						}
						return true;
					}else{
						if(m_zoom==2){
							m_zoom=1;
							m_nextZoom=0;
							p_addAction(m_zoomAction=new c_ScaleAction().m_ScaleAction_new(m_smallSize/p_width(),500,this,22));
							p_setZOrder(1);
							return true;
						}
					}
				}else{
					if(m_state==2){
						// The picture opens here, and c_PicArea then passes state 2 to the next
						// picture.
						p_fadePictureIn();
						return true;
					}
				}
			}
		}
		return false;
	}
	public final void p_onActionComplete(c_Action t_anim,c_Node2d t_target){
		if(t_anim==m_zoomAction){
			// Restores the z-order and snaps to the target zoom, which sets the exact size and
			// shows or hides the overlays. The help button comes back only after the picture has
			// shrunk to small.
			p_setZOrder(0);
			p_setZoom(m_nextZoom);
			if(m_zoom==0){
				c_PicArea t_area=bb_std_lang.as(c_PicArea.class,p_parent2());
				if(t_area.m_helpEnabled){
					t_area.p_showHelpButton(true);
				}
			}
		}else{
			if(bb_std_lang.as(c_TimerAction.class,t_anim)!=null){
				p_doShowBonus();
			}
		}
	}
}
