/*
 * Drives the dialogs through the whole game. Each test seeds c_Data, saves, restarts on that save
 * and taps its way to a word or the title. It then checks coins, which popups are visible and the
 * message text after each step.
 */
package com.valritor.pics;

import static org.junit.jupiter.api.Assertions.*;
import org.junit.jupiter.api.Test;

class DialogsTest extends GameHarness{
	/** Level 0 with word 0 solved and word 2 open; word 1 all pictures open (help) or solved; then title, PLAY, level 0. */
	static c_WordScene open(int t_coins,boolean t_help){
		// Adding the difference sets the count to exactly t_coins from whatever the save held.
		c_Data.m_addCoins(t_coins-c_Data.m_getCoinCount());
		c_Data.m_updateWordStatus(0,0,1,0);
		c_Data.m_updateWordStatus(0,1,t_help?0:1,3);
		c_Data.m_updateWordStatus(0,2,0,0);
		c_Data.m_saveData();
		restart();
		tap(scene(c_TitleScene.class).m_playButton);
		tap(scene(c_LevelScene.class).m_carousel.m_tiles.p_Get2(0));
		return scene(c_WordScene.class);
	}
	static void help(c_WordScene t_s,int t_b){
		// Help is opened only if it is not already showing, since closing the purchase message
		// returns to it.
		if(!t_s.m_helpDialog.p_visible()){
			tap(t_s.m_picArea.m_helpButton);
		}
		tap(t_s.m_helpDialog.m_buttons[t_b]);
	}
	static void buy(c_WordScene t_s,int t_answer){
		help(t_s,0);
		// The answer is set just before the pack is tapped, so each call chooses the outcome of
		// that purchase.
		c_AppStore.m_answer=t_answer;
		tap(t_s.m_purchaseDialog.m_row[0]);
	}
	/**
	 * The result is the title, a "|", then the visible lines joined by spaces. Hidden labels
	 * reused from longer messages are skipped.
	 */
	static String msg(c_WordScene t_s){
		assertTrue(t_s.m_msgPopup.p_visible());
		String t_m=t_s.m_msgPopup.m_title.p_text()+"|";
		for(c_Label t_l:t_s.m_msgPopup.m_lines){
			t_m+=t_l.p_visible()?t_l.p_text()+" ":"";
		}
		return t_m.trim();
	}
	/** Spells the word from the tray and presses NEXT. */
	static void spell(c_WordScene t_s){
		// The tile with index k is tapped for each k in turn, so the letters are placed in word
		// order.
		for(int t_k=0;t_k<t_s.m_word.length();t_k++){
			for(c_Place t_p:t_s.m_tileArea.m_places){
				if(t_p.m_tile!=null && t_p.m_tile.m_index==t_k){
					tap(t_p);
					break;
				}
			}
		}
		tap(t_s.m_tileArea.m_nextButton);
	}
	@Test
	void resetErasesProgressButKeepsCoins(){
		for(int t_l=1;t_l<c_Data.m_words.length;t_l++){
			c_Data.m_unlockLevel(t_l);
		}
		c_Data.m_addCoins(70);
		c_Data.m_saveData();
		restart();
		c_TitleScene t_t=scene(c_TitleScene.class);
		tap(t_t.m_resetButton);
		assertTrue(t_t.m_resetDialog.p_visible());
		assertFalse(t_t.m_menu.p_visible());
		// NO closes the dialog and keeps every level unlocked.
		tap(t_t.m_resetDialog.m_row[1]);
		assertFalse(t_t.m_resetDialog.p_visible());
		assertTrue(t_t.m_menu.p_visible());
		assertTrue(c_Data.m_allLevelsUnlocked());
		tap(t_t.m_resetButton);
		tap(t_t.m_resetDialog.m_row[0]);
		assertTrue(t_t.m_menu.p_visible());
		restart();
		// After YES and a restart, level 1 reads 0 again, while the 70 coins remain.
		assertNull(scene(c_TitleScene.class).m_resetButton);
		assertEquals(0,c_Data.m_getLevelStatus(1));
		assertEquals(70,c_Data.m_getCoinCount());
	}
	@Test
	void helpRemovesRevealsSkipsOrAsksForCoins(){
		c_WordScene t_s=open(50,true);
		// Starting from 50 coins, removing costs 30 and leaves 20 in both the save and the
		// counter.
		help(t_s,0);
		assertEquals(20,c_Data.m_getCoinCount());
		assertEquals(20,t_s.m_coinCounter.p_value2());
		// 20 coins: removing (30) is short and shows red, revealing (20) is not.
		assertSame(c_ImageManager.m_COLOR_BRIGHTS_RED,t_s.m_helpDialog.m_buttons[0].m_costLabel.m__color);
		assertNull(t_s.m_helpDialog.m_buttons[1].m_costLabel.m__color);
		// After removing, only tiles with a non-negative index stay visible in the tray.
		for(c_Place t_p:t_s.m_tileArea.m_places){
			assertEquals(t_p.m_tile.m_index>=0,t_p.m_tile.p_visible());
		}
		// Revealing costs the remaining 20. Exactly one letter then sits in the word, at its own
		// index, so t_w is "+".
		help(t_s,1);
		assertEquals(0,c_Data.m_getCoinCount());
		String t_w="";
		for(int t_i=0;t_i<t_s.m_word.length();t_i++){
			c_Tile t_tile=t_s.m_wordArea.m_places.p_Get2(t_i).m_tile;
			t_w+=t_tile==null?"":t_tile.m_index==t_i?"+":"x";
		}
		assertEquals("+",t_w);
		// At 0 coins, removing opens the purchase dialog instead and charges nothing.
		help(t_s,0);
		assertTrue(t_s.m_purchaseDialog.p_visible());
		assertEquals(0,c_Data.m_getCoinCount());
		tap(t_s.m_purchaseDialog.m_closeButton);
		// Skipping at 0 coins still moves on, to word 2, without a charge.
		help(t_s,2);
		assertEquals(2,t_s.m_wordIndex);
		assertEquals(0,c_Data.m_getCoinCount());
	}
	@Test
	void unpaidPurchaseSaysSoAndReturnsToHelp(){
		c_WordScene t_s=open(0,true);
		// Answer 2 shows the cancelled title with message 2. Closing that message brings back the
		// help dialog.
		buy(t_s,2);
		assertEquals(c_UIText.m_cancelled[0]+"|"+c_UIText.m_iapMsg[0][2],msg(t_s));
		assertEquals(0,c_Data.m_getCoinCount());
		tap(t_s.m_msgPopup);
		assertFalse(t_s.m_msgPopup.p_visible());
		assertTrue(t_s.m_helpDialog.p_visible());
	}
	@Test
	void eachPurchaseResultHasItsMessage(){
		c_WordScene t_s=open(0,true);
		buy(t_s,1);
		// Answer 1 never creates the message popup.
		assertNull(t_s.m_msgPopup);
		buy(t_s,3);
		assertEquals(c_UIText.m_cancelled[0]+"|"+c_UIText.m_iapMsg[0][3],msg(t_s));
		// Answer 9 maps to the error title and message 4.
		buy(t_s,9);
		assertEquals(c_UIText.m_error[0]+"|"+c_UIText.m_iapMsg[0][4],msg(t_s));
		// Answer 0 shows SUCCESS and credits 100 coins. The restart proves the coins were saved.
		buy(t_s,0);
		assertEquals("SUCCESS|"+c_TextManager.m_iapMsg[0],msg(t_s));
		assertEquals(100,t_s.m_coinCounter.p_value2());
		restart();
		assertEquals(100,c_Data.m_getCoinCount());
	}
	@Test
	void levelEndOffersRatingOnceElseTheAd(){
		c_WordScene t_s=open(0,false);
		spell(t_s);
		// The first level end offers rating. Declining it and then the ad returns to the level
		// list without opening any address.
		tap(t_s.m_rateUsDialog.m_row[1]);
		tap(t_s.m_adDialog.m_row[1]);
		assertNotNull(scene(c_LevelScene.class));
		assertNull(bb_app.g__lastUrl);
		t_s=open(0,false);
		spell(t_s);
		int t_c=c_Data.m_getCoinCount();
		// Accepting the rating pays 100 coins, opens the store page and skips the ad dialog.
		tap(t_s.m_rateUsDialog.m_row[0]);
		assertNull(t_s.m_adDialog);
		assertEquals(t_c+100,c_Data.m_getCoinCount());
		assertEquals("market://details?id=com.valritor.pics",bb_app.g__lastUrl);
		assertNotNull(scene(c_LevelScene.class));
		t_s=open(0,false);
		spell(t_s);
		// Once rated, the offer is not made again, and accepting the ad pays 25 coins and opens
		// another store page.
		assertNull(t_s.m_rateUsDialog);
		t_c=c_Data.m_getCoinCount();
		tap(t_s.m_adDialog.m_row[0]);
		assertEquals(t_c+25,c_Data.m_getCoinCount());
		assertEquals("market://details?id=com.valritor.words",bb_app.g__lastUrl);
		assertNotNull(scene(c_LevelScene.class));
	}
}
