/*
 * Checks the title screen through GameHarness: its button labels and visibility, that coins and
 * unlocked levels saved before restart() come back and bring the reset button, that the sound
 * button flips both the sound manager and its own label, and that both the exit button and key 27
 * set bb_app.g__ended.
 */
package com.valritor.pics;

import static org.junit.jupiter.api.Assertions.*;
import org.junit.jupiter.api.Test;

class StartTest extends GameHarness{
	@Test
	void startsOnTheTitleMenuWithSavedProgress(){
		c_TitleScene t_title=scene(c_TitleScene.class);
		assertEquals("PLAY",t_title.m_playButton.m_label.p_text());
		assertEquals("SOUND OFF",t_title.m_soundButton.m_label.p_text());
		assertTrue(t_title.m_exitButton.p_visible());
		assertNull(t_title.m_resetButton);
		c_Data.m_addCoins(42);
		for(int t_l=1;t_l<bb_std_lang.length(c_Data.m_words);t_l++){
			c_Data.m_unlockLevel(t_l);
		}
		c_Data.m_saveData();
		restart();
		assertEquals(42,c_Data.m_getCoinCount());
		assertNotNull(scene(c_TitleScene.class).m_resetButton);
	}
	@Test
	void soundButtonFlipsSoundAndItsLabel(){
		c_TitleScene t_title=scene(c_TitleScene.class);
		tap(t_title.m_soundButton);
		assertFalse(bb_director.g_soundManager.p_soundEnabled2());
		assertEquals("SOUND ON",t_title.m_soundButton.m_label.p_text());
		tap(t_title.m_soundButton);
		assertTrue(bb_director.g_soundManager.p_soundEnabled2());
		assertEquals("SOUND OFF",t_title.m_soundButton.m_label.p_text());
	}
	@Test
	void exitCrossAndEscapeEndTheProgram(){
		tap(scene(c_TitleScene.class).m_exitButton);
		assertTrue(bb_app.g__ended);
		restart();
		// Cleared by hand so the key check cannot pass on the flag left by the tap.
		bb_app.g__ended=false;
		key(27);
		assertTrue(bb_app.g__ended);
	}
}
