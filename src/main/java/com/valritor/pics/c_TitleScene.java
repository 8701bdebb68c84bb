/*
 * Builds the title menu and routes taps on it. The constructor lays out a tiled background, two
 * collage halves and a tilted square menu holding play, sound and exit buttons. It adds a reset
 * button and a hidden reset dialog only when c_Data.m_allLevelsUnlocked() is true. p_receiveInput
 * handles exit input first, then gives every tap to a visible reset dialog. The dialog calls back
 * into p_onButtonPressed, which closes it and brings the menu back.
 */
package com.valritor.pics;

class c_TitleScene extends c_Scene implements c_IDialogCallback
{
	/**
	 * Container for all menu widgets; it is hidden while the reset dialog shows and shown again
	 * when the dialog closes.
	 */
	c_Node2d m_menu=null;
	c_Sprite m_exitButton=null;
	c_ButtonWithShadow m_playButton=null;
	c_ButtonWithShadow m_soundButton=null;
	/**
	 * Both this and the dialog stay null unless all levels were unlocked at construction, hence
	 * the null checks in p_receiveInput.
	 */
	c_ButtonWithShadow m_resetButton=null;
	c_ResetDialog m_resetDialog=null;
	public final boolean p_receiveInput(){
		// Key or joystick exit input closes the app before any touch handling.
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0){
			bb_director.g_activity.p_exitApp();
			return true;
		}
		if(bb_input.g_TouchHit(0)!=0){
			// While the reset dialog is up it receives every tap, so menu buttons underneath
			// cannot fire.
			if(m_resetDialog!=null && m_resetDialog.p_visible()){
				return m_resetDialog.p_receiveInput();
			}
			if(m_playButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				bb_director.g_replaceScene(new c_LevelScene().m_LevelScene_new(),true,true);
				return true;
			}
			if(m_exitButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				bb_director.g_activity.p_exitApp();
				return true;
			}
			if(m_soundButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				// Flips the sound setting, then relabels the button from the new state.
				bb_director.g_soundManager.p_soundEnabled(!bb_director.g_soundManager.p_soundEnabled2());
				p_setSoundLabel(bb_director.g_soundManager.p_soundEnabled2());
				return true;
			}
			if(m_resetButton!=null && m_resetButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
				bb_director.g_soundManager.p_playSound(0,-1,1.0f);
				m_menu.p_visible2(false);
				m_resetDialog.p_show(true);
			}
		}
		return false;
	}
	/**
	 * The label names what a tap would do: enabled sound shows SOUND OFF, disabled shows SOUND ON.
	 */
	public final void p_setSoundLabel(boolean t_sound){
		if(t_sound){
			m_soundButton.p_setText("SOUND OFF");
		}else{
			m_soundButton.p_setText("SOUND ON");
		}
	}
	/**
	 * Callback from the reset dialog: index 0 calls c_Data.m_eraseData, and any index closes the
	 * dialog and restores the menu.
	 */
	public final void p_onButtonPressed(c_Popup t_popup,int t_index){
		if(t_index==0){
			c_Data.m_eraseData();
		}
		m_resetDialog.p_show(false);
		m_menu.p_visible2(true);
	}
	public final c_TitleScene m_TitleScene_new(){
		super.m_Scene_new();
		// Read once; it decides whether reset controls exist and which vertical layout the buttons
		// use.
		boolean t_allLevelsUnlocked=c_Data.m_allLevelsUnlocked();
		p_addChild(new c_TiledBackground().m_TiledBackground_new(c_ImageManager.m_getCached("bg.png",1),1.0f));
		c_Sprite t_topCollage=new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/collage_top.png",1,c_Image.m_DefaultFlags));
		c_Sprite t_bottomCollage=new c_Sprite().m_Sprite_new(bb_graphics.g_LoadImage("images/collage_bottom.png",1,c_Image.m_DefaultFlags));
		// Both collages are scaled to 90% of scene width; the top one is bottom-anchored and the
		// bottom one top-anchored, so they meet at the safe area's vertical middle.
		t_topCollage.p_resizeBy2(p_width()*0.9f/t_topCollage.p_width(),true,true);
		t_bottomCollage.p_resizeBy2(p_width()*0.9f/t_bottomCollage.p_width(),true,true);
		t_topCollage.p_setAnchorPoint(0.5f,1.0f);
		t_bottomCollage.p_setAnchorPoint(0.5f,0.0f);
		t_topCollage.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
		t_bottomCollage.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.5f);
		p_addChild(t_topCollage);
		p_addChild(t_bottomCollage);
		m_menu=new c_Node2d().m_Node2d_new();
		// Square menu, two thirds of scene width per side: a 600-wide scene gives a 402 by 402
		// menu, and the exit button then sits at (369.84, 32.16), near its top-right corner.
		m_menu.p_setSize(p_width()*0.67f,p_width()*0.67f,true,true);
		c_Sprite t_menuBg=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("bg_tile_white.png",1));
		t_menuBg.p_setColor2(c_ImageManager.m_COLOR_STICKY_NOTE);
		t_menuBg.p_setSize(m_menu.p_width(),m_menu.p_height(),true,true);
		t_menuBg.p_setPosition(m_menu.p_width()*0.5f,m_menu.p_height()*0.5f);
		m_menu.p_addChild(t_menuBg);
		c_Sprite t_shadow=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("shadow_square.png",1));
		t_shadow.p_setSize(m_menu.p_width()*1.05f,m_menu.p_height()*1.05f,true,true);
		t_shadow.p_setPosition(m_menu.p_width()*0.5f,m_menu.p_height()*0.5f);
		m_menu.p_addChild2(t_shadow,-1);
		m_exitButton=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("button_round_orange.png",1));
		c_Sprite t_cross=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("cross.png",1));
		// The cross is sized to 40% of the button's height and centred before the button itself is
		// scaled to 15% of scene width.
		t_cross.p_resizeBy2(m_exitButton.p_height()*0.4f/t_cross.p_height(),true,true);
		t_cross.p_setPosition(m_exitButton.p_width()*0.5f,m_exitButton.p_height()*0.5f);
		m_exitButton.p_addChild(t_cross);
		m_exitButton.p_resizeBy2(p_width()*0.15f/m_exitButton.p_width(),true,true);
		m_exitButton.p_setPosition(m_menu.p_width()*0.92f,m_menu.p_height()*0.08f);
		m_menu.p_addChild(m_exitButton);
		m_playButton=new c_ButtonWithShadow().m_ButtonWithShadow_new("PLAY",c_ImageManager.m_COLOR_BRIGHTS_ORANGE);
		m_soundButton=new c_ButtonWithShadow().m_ButtonWithShadow_new("SOUND OFF",c_ImageManager.m_COLOR_BRIGHTS_GREEN);
		c_Label t_titleLabel=new c_Label().m_Label_new("turn",bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_playButton.p_resizeBy2(m_menu.p_width()*0.77f/m_playButton.p_width(),true,true);
		// Without a reset button, play and sound sit lower (0.4 and 0.75 of menu height instead of
		// 0.3 and 0.63) to use the space it would take.
		if(t_allLevelsUnlocked){
			m_playButton.p_setPosition(m_menu.p_width()*0.5f,m_menu.p_height()*0.3f);
		}else{
			m_playButton.p_setPosition(m_menu.p_width()*0.5f,m_menu.p_height()*0.4f);
		}
		m_menu.p_addChild(m_playButton);
		// The sound button is scaled to half the play button's height.
		m_soundButton.p_resizeBy2(m_playButton.p_height()*0.5f/m_soundButton.p_height(),true,true);
		if(t_allLevelsUnlocked){
			m_soundButton.p_setPosition(m_menu.p_width()*0.5f,m_menu.p_height()*0.63f);
		}else{
			m_soundButton.p_setPosition(m_menu.p_width()*0.5f,m_menu.p_height()*0.75f);
		}
		m_menu.p_addChild(m_soundButton);
		p_setSoundLabel(bb_director.g_soundManager.p_soundEnabled2());
		t_titleLabel.p_resizeBy2(m_soundButton.p_height()*0.8f/t_titleLabel.p_height(),true,true);
		t_titleLabel.p_setAnchorPoint(0.5f,1.0f);
		// A bottom-centre anchor at the sound button's top places the title text directly above
		// that button.
		t_titleLabel.p_setPosition(m_menu.p_width()*0.5f,m_soundButton.p_top());
		t_titleLabel.p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
		m_menu.p_addChild(t_titleLabel);
		// The menu is centred slightly above the safe area's middle and tilted by 2.0.
		m_menu.p_setPosition(p_width()*0.5f,p_safeTopY()+p_safeHeight()*0.48f);
		m_menu.p_setAngle(2.0f);
		p_addChild(m_menu);
		if(t_allLevelsUnlocked){
			m_resetButton=new c_ButtonWithShadow().m_ButtonWithShadow_new("RESET",c_ImageManager.m_COLOR_BRIGHTS_RED);
			// Takes the smaller of two scales, one matching the sound button's height and one
			// fitting 90% of the menu background width: height 40 against 50 gives 0.8, width 270
			// against 300 gives 0.9, so 0.8 applies.
			m_resetButton.p_resizeBy2(bb_math.g_Min2(m_soundButton.p_height()/m_resetButton.p_height(),t_menuBg.p_width()*0.9f/m_resetButton.p_width()),true,true);
			m_resetButton.p_setPosition(m_menu.p_width()*0.5f,m_menu.p_height()*0.85f);
			m_menu.p_addChild(m_resetButton);
			// The dialog gets this scene as its callback, takes the menu's position and tilt, and
			// starts hidden.
			m_resetDialog=new c_ResetDialog().m_ResetDialog_new(p_width()*0.7f,p_width()*0.7f,"RESET?",this);
			m_resetDialog.p_setPosition(m_menu.p_x(),m_menu.p_y());
			m_resetDialog.p_visible2(false);
			m_resetDialog.p_setAngle(2.0f);
			p_addChild(m_resetDialog);
		}
		return this;
	}
}
