/*
 * Runs one word-guessing round, with a picture area, a word area of answer slots and a tile area
 * of letters, under a header holding level and word labels, an exit button and a coin counter. The
 * constructor builds the layout once, and p_initWith loads a word from c_Data and resets the three
 * areas, so one scene can move through several words. Input goes to whichever popup or dialog is
 * visible, and only otherwise to the areas on a touch. Dialog buttons report back through
 * p_onButtonPressed and store results through p_onPurchaseComplete, while m_wordStatusSaved
 * records whether the current word's progress was already written.
 */
package com.valritor.pics;

class c_WordScene extends c_Scene implements c_IDialogCallback, c_IPurchaseListener{
	c_PicArea m_picArea=null;
	c_WordArea m_wordArea=null;
	c_TileArea m_tileArea=null;
	c_Label m_levelLabel=null;
	c_Label m_wordLabel=null;
	c_Sprite m_exitButton=null;
	c_CoinCounter m_coinCounter=null;
	
	//reveal word-specific particle emitters
	c_Emitter[] m_starEmitters=new c_Emitter[4];
	c_PictureHelpDialog m_helpDialog=null;
	c_PurchaseDialog m_purchaseDialog=null;
	int m_level=0;
	int m_wordIndex=0;
	/**
	 * When true, progress is never written and the next word is simply the following index.
	 */
	boolean m_isRevisiting=false;
	String m_word="";
	/**
	 * Four author names, one per picture, looked up from fields 1 to 4 of the word entry.
	 */
	String[] m_copyright=bb_std_lang.stringArray(4);
	/**
	 * Set once the word's status has been saved by solving or skipping, and cleared by p_initWith,
	 * so p_exitScene2 does not save it a second time.
	 */
	boolean m_wordStatusSaved=false;
	/**
	 * Index 0 marks the remove-tiles help and index 1 the reveal-letter help, each reset to "no"
	 * for every word.
	 */
	String[] m_usedCheat=bb_std_lang.stringArray(2);
	c_TextPopup m_helpPopup=null;
	c_TextPopup m_msgPopup=null;
	c_RateUsDialog m_rateUsDialog=null;
	c_AdDialog m_adDialog=null;
	/**
	 * Heights are fractions of the safe height: header 7.5%, pictures 55%, word slots 12%, and
	 * tiles take the rest down to the safe bottom; with a safe height of 1000 that is 75, 550 and
	 * 120.
	 */
	public final c_WordScene m_WordScene_new(){
		super.m_Scene_new();
		p_addChild((new c_TiledBackground().m_TiledBackground_new(c_ImageManager.m_getCached("bg.png",1),1.0f)));
		c_Sprite t_bgSpr=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("header_bg.png",1));
		// The header background runs from the screen top to the header's bottom, so it also fills
		// the area above the safe top.
		t_bgSpr.p_setSize(p_width(),p_safeTopY()+p_safeHeight()*0.075f,true,true);
		t_bgSpr.p_setAnchorPoint(0.0f,0.0f);
		p_addChild(t_bgSpr);
		c_Node2d t_headerArea=new c_Node2d().m_Node2d_new();
		t_headerArea.p_setSize(p_width(),p_safeHeight()*0.075f,true,true);
		t_headerArea.p_setAnchorPoint(0.0f,0.0f);
		t_headerArea.p_setPosition(0.0f,p_safeTopY());
		p_addChild(t_headerArea);
		// The picture area is square and capped by the screen width so it never overflows
		// sideways.
		m_picArea=new c_PicArea().m_PicArea_new(bb_math.g_Min2(p_safeHeight()*0.55f,p_width()));
		m_picArea.p_setPosition(p_width()*0.5f,t_headerArea.p_bottom()+p_safeHeight()*0.55f*0.5f);
		p_addChild(m_picArea);
		m_wordArea=new c_WordArea().m_WordArea_new(p_width(),p_safeHeight()*0.12f);
		m_wordArea.p_setAnchorPoint(0.0f,0.0f);
		m_wordArea.p_setPosition(0.0f,t_headerArea.p_bottom()+p_safeHeight()*0.55f);
		p_addChild(m_wordArea);
		// The tile area receives the word area's tile height so letter tiles match the slot size.
		m_tileArea=new c_TileArea().m_TileArea_new(p_width(),p_safeBottomY()-m_wordArea.p_bottom(),m_wordArea.m_tileHeight);
		m_tileArea.p_setAnchorPoint(0.0f,0.0f);
		m_tileArea.p_setPosition(0.0f,m_wordArea.p_bottom());
		p_addChild(m_tileArea);
		m_levelLabel=new c_Label().m_Label_new("LEVEL",bb_.g_comicFont,1.0f,1,false,false,0.0f,0.0f,"");
		// resizeBy2 takes a scale factor, here target height over current height; a 75-unit header
		// gives a label about 41 units tall.
		m_levelLabel.p_resizeBy2(t_headerArea.p_height()*0.55f/m_levelLabel.p_height(),true,true);
		m_levelLabel.p_setAnchorPoint(0.5f,0.0f);
		m_levelLabel.p_setPosition(t_headerArea.p_width()*0.5f,t_headerArea.p_height()*0.1f);
		t_headerArea.p_addChild(m_levelLabel);
		m_wordLabel=new c_Label().m_Label_new("word",bb_uigraphics.g_smallFont,1.0f,1,false,false,0.0f,0.0f,"");
		m_wordLabel.p_resizeBy2(t_headerArea.p_height()*0.45f/m_wordLabel.p_height(),true,true);
		m_wordLabel.p_setAnchorPoint(0.5f,0.0f);
		m_wordLabel.p_setPosition(t_headerArea.p_width()*0.5f,m_levelLabel.p_bottom()-m_levelLabel.p_height()*0.2f);
		m_wordLabel.p_setColor2(c_ImageManager.m_COLOR_BRIGHTS_YELLOW);
		t_headerArea.p_addChild(m_wordLabel);
		m_exitButton=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("button_round_orange.png",1));
		c_Sprite t_arrow=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("back_triangle.png",1));
		// The arrow is sized and placed against the exit button's unscaled size, before the button
		// itself is resized on the following lines.
		t_arrow.p_resizeBy2(m_exitButton.p_height()*0.5f/t_arrow.p_height(),true,true);
		t_arrow.p_setPosition(m_exitButton.p_width()*0.45f,m_exitButton.p_height()*0.5f);
		m_exitButton.p_addChild(t_arrow);
		m_exitButton.p_resizeBy2(t_headerArea.p_height()*0.9f/m_exitButton.p_height(),true,true);
		m_exitButton.p_setAnchorPoint(0.0f,0.5f);
		m_exitButton.p_setPosition(t_headerArea.p_height()*0.1f,t_headerArea.p_height()*0.45f);
		t_headerArea.p_addChild(m_exitButton);
		m_coinCounter=new c_CoinCounter().m_CoinCounter_new(t_headerArea.p_height()*0.7f,c_ImageManager.m_COLOR_BRIGHTS_YELLOW);
		m_coinCounter.p_setAnchorPoint(1.0f,0.5f);
		m_coinCounter.p_setPosition(t_headerArea.p_width()-t_headerArea.p_height()*0.1f,t_headerArea.p_height()*0.45f);
		m_coinCounter.p_value(c_Data.m_getCoinCount());
		t_headerArea.p_addChild(m_coinCounter);
		// Each star emitter is configured the same way and pre-caches its 15 particles.
		for(int t_i=0;t_i<bb_std_lang.length(m_starEmitters);t_i=t_i+1){
			m_starEmitters[t_i]=new c_Emitter().m_Emitter_new(c_ImageManager.m_getCached("star.png",1),null,null,true);
			m_starEmitters[t_i].p_setParticleSize(t_headerArea.p_height()*0.4f,0.5f);
			m_starEmitters[t_i].p_setFadeRate(-0.5f,0.1f);
			// A rate of 2000 per unit with a cap of 15 particles releases the whole burst almost
			// at once.
			m_starEmitters[t_i].p_setEmissionRate(2000.0f,0.0f);
			m_starEmitters[t_i].m_maxEmittedParticles=15;
			m_starEmitters[t_i].m_emissionAngleVar=180.0f;
			m_starEmitters[t_i].p_setParticleSpeed(t_headerArea.p_height()*2.0f,t_headerArea.p_height());
			m_starEmitters[t_i].p_setParticleAngularVelocity(180.0f,180.0f);
			m_starEmitters[t_i].p_setParticleGrowthRate2(-t_headerArea.p_height()*0.4f);
			m_starEmitters[t_i].p_setParticleLifespan(1.0f,0.0f);
			m_starEmitters[t_i].m_particleAngleVar=180.0f;
			p_addChild(m_starEmitters[t_i]);
			m_starEmitters[t_i].p_cacheParticles(15);
		}
		// Dialogs are created hidden and shown on demand; their width is 0.9 of their height.
		m_helpDialog=new c_PictureHelpDialog().m_PictureHelpDialog_new(m_picArea.p_height()*0.85f*0.9f,m_picArea.p_height()*0.85f,"HELP",this);
		m_helpDialog.p_setPosition(p_width()*0.5f,m_picArea.p_centerY());
		m_helpDialog.p_visible2(false);
		p_addChild(m_helpDialog);
		m_purchaseDialog=new c_PurchaseDialog().m_PurchaseDialog_new(m_picArea.p_height()*0.85f*0.9f,m_picArea.p_height(),"GET COINS",this);
		m_purchaseDialog.p_setPosition(p_width()*0.5f,m_picArea.p_centerY());
		m_purchaseDialog.p_visible2(false);
		p_addChild(m_purchaseDialog);
		// Registering here routes store results to p_onPurchaseComplete.
		bb_.g_purchaseManager.m_listener=this;
		return this;
	}
	/**
	 * Resetting the emitted count lets a finished emitter burst again; the index must be 0 to 3.
	 */
	public final void p_fireEmitter(int t_index,float t_x,float t_y){
		m_starEmitters[t_index].p_setPosition(t_x,t_y);
		m_starEmitters[t_index].m_emittedParticleCount=0;
		m_starEmitters[t_index].m_emitting=true;
	}
	/**
	 * A word entry is split on "_" into the word and four author indices, so "CAT_0_2_2_5" gives
	 * the word "CAT" and authors 0, 2, 2 and 5; an entry with fewer than five parts or a
	 * non-numeric index throws.
	 */
	public final void p_initWith(int t_level,int t_index,boolean t_isRevisiting){
		m_level=t_level;
		m_wordIndex=t_index;
		m_isRevisiting=t_isRevisiting;
		m_word=c_Data.m_words[m_level][m_wordIndex];
		String[] t_pieces=bb_std_lang.split(m_word,"_");
		m_word=t_pieces[0].toUpperCase();
		for(int t_i=1;t_i<=4;t_i=t_i+1){
			m_copyright[t_i-1]=c_Data.m_authors[Integer.parseInt(t_pieces[t_i].trim())];
		}
		int t_startPoint=0;
		// A revisited word always starts from picture 0.
		if(!m_isRevisiting){
			//start at the last open picture
			t_startPoint=c_Data.m_getLastOpenPic2(m_level,m_wordIndex);
		}
		m_picArea.p_initWith2(m_word,m_copyright,t_startPoint);
		m_wordArea.p_initWith3(m_word);
		m_tileArea.p_initWith3(m_word);
		m_levelLabel.p_setText2("LEVEL "+String.valueOf(m_level+1),"");
		// Level and word numbers are shown 1-based.
		m_wordLabel.p_setText2("word "+String.valueOf(m_wordIndex+1)+" of "+String.valueOf(bb_std_lang.length(c_Data.m_words[m_level])),"");
		m_coinCounter.p_value(c_Data.m_getCoinCount());
		m_wordStatusSaved=false;
		// Costs follow the help dialog's button order: remove, reveal, then skip, which is free.
		int[] t_itemCosts=new int[]{c_Data.m_removeCost[m_level],c_Data.m_revealCost[m_level],0};
		m_helpDialog.p_setItemCosts(t_itemCosts);
		m_helpDialog.p_updateButtonStatus();
		m_usedCheat[0]="no";
		m_usedCheat[1]="no";
		// The rules popup appears only for the first word of the first level.
		if(m_level==0 && m_wordIndex==0){
			m_helpPopup=new c_TextPopup().m_TextPopup_new(m_picArea.p_height()*0.8f,m_picArea.p_height()*0.8f,"RULES","Look at the pictures and try to guess the word.\n\nYou'll get extra coins if you leave some pictures hidden.",null,0.1f);
			m_helpPopup.p_setPosition(p_width()*0.5f,m_picArea.p_centerY());
			m_helpPopup.p_visible2(true);
			m_helpPopup.p_setAngle(-1.0f);
			p_addChild(m_helpPopup);
			m_helpPopup.p_show(true);
		}
	}
	/**
	 * Returns true when an ad dialog is shown, so the caller stops and leaves the exit to that
	 * dialog's button handler.
	 */
	public final boolean p_showAdDialog(){
		if(bb_.g_adManager.p_chooseNextAd()){
			String t_msg=bb_.g_adManager.p_adText();
			if(bb_.g_adManager.p_adCoins()>0){
				t_msg=t_msg+("\nBONUS: "+String.valueOf(bb_.g_adManager.p_adCoins())+" coins");
			}
			m_adDialog=new c_AdDialog().m_AdDialog_new(m_picArea.p_height()*0.85f,m_picArea.p_height()*0.85f,bb_.g_adManager.p_adTitle(),t_msg,this);
			m_adDialog.p_setPosition(p_width()*0.5f,m_picArea.p_centerY());
			p_addChild(m_adDialog);
			m_adDialog.p_show(true);
			return true;
		}else{
			return false;
		}
	}
	/**
	 * When an ad is shown the method returns at once, and the ad dialog's button later calls it
	 * again with false. Otherwise, unless revisiting or already saved, progress is written before
	 * the level scene replaces this one.
	 */
	public final void p_exitScene2(boolean t_showAd){
		if(t_showAd){
			if(p_showAdDialog()){
				return;
			}
		}
		if(!m_isRevisiting && !m_wordStatusSaved){
			int t_lastOpenPic=m_picArea.p_getLastOpenPic();
			c_Data.m_updateWordStatus(m_level,m_wordIndex,m_wordArea.m_status,t_lastOpenPic);
			c_Data.m_saveData();
		}
		bb_director.g_replaceScene((new c_LevelScene().m_LevelScene_new()),true,true);
	}
	/**
	 * Outside revisit mode the next unsolved word is found in c_Data. An index past the last word
	 * ends the level: a rate-us dialog appears if a store link is configured and the app is not
	 * yet rated, otherwise the scene exits with a possible ad.
	 */
	public final void p_startNextWord(){
		int t_nextWordIndex=m_wordIndex+1;
		if(!m_isRevisiting){
			t_nextWordIndex=c_Data.m_getNextUnsolved(m_level,m_wordIndex);
		}
		if(t_nextWordIndex<bb_std_lang.length(c_Data.m_words[m_level])){
			p_initWith(m_level,t_nextWordIndex,m_isRevisiting);
		}else{
			//we've reached the end of available words - exit to another scene...
			if(bb_.g_marketUriBase[1].length()>0 && bb_.g_packageId[1].length()>0 && !c_Data.m_hasRated()){
				m_rateUsDialog=new c_RateUsDialog().m_RateUsDialog_new(m_picArea.p_height()*0.85f*0.9f,m_picArea.p_height()*0.85f,"BONUS",this);
				m_rateUsDialog.p_setPosition(p_width()*0.5f,m_picArea.p_centerY());
				m_rateUsDialog.p_visible2(false);
				p_addChild(m_rateUsDialog);
				m_rateUsDialog.p_show(true);
			}else{
				p_exitScene2(true);
			}
		}
	}
	/**
	 * A visible popup or dialog takes all input in the order checked here, and its answer is
	 * returned. Escape (key 27) or joystick 0 button 6 leaves without an ad. A touch is offered to
	 * the picture, tile and word areas in turn, and the first that handles it ends the search.
	 */
	public final boolean p_receiveInput(){
		if(m_msgPopup!=null && m_msgPopup.p_visible()){
			return m_msgPopup.p_receiveInput();
		}
		if(m_helpPopup!=null && m_helpPopup.p_visible()){
			return m_helpPopup.p_receiveInput();
		}
		if(m_helpDialog.p_visible()){
			return m_helpDialog.p_receiveInput();
		}
		if(m_purchaseDialog!=null && m_purchaseDialog.p_visible()){
			return m_purchaseDialog.p_receiveInput();
		}
		if(m_rateUsDialog!=null && m_rateUsDialog.p_visible()){
			return m_rateUsDialog.p_receiveInput();
		}
		if(m_adDialog!=null && m_adDialog.p_visible()){
			return m_adDialog.p_receiveInput();
		}
		if(bb_input.g_KeyHit(27)!=0 || bb_input.g_JoyHit(6,0)!=0){
			p_exitScene2(false);
			return true;
		}else{
			if(bb_input.g_TouchHit(0)!=0){
				if(m_picArea.p_receiveInput()){
					return true;
				}
				if(m_tileArea.p_receiveInput()){
					return true;
				}
				if(m_wordArea.p_receiveInput()){
					return true;
				}
				if(m_exitButton.p_containsPoint(bb_input.g_TouchX(0),bb_input.g_TouchY(0))){
					bb_director.g_soundManager.p_playSound(0,-1,1.0f);
					p_exitScene2(false);
				}
			}
		}
		return false;
	}
	/**
	 * The saved and displayed amounts can differ, and the counter adds to its current shown value
	 * rather than rereading c_Data. Disk saving is left to the caller.
	 */
	public final void p_addCoins(int t_toSave,int t_toDisplay){
		c_Data.m_addCoins(t_toSave);
		m_coinCounter.p_value(m_coinCounter.p_value2()+t_toDisplay);
		m_helpDialog.p_updateButtonStatus();
	}
	public final void p_addCoins2(int t_number){
		p_addCoins(t_number,t_number);
	}
	public final void p_initPurchaseRequest(int t_index){
		String t_productSku=c_Data.m_getSku(t_index);
		bb_.g_purchaseManager.p_sendPurchaseRequest(t_productSku);
	}
	/**
	 * Dispatches by which popup was pressed. Help buttons are 0 remove extra tiles, 1 reveal a
	 * letter and 2 skip the word, and a paid help without enough coins opens the purchase dialog
	 * instead.
	 */
	public final void p_onButtonPressed(c_Popup t_popup,int t_button){
		if(t_popup==m_helpDialog){
			if(t_button==0){
				//user wants to remove tiles
				if(c_Data.m_getCoinCount()>=c_Data.m_removeCost[m_level]){
					//take coins
					p_addCoins2(-c_Data.m_removeCost[m_level]);
					// Saves right after the charge so the spent coins persist even if the scene is
					// left another way.
					c_Data.m_saveData();
					//hide extra tiles
					m_tileArea.p_hideExtraLetters();
					m_usedCheat[0]="yes";
				}else{
					m_purchaseDialog.p_show(true);
				}
			}else{
				if(t_button==1){
					//reveal letters
					if(c_Data.m_getCoinCount()>=c_Data.m_revealCost[m_level]){
						p_addCoins2(-c_Data.m_revealCost[m_level]);
						c_Data.m_saveData();
						// Misplaced tiles go back first, then one letter is revealed.
						m_wordArea.p_sendWrongTilesHome();
						m_tileArea.p_revealOneLetter();
						m_usedCheat[1]="yes";
					}else{
						m_purchaseDialog.p_show(true);
					}
				}else{
					if(t_button==2){
						//skip this word
						if(!m_isRevisiting){
							int t_lastOpenPic=m_picArea.p_getLastOpenPic();
							c_Data.m_updateWordStatus(m_level,m_wordIndex,m_wordArea.m_status,t_lastOpenPic);
							c_Data.m_saveData();
							// Prevents p_exitScene2 from saving the skipped word again.
							m_wordStatusSaved=true;
						}
						p_startNextWord();
					}
				}
			}
		}else{
			if(t_popup==m_rateUsDialog){
				if(t_button==0){
					//mark app as rated
					//need to save state here, because exitScene will not save at this stage.
					c_Data.m_setRated(true);
					// Rating is rewarded with 100 coins, saved before the exit, which skips saving
					// when called with false.
					p_addCoins2(100);
					c_Data.m_saveData();
					if(bb_.g_marketUriBase[1].length()>0 && bb_.g_packageId[1].length()>0){
						bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1]+bb_.g_packageId[1]);
					}
					p_exitScene2(false);
				}else{
					//user clicked ok - exit to levels screen.
					p_exitScene2(true);
				}
			}else{
				// Any button on the ad dialog ends in an exit with no further ad.
				if(t_popup==m_adDialog){
					if(t_button==0){
						//user clicked on the ad to visit it
						bb_.g_adManager.p_setAdClicked();
						if(bb_.g_adManager.p_adCoins()>0){
							p_addCoins2(bb_.g_adManager.p_adCoins());
							c_Data.m_saveData();
						}
						bb_utilities.g_launchBrowser(bb_.g_marketUriBase[1]+bb_.g_adManager.p_appId());
					}else{
						if(t_button==1){
							//user clicked on the thank-you ad to snooze it.
							bb_.g_adManager.p_snoozeAd();
						}
					}
					//exit to levels screen.
					p_exitScene2(false);
				}else{
					if(t_popup==m_purchaseDialog){
						// Non-negative buttons index a product SKU and negative values are
						// ignored.
						if(t_button>=0){
							p_initPurchaseRequest(t_button);
						}
					}else{
						// Closing a message popup brings back the help dialog.
						if(t_popup==m_msgPopup){
							m_helpDialog.p_show(true);
						}
					}
				}
			}
		}
	}
	/**
	 * One message popup is created on first use and reused afterwards.
	 */
	public final void p_showPopup(String t_title,String t_msg){
		if(m_msgPopup!=null){
			m_msgPopup.p_setMsg(t_title,t_msg);
		}else{
			m_msgPopup=new c_TextPopup().m_TextPopup_new(0.8f*m_picArea.p_height(),0.6f*m_picArea.p_height(),t_title,t_msg,this,0.15f);
			m_msgPopup.p_setPosition(p_width()*0.5f,m_picArea.p_centerY());
			m_msgPopup.p_visible2(false);
			p_addChild(m_msgPopup);
		}
		m_msgPopup.p_show(true);
	}
	/**
	 * On success (0) the counter is reread from c_Data rather than incremented. Results 2 and 3
	 * show the cancelled title with their own message, 1 shows nothing, and any other value shows
	 * the general error message at index 4.
	 */
	public final void p_onPurchaseComplete(int t_result,c_Product t_product,int t_quantity,String t_message){
		if(t_result==0){
			p_showPopup("SUCCESS",c_TextManager.m_iapMsg[0]);
			//update the coin counter
			m_coinCounter.p_value(c_Data.m_getCoinCount());
			//update the help dialog status
			m_helpDialog.p_updateButtonStatus();
		}else{
			if(t_result==3){
				//cancelled message
				p_showPopup(c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result]);
			}else{
				if(t_result==1){
					//no message for this result
				}else{
					if(t_result==2){
						p_showPopup(c_UIText.m_cancelled[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][t_result]);
					}else{
						//general error message
						p_showPopup(c_UIText.m_error[bb_director.g_uiLanguageId],c_UIText.m_iapMsg[bb_director.g_uiLanguageId][4]);
					}
				}
			}
		}
	}
	/**
	 * Restore results are ignored by this scene.
	 */
	public final void p_onRestorePurchasesComplete(int t_result,c_Product[] t_purchasedProducts){
	}
	/**
	 * The player saves base points plus a bonus for each of the three pictures past the last one
	 * opened, while the counter shows only the base. With points 10, bonus 5 and last open picture
	 * 1, 20 coins are saved and 10 are shown.
	 */
	public final void p_onWordFound(){
		boolean t_unlocked=false;
		if(!m_isRevisiting){
			int t_lastOpenPic=m_picArea.p_getLastOpenPic();
			c_Data.m_updateWordStatus(m_level,m_wordIndex,m_wordArea.m_status,t_lastOpenPic);
			//award coins for base complete and bonus for each picture left hidden
			p_addCoins(c_Data.m_points[m_level]+(3-t_lastOpenPic)*c_Data.m_bonus[m_level],c_Data.m_points[m_level]);
			//fire the emitter at the coin counter
			c_Point t_worldPoint=m_coinCounter.p_toScene(m_coinCounter.p_width()*0.5f,m_coinCounter.p_height()*0.5f);
			p_fireEmitter(0,t_worldPoint.m_x,t_worldPoint.m_y);
			m_picArea.p_showHelpButton(false);
			m_picArea.p_showBonus(true);
			//check if another level has been unlocked
			if(m_level<bb_std_lang.length(c_Data.m_words)-1){
				//if not the top level
				if((bb_std_lang.length(c_Data.m_words[m_level])-c_Data.m_getDoneCount(m_level))<=c_Data.m_UNLOCK_THRESHOLD[m_level]){
					t_unlocked=c_Data.m_unlockLevel(m_level+1);
				}
			}
			c_Data.m_saveData();
			m_wordStatusSaved=true;
		}
		//enable the next button
		m_tileArea.p_hideLeftovers();
		// The unlock result is passed to the next button.
		m_tileArea.p_showNextButton(true,t_unlocked);
		bb_director.g_soundManager.p_playSound(1,-1,1.0f);
	}
}
