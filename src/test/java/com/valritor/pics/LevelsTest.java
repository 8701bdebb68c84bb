/*
 * Checks the level screen reached from the title: the status on each tile, which word a tap opens,
 * and how the carousel tells taps from drags and keeps its scroll within limits.
 */
package com.valritor.pics;

import static org.junit.jupiter.api.Assertions.*;
import org.junit.jupiter.api.Test;

class LevelsTest extends GameHarness{
	static c_Carousel levels(){
		tap(scene(c_TitleScene.class).m_playButton);
		return scene(c_LevelScene.class).m_carousel;
	}
	static c_Node2d tile(int t_l){
		return scene(c_LevelScene.class).m_carousel.m_tiles.p_Get2(t_l);
	}
	static String status(int t_l){
		// The status label is the tile's third child.
		return ((c_Label)tile(t_l).m__children.get(2)).p_text();
	}
	static void assertWord(int t_l,int t_j,boolean t_revisiting){
		c_WordScene t_w=scene(c_WordScene.class);
		assertEquals(t_l,t_w.m_level);
		assertEquals(t_j,t_w.m_wordIndex);
		assertEquals(t_revisiting,t_w.m_isRevisiting);
	}
	/** Presses at (240,y), moves by dx,dy over n frames, waits hold ms, releases. */
	static void drag(float t_y,float t_dx,float t_dy,int t_n,int t_hold){
		bb_input.g_Press(240,t_y);
		frame();
		for(int t_i=1;t_i<=t_n;t_i++){
			// Each move covers an equal share, so the last frame reaches the full dx, dy.
			bb_input.g_Move(240+t_dx*t_i/t_n,t_y+t_dy*t_i/t_n);
			frame();
		}
		frames(t_hold);
		bb_input.g_Release();
		frame();
	}
	@Test
	void playListsLevelsAndLevelOneStartsItsFirstWord(){
		assertEquals(c_Data.m_words.length,levels().m_tiles.p_Size());
		assertEquals("0 / 3 words",status(0));
		assertEquals("locked",status(1));
		// Key 27, the ASCII escape code, goes back to the title.
		key(27);
		assertNotNull(scene(c_TitleScene.class));
		levels();
		tap(tile(0));
		assertWord(0,0,false);
	}
	@Test
	void tapsStartTheNextUnsolvedWordRevisitFinishedLevelsAndIgnoreLocked(){
		c_Data.m_unlockLevel(1);
		c_Data.m_unlockLevel(2);
		// A third argument of 1 marks a word solved. Level 1 has words 0 and 2 solved, level 2 has
		// all three, and level 3 stays locked despite a solved word.
		c_Data.m_updateWordStatus(1,0,1,0);
		c_Data.m_updateWordStatus(1,1,0,2);
		c_Data.m_updateWordStatus(1,2,1,0);
		for(int t_j=0;t_j<3;t_j++){
			c_Data.m_updateWordStatus(2,t_j,1,0);
		}
		c_Data.m_updateWordStatus(3,0,1,0);
		c_Data.m_saveData();
		restart();
		levels();
		assertEquals("2 / 3 words",status(1));
		assertEquals("3 / 3 words",status(2));
		assertEquals("locked",status(3));
		// A tap on a locked tile leaves the level list showing.
		tap(tile(3));
		assertNotNull(scene(c_LevelScene.class));
		tap(tile(1));
		// Level 1 opens its first unsolved word, word 1. Fully solved level 2 restarts at word 0
		// as a revisit.
		assertWord(1,1,false);
		restart();
		levels();
		tap(tile(2));
		assertWord(2,0,true);
	}
	@Test
	void carouselTellsTapFromDragAndKeepsWithinItsLimits(){
		c_Carousel t_c=levels();
		float t_y=tile(0).p_toScene(0,0).m_y+20;
		// The lowest scroll position is the carousel height less the height of all tiles. It is
		// negative when the list is longer than the view.
		float t_back=t_c.p_height()-c_Data.m_words.length*tile(0).p_height();
		assertTrue(t_back<0);
		// A slow drag past the threshold scrolls by the full drag and taps nothing.
		drag(t_y,0,-(bb_director.g_scrollThreshold+40),4,100);
		assertEquals(-(bb_director.g_scrollThreshold+40),t_c.p_getScrollPosition(),0.01f);
		assertNotNull(scene(c_LevelScene.class));
		// Dragging far either way clamps at the limits.
		drag(400,0,-1000,10,100);
		assertEquals(t_back,t_c.p_getScrollPosition(),0.01f);
		drag(200,0,1000,10,100);
		assertEquals(0,t_c.p_getScrollPosition(),0.01f);
		// A flick coasts past where it was let go and stops at the limit.
		drag(500,0,-150,2,0);
		// On release the list has already moved at least the 150 px dragged, and coasting carries
		// it on.
		assertTrue(t_c.p_getScrollPosition()<=-150);
		frames(2000);
		assertEquals(t_back,t_c.p_getScrollPosition(),0.01f);
		// Once the list stops at the limit, the coasting action is gone.
		assertTrue(t_c.m_scrollLayer.m__actions.isEmpty());
		drag(200,0,150,2,0);
		frames(2000);
		assertEquals(0,t_c.p_getScrollPosition(),0.01f);
		assertTrue(t_c.m_scrollLayer.m__actions.isEmpty());
		// A short press, even one moved across the strip, is a tap on the tile under it.
		drag(t_y+10,60,bb_director.g_scrollThreshold-1,2,0);
		frames(1200);
		// Level 0 opens at its first word.
		assertWord(0,0,false);
	}
}
