/*
 * Plays word levels through GameHarness taps, key presses and frames: open() walks into a word
 * scene, tray() finds the place holding a given letter of the word, and spell(), solve() and
 * layout() build on it. The tests cover the rules popup, pictures, payouts and unlocks, wrong
 * words, tray order, saving on leaving and c_Data's save format.
 */
package com.valritor.pics;

import static org.junit.jupiter.api.Assertions.*;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class WordPlayTest extends GameHarness{
	/** PLAY on the title (if there), then the level's tile on the level list. */
	static c_WordScene open(int t_level){
		c_TitleScene t_title=scene(c_TitleScene.class);
		if(t_title!=null){
			tap(t_title.m_playButton);
		}
		// Tiles are taken by position, so levels count from 0: open(0) is the level whose first
		// word is CAT.
		tap(scene(c_LevelScene.class).m_carousel.m_tiles.p_Get2(t_level));
		return scene(c_WordScene.class);
	}
	/** The tray place holding the visible tile of the word's letter t_i (checked against the word). */
	static c_Place tray(c_WordScene t_s,int t_i){
		for(c_Place t_p:t_s.m_tileArea.m_places){
			// Empty places and hidden tiles are skipped; m_index is the letter's position in the
			// word, not in the tray.
			if(t_p.m_tile!=null && t_p.m_tile.p_visible() && t_p.m_tile.m_index==t_i){
				assertEquals(t_s.m_word.substring(t_i,t_i+1),t_p.m_tile.m_letter.p_text());
				return t_p;
			}
		}
		// fail() throws; its generic return type only lets it stand in this return.
		return fail("no tray tile "+t_i);
	}
	/** A tap with no time after it for animations. */
	static void press(c_Node2d t_n){
		c_Point t_c=t_n.p_toScene(t_n.p_width()*0.5f,t_n.p_height()*0.5f);
		tapAt(t_c.m_x,t_c.m_y);
	}
	static void spell(c_WordScene t_s,int... t_order){
		for(int t_i:t_order){
			tap(tray(t_s,t_i));
		}
	}
	static void solve(c_WordScene t_s){
		for(int t_i=0;t_i<t_s.m_word.length();t_i++){
			tap(tray(t_s,t_i));
		}
	}
	/**
	 * Each place gives its letter plus word index, such as "T2 C0 A1 "; every place must hold a
	 * tile, so call it before any tile leaves the tray.
	 */
	static String layout(c_WordScene t_s){
		String t_r="";
		for(c_Place t_p:t_s.m_tileArea.m_places){
			t_r+=t_p.m_tile.m_letter.p_text()+t_p.m_tile.m_index+" ";
		}
		return t_r;
	}

	@Test
	void rulesPopupOnFirstWordClosesOnTap(){
		c_WordScene t_s=open(0);
		assertEquals("CAT",t_s.m_word);
		assertTrue(t_s.m_helpPopup.p_visible());
		tap(t_s.m_helpPopup);
		assertFalse(t_s.m_helpPopup.p_visible());
		// State 2 marks the picture a tap reveals next: tapping it sets it to 1 and moves the 2 on
		// to the following picture, as the next test shows.
		assertEquals(2,t_s.m_picArea.m_pictures[1].m_state);
	}

	@Test
	void picturesRevealZoomAndShowHelp(){
		c_WordScene t_s=open(0);
		tap(t_s.m_helpPopup);
		c_Picture[] t_p=t_s.m_picArea.m_pictures;
		assertEquals(1,t_p[0].m_state);
		assertEquals(2,t_p[1].m_state);
		assertEquals(0,t_p[2].m_state);
		tap(t_p[1]);
		assertEquals(1,t_p[1].m_state);
		assertEquals(2,t_p[2].m_state);
		// A tap on a revealed picture zooms it to 2 and shows its credit; the next tap returns it
		// to 0.
		tap(t_p[1]);
		assertEquals(2,t_p[1].m_zoom);
		assertTrue(t_p[1].m_authorLabel.p_visible());
		assertEquals("photo © Bob Stone",t_p[1].m_authorLabel.p_text());
		tap(t_p[1]);
		assertEquals(0,t_p[1].m_zoom);
		assertFalse(t_p[1].m_authorLabel.p_visible());
		tap(t_p[2]);
		c_Sprite t_help=t_s.m_picArea.m_helpButton;
		assertFalse(t_help.p_visible());
		tap(t_p[3]);
		assertEquals(1,t_p[3].m_state);
		assertTrue(t_help.p_visible());
		// it pulses: grows past its size within the next 5 s
		float t_h=t_help.p_height(),t_max=0;
		for(int t_i=0;t_i<400;t_i++){
			frame();
			t_max=Math.max(t_max,t_help.p_height());
		}
		assertTrue(t_max>t_h*1.1f);
	}

	@Test
	void spellingPaysShowsBravoAndNextAndUnlocksLevel2(){
		c_WordScene t_s=open(0);
		tap(t_s.m_helpPopup);
		c_TileArea t_t=t_s.m_tileArea;
		solve(t_s);
		// 10 points + 3 hidden pictures x 2
		assertEquals(16,c_Data.m_getCoinCount());
		assertEquals(16,t_s.m_coinCounter.p_value2());
		assertEquals(15,t_s.m_starEmitters[0].m_emittedParticleCount);
		assertTrue(t_t.m_bravoLabel.p_visible());
		assertTrue(t_t.m_nextButton.p_visible());
		// two words left > threshold 1: no unlock yet
		assertFalse(t_t.m_unlockLabel.p_visible());
		assertEquals(0,c_Data.m_getLevelStatus(1));
		tap(t_t.m_nextButton);
		assertEquals(1,t_s.m_wordIndex);
		assertEquals("SUN",t_s.m_word);
		assertFalse(t_t.m_nextButton.p_visible());
		assertFalse(t_s.m_helpPopup.p_visible());
		// One more picture shown leaves two hidden, so SUN pays 10 + 2 x 2 on top of 16, making
		// 30; with one word left the threshold is met and level 2 unlocks.
		tap(t_s.m_picArea.m_pictures[1]);
		solve(t_s);
		// last open picture 1: 10 + 2 x 2
		assertEquals(30,c_Data.m_getCoinCount());
		assertTrue(t_t.m_unlockLabel.p_visible());
		assertEquals(1,c_Data.m_getLevelStatus(1));
	}

	@Test
	void wrongFullWordBlinksIncompleteDoesNotAndWordTileGoesBack(){
		c_WordScene t_s=open(0);
		tap(t_s.m_helpPopup);
		c_WordArea t_w=t_s.m_wordArea;
		// Two of CAT's three places filled: an incomplete word neither blinks nor turns the bar
		// green.
		spell(t_s,1,0);
		assertNull(t_w.m_blinkTimer);
		assertFalse(t_w.m_isBarGreen);
		c_Place t_first=t_w.m_places.p_Get2(0);
		c_Tile t_a=t_first.m_tile;
		assertEquals("A",t_a.m_letter.p_text());
		tap(t_first);
		assertNull(t_first.m_tile);
		c_Place t_home=tray(t_s,1);
		assertSame(t_a,t_home.m_tile);
		assertEquals(t_home.p_x(),t_a.p_x(),0.01f);
		// sent back while still flying to the word: it settles in the tray
		press(t_home);
		tap(t_first);
		assertNull(t_first.m_tile);
		t_home=tray(t_s,1);
		assertEquals(t_home.p_y(),t_a.p_y(),0.01f);
		assertEquals(t_home.p_height(),t_a.p_height(),0.01f);
		// A refills the first place and T the last, making ACT: full but wrong.
		spell(t_s,1);
		press(tray(t_s,2));
		boolean t_green=false;
		for(int t_i=0;t_i<60;t_i++){
			frame();
			t_green|=t_w.m_isBarGreen;
		}
		assertTrue(t_green);
		assertNotNull(t_w.m_blinkTimer);
		// Once the blink is over the timer has left the action list, the status stays 0 and
		// nothing was paid.
		frames(1500);
		assertFalse(t_w.m_isBarGreen);
		assertFalse(t_w.m__actions.contains(t_w.m_blinkTimer));
		assertEquals(0,t_w.m_status);
		assertEquals(0,c_Data.m_getCoinCount());
	}

	@Test
	void trayLayoutRepeatsForAWord(){
		c_WordScene t_s=open(0);
		String t_first=layout(t_s);
		tap(t_s.m_helpPopup);
		tap(t_s.m_exitButton);// leaves through the back button
		assertEquals(t_first,layout(open(0)));
	}

	@Test
	void leavingSavesTheWordAndProgressSurvivesRestart(){
		c_WordScene t_s=open(0);
		tap(t_s.m_helpPopup);
		solve(t_s);
		tap(t_s.m_tileArea.m_nextButton);
		solve(t_s);
		tap(t_s.m_tileArea.m_nextButton);
		assertEquals(2,t_s.m_wordIndex);
		tap(t_s.m_picArea.m_pictures[1]);
		tap(t_s.m_picArea.m_pictures[2]);
		c_Data.m_setRated(true);
		key(27);
		assertNotNull(scene(c_LevelScene.class));
		assertEquals(2,c_Data.m_getLastOpenPic2(0,2));
		assertEquals(0,c_Data.m_getWordStatus(c_Data.m_getWordData(0,2)));
		restart();
		// No extra picture was shown on either word, so each paid 10 + 3 x 2 = 16.
		assertEquals(32,c_Data.m_getCoinCount());
		assertEquals(2,c_Data.m_getDoneCount(0));
		assertEquals(1,c_Data.m_getLevelStatus(1));
		assertTrue(c_Data.m_hasRated());
		t_s=open(0);
		assertEquals(2,t_s.m_wordIndex);
		c_Picture[] t_p=t_s.m_picArea.m_pictures;
		assertEquals(1,t_p[2].m_state);
		assertEquals(2,t_p[3].m_state);
	}

	@Test
	void dataRules() throws Exception{
		// next unsolved skips solved words and ends at the word count
		c_Data.m_updateWordStatus(0,1,1,3);
		c_Data.m_updateWordStatus(0,2,0,1);
		// The third argument is the status: word 1, set to 1, is skipped, so the search from 0
		// gives 2.
		assertEquals(0,c_Data.m_getNextUnsolved(0,-1));
		assertEquals(2,c_Data.m_getNextUnsolved(0,0));
		c_Data.m_updateWordStatus(0,2,1,1);
		// With words 1 and 2 solved it returns 3, the word count, and does not wrap back to
		// unsolved word 0.
		assertEquals(3,c_Data.m_getNextUnsolved(0,0));
		// "mug" (level 4, word 3) finds the data saved for its original "cup"
		c_JSONObject t_cup=new c_JSONObject().m_JSONObject_new();
		// s and l are the keys that getWordStatus and getLastOpenPic2 read back as 1 and 2.
		t_cup.p_AddPrim2("s",1);
		t_cup.p_AddPrim2("l",2);
		c_Data.m_data.p_AddItem("w_cup",t_cup);
		assertEquals(2,c_Data.m_getLastOpenPic2(3,2));
		assertEquals(1,c_Data.m_getWordStatus(c_Data.m_getWordData(3,2)));
		// the save is Base64 of the JSON XORed with the key read backwards
		c_Data.m_addCoins(42);
		c_Data.m_saveData();
		assertFalse(Files.readString(Path.of(System.getProperty("pics.saveFile"))).contains("w_cup"));
		byte[] t_b=java.util.Base64.getDecoder().decode(bb_director.g_sharedPreferences.p_GetItem2("data",""));
		String t_k=c_XORCipher.m_key,t_json="";
		for(int t_i=0;t_i<t_b.length;t_i++){
			// Byte i pairs with key character length-1-(i mod length): with a 5-character key,
			// bytes 0 to 4 use characters 4 to 0 and byte 5 uses character 4 again.
			t_json+=(char)(t_b[t_i]^t_k.charAt(t_k.length()-1-t_i%t_k.length()));
		}
		assertEquals(c_Data.m_data.p_ToJSONString(),t_json);
		restart();
		assertEquals(42,c_Data.m_getCoinCount());
		// Both the hand-set statuses and the cup entry come back, as they live in c_Data.m_data,
		// which the save writes whole.
		assertEquals(3,c_Data.m_getNextUnsolved(0,0));
		assertEquals(2,c_Data.m_getLastOpenPic2(3,2));
	}
}
