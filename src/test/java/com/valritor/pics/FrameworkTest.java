/*
 * Checks engine parts one at a time: node sizing and child scaling, coordinate conversion, action
 * lifecycles, tween end points, acceleration, scene swapping and draw order, and the emitter cap.
 * Nodes from node() append their name to a shared log when drawn. When updated, they append their
 * name plus whether their scene is the current one. Each test clears that log before reading it.
 */
package com.valritor.pics;

import static org.junit.jupiter.api.Assertions.*;
import org.junit.jupiter.api.Test;

/** The scene-graph rules the jobs rest on, driven node by node. */
class FrameworkTest{
	static StringBuilder g_log=new StringBuilder();
	static c_Node2d node(String t_name,float t_w,float t_h){
		c_Node2d t_n=new c_Node2d(){
			void p_drawContent(){
				g_log.append(t_name);
			}
			public void p_update(int t_ms){
				g_log.append(t_name+(bb_director.g_currentScene==p_scene()));
				super.p_update(t_ms);
			}
		};
		t_n.p_setSize(t_w,t_h,true,true);
		return t_n;
	}
	@Test
	void setSizeScalesChildrenOnlyWhenAsked(){
		c_Node2d t_p=node("",100,50),t_c=node("",10,4),t_g=node("",2,2);
		t_p.p_addChild(t_c);
		t_c.p_addChild(t_g);
		t_c.p_setPosition(20,10);
		t_g.p_setPosition(5,1);
		c_Font t_f=new c_Font().m_Font_new("SansSerif",0,20);
		c_Label t_l=new c_Label().m_Label_new("AB",t_f,0.5f,1,false,false,0,0,"");
		t_p.p_addChild(t_l);
		// Doubling the parent from 100x50 doubles everything below it: the child moves from
		// (20,10) to (40,20) and grows from 10x4 to 20x8. The grandchild moves from (5,1) to
		// (10,2) and grows to 4x4. The label's 0.5 scale becomes 1, so its height equals the
		// font's text height.
		t_p.p_setSize(200,100,true,true);
		assertArrayEquals(new float[]{40,20,20,8,10,2,4,4,1},new float[]{t_c.p_x(),t_c.p_y(),t_c.p_width(),t_c.p_height(),t_g.p_x(),t_g.p_y(),t_g.p_width(),t_g.p_height(),t_l.p_height()/t_f.p_TextHeight()});
		// Setting text resizes the label to the text's own size in the font.
		t_l.p_setText2("ABCDEFG","");
		assertEquals(t_f.p_TextWidth("ABCDEFG"),t_l.p_width(),0.01f);
		assertEquals(t_f.p_TextHeight(),t_l.p_height(),0.01f);
		// With both flags false, the children keep their positions and sizes.
		t_p.p_setSize(50,50,false,false);
		assertArrayEquals(new float[]{40,20,20,8},new float[]{t_c.p_x(),t_c.p_y(),t_c.p_width(),t_c.p_height()});
	}
	@Test
	void conversionAndHitTestsFollowAnchorsAndRotation(){
		c_Node2d t_p=node("",100,100),t_c=node("",60,10);
		t_p.p_setAnchorPoint(0.2f,0.7f);
		t_p.p_setPosition(200,200);
		t_p.p_setAngle(30);
		t_c.p_setPosition(20,70);
		t_c.p_setAngle(60);
		t_p.p_addChild(t_c);
		// 90 degrees clockwise in all: the child's right end points down the screen.
		c_Point t_s=t_c.p_toScene(60,5);
		assertEquals(200,t_s.m_x,0.01f);
		assertEquals(230,t_s.m_y,0.01f);
		// A round trip through both frames returns the starting point.
		c_Point t_l=t_c.p_toLocal(t_p.p_toScene(7,9).m_x,t_p.p_toScene(7,9).m_y);
		c_Point t_back=t_p.p_toLocal(t_c.p_toScene(t_l.m_x,t_l.m_y).m_x,t_c.p_toScene(t_l.m_x,t_l.m_y).m_y);
		assertEquals(7,t_back.m_x,0.01f);
		assertEquals(9,t_back.m_y,0.01f);
		// Point (200,225) lies 25 px along the child's length and is inside. Point (225,200) lies
		// 25 px across its 10 px thickness and is outside.
		assertTrue(t_c.p_containsPoint(200,225));
		assertFalse(t_c.p_containsPoint(225,200));
	}
	@Test
	void actionsEndWithCallbacksThatChangeTheActions(){
		c_Node2d t_n=node("",10,10);
		int[] t_done=new int[3];
		c_FadeAction t_fade=new c_FadeAction().m_FadeAction_new(0,1,(a,n)->t_done[2]++);
		t_n.p_addAction(new c_MoveToAction().m_MoveToAction_new(t_n,10,0,1000,(a,n)->{
			t_done[0]++;
			n.p_removeAction(t_fade);
			n.p_addAction(new c_ScaleAction().m_ScaleAction_new(2,100,(b,m)->t_done[1]++,0));
		}));
		t_n.p_addAction(t_fade);
		// The move ends on the first 16 ms step. Its callback removes the fade before the fade has
		// run, leaving alpha at 1, and adds a scale.
		t_n.p_update(16);
		assertEquals(1,t_done[0]);
		assertEquals(1.0f,t_n.p_alpha());
		for(int t_i=0;t_i<10;t_i++){
			t_n.p_update(16);
		}
		// The fade's callback never runs. The 100 ms scale ends within the next 160 ms and doubles
		// the width to 20.
		assertArrayEquals(new int[]{1,1,0},t_done);
		assertEquals(20,t_n.p_width(),0.001f);
		assertEquals(10,t_n.p_x());
		c_TimerAction t_timer=new c_TimerAction().m_TimerAction_new(100,0,(a,n)->t_done[2]++,true);
		t_n.p_addAction(t_timer);
		for(int t_i=0;t_i<10;t_i++){
			t_n.p_update(50);
		}
		// A repeating 100 ms timer over 10 steps of 50 ms fires 5 times and stays attached.
		assertEquals(5,t_done[2]);
		assertTrue(t_n.m__actions.contains(t_timer));
	}
	@Test
	void easesStartAtBAndEndAtBPlusC(){
		for(int t_type:new int[]{0,22,23,25,26}){
			// Every type starts at b = 3 at time 0 and ends at b + c = 8 at the full duration.
			assertEquals(3,bb_tweening.g_Tweening(t_type,0,3,5,200),1e-4f,"type "+t_type);
			assertEquals(8,bb_tweening.g_Tweening(t_type,200,3,5,200),1e-4f,"type "+t_type);
		}
		// Type 23 rises above the end value late in the run, while type 22 dips below the start
		// early in it.
		assertTrue(bb_tweening.g_Tweening(23,150,3,5,200)>8);
		assertTrue(bb_tweening.g_Tweening(22,50,3,5,200)<3);
		// Type 25 at 140 ms equals the end value less type 26 at 60 ms, so one curve is the other
		// reflected in both time and value.
		assertEquals(8-bb_tweening.g_Tweening(26,60,0,5,200),bb_tweening.g_Tweening(25,140,3,5,200),1e-4f);
	}
	@Test
	void accelerationCoastsToAStopOrABound(){
		c_Node2d t_n=node("",10,10);
		int[] t_done=new int[1];
		c_AccelerateAction t_a=new c_AccelerateAction().m_AccelerateAction_new(0,0,(a,n)->t_done[0]++);
		t_n.m_speed.m_x=-600;
		// The speed bound stops x speed at 0 instead of letting it turn positive. From -600 with
		// 400, the node coasts about 600 squared over 2 times 400 = 450 px.
		t_a.p_init4(400,0);
		t_a.p_setSpeedBounds(-2e6f,-2e6f,0,2e6f);
		t_n.p_addAction(t_a);
		float t_last=1;
		for(int t_i=0;t_i<200 && t_done[0]==0;t_i++){
			t_n.p_update(16);
			assertTrue(t_n.m_speed.m_x<=0 && t_n.p_x()<=t_last);
			t_last=t_n.p_x();
		}
		assertEquals(0,t_n.m_speed.m_x);
		assertEquals(-450,t_n.p_x(),10);
		t_n.m_speed.m_y=600;
		t_a.p_init4(0,-100);
		t_a.p_setSpeedBounds(-2e6f,0,2e6f,2e6f);
		// The y bound of 100 stops the second run at exactly y 100 within 20 frames. The action
		// then leaves the list, and its callback has run twice in all.
		t_a.p_setPositionBounds(-2e6f,-2e6f,2e6f,100);
		t_n.p_addAction(t_a);
		for(int t_i=0;t_i<20;t_i++){
			t_n.p_update(16);
		}
		assertEquals(100,t_n.p_y());
		assertEquals(2,t_done[0]);
		assertTrue(t_n.m__actions.isEmpty());
	}
	@Test
	void directorSwapsScenesAfterTheFrameAndDrawsByZ(){
		c_Scene t_b=new c_Scene().m_Scene_new();
		c_Scene t_a=new c_Scene(){
			public boolean p_receiveInput(){
				bb_director.g_replaceScene(t_b,false,false);
				return false;
			}
		}.m_Scene_new();
		t_a.p_addChild(node("a",1,1));
		t_b.p_addChild2(node("w",1,1),2);
		t_b.p_addChild2(node("x",1,1),0);
		c_Node2d t_y=node("y",1,1);
		t_b.p_addChild2(t_y,1);
		t_b.p_addChild2(node("z",1,1),1);
		bb_director.g_replaceScene(t_a,false,false);
		g_log.setLength(0);
		// The scene is replaced during input, yet that frame still updates the old scene's child
		// as current ("atrue"). The swap to t_b only shows once g_update returns.
		bb_director.g_update();
		assertSame(t_b,bb_director.g_currentScene);
		assertEquals("atrue",g_log.toString());
		t_y.p_setZOrder(2);
		g_log.setLength(0);
		bb_director.g_render();
		// Drawing runs in ascending z, with ties in insertion order. Raising y to z 2 places it
		// after w, which already had z 2.
		assertEquals("xzwy",g_log.toString());
	}
	@Test
	void emitterBurstsItsCapThenStops(){
		c_Emitter t_e=new c_Emitter().m_Emitter_new(c_ImageManager.m_getCached("star.png",1),null,null,true);
		t_e.p_setParticleSize(20,0.5f);
		t_e.p_setEmissionRate(2000,0);
		t_e.p_setParticleSpeed(80,40);
		t_e.p_setParticleLifespan(1,0);
		t_e.m_maxEmittedParticles=15;
		t_e.p_cacheParticles(15);
		for(int t_burst=0;t_burst<2;t_burst++){
			// Before each burst an update leaves nothing live: at first nothing has been emitted,
			// and later the previous particles have outlived their 1 s lifespan.
			t_e.p_update(16);
			assertEquals(0,live(t_e));
			t_e.m_emittedParticleCount=0;
			t_e.m_emitting=true;
			for(int t_i=0;t_i<10;t_i++){
				t_e.p_update(16);
				// At 2000 per second, a single 16 ms step already reaches the cap of 15, and the
				// count holds there for 160 ms. Emitting has then switched itself off.
				assertEquals(15,live(t_e));
			}
			assertFalse(t_e.m_emitting);
			for(int t_i=0;t_i<60;t_i++){
				t_e.p_update(16);
			}
		}
		// Particles are reused from the cache of 15, which never grows.
		assertEquals(15,t_e.m_particles.length);
	}
	static int live(c_Emitter t_e){
		int t_n=0;
		for(c_Particle t_p:t_e.m_particles){
			t_n+=t_p.m_life>0?1:0;
		}
		return t_n;
	}
}
