/*
 * Builds dialogs as scene nodes. The constructor lays out background, shadow, header, title and
 * close button in the popup's own frame, and subclasses then call p_setText and p_addButtons.
 * p_receiveInput turns a touch into p_press, which plays a click, hides the popup and passes the
 * index to the callback. Every size is a fraction of the width and height given at construction,
 * so each layout scales with the dialog. p_show restores that stored size before each appearance,
 * because the pop-in scale action changes it.
 */
package com.valritor.pics;

/**
 * Dialog base: sticky-note background, header with title and a close cross, an optional message
 * and an optional column of buttons. A tap on the cross reports -1, a button its index.
 */
class c_Popup extends c_Node2d
{
	c_Sprite m_headerBg=null;
	c_Label m_title=null;
	c_Sprite m_closeButton=null;
	c_IDialogCallback m_callback=null;
	c_Node2d[] m_row=new c_Node2d[0];
	c_Label[] m_lines=new c_Label[0];
	float m_w=.0f;
	float m_h=.0f;
	public final c_Popup m_Popup_new(float t_w,float t_h,String t_title,c_IDialogCallback t_cb){
		super.m_Node2d_new();
		// The size is set before any child is added, because m_addSprite centres each new child
		// using the parent's current width and height.
		p_setSize(t_w,t_h,true,true);
		m_w=t_w;
		m_h=t_h;
		m_callback=t_cb;
		m_addSprite(this,"bg_tile_white.png",t_w,t_h,0).p_setColor2(c_ImageManager.m_COLOR_STICKY_NOTE);
		// z -1 draws the shadow before the z 0 background, and its 5% extra size lets it show
		// around the edges.
		m_addSprite(this,"shadow_square.png",t_w*1.05f,t_h*1.05f,-1);
		// For example, a 400 px tall dialog gets a 72 px header.
		float t_hh=t_h*0.18f;
		m_headerBg=m_addSprite(this,"header_bg.png",t_w,t_hh,0);
		// m_addSprite centred the header; re-anchoring at the top-left and placing it at the
		// origin makes it span the top edge.
		m_headerBg.p_setAnchorPoint(.0f,.0f);
		m_headerBg.p_setPosition(.0f,.0f);
		// The title is 60% of the header tall and centred in it, with its width capped at the
		// dialog width less 2.2 header heights. For a 300 px wide dialog with a 72 px header, that
		// cap is 141.6 px, which leaves room for the cross.
		m_title=m_addLabel(this,t_title,bb_.g_comicFont,t_hh*0.6f,t_w-t_hh*2.2f,t_w*0.5f,t_hh*0.5f);
		m_closeButton=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("button_round_orange.png",1));
		c_Sprite t_cross=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached("cross.png",1));
		// The cross is sized to 40% of the button's native height and added before the button is
		// resized, so the resize below carries the cross with it.
		t_cross.p_resizeBy2(m_closeButton.p_height()*0.4f/t_cross.p_height(),true,true);
		t_cross.p_setPosition(m_closeButton.p_width()*0.5f,m_closeButton.p_height()*0.5f);
		m_closeButton.p_addChild(t_cross);
		m_closeButton.p_resizeBy2(t_hh*0.8f/m_closeButton.p_height(),true,true);
		// The button ends at 0.8 header heights tall, centred 0.55 header heights in from the
		// right edge and halfway down the header.
		m_closeButton.p_setPosition(t_w-t_hh*0.55f,t_hh*0.5f);
		p_addChild(m_closeButton);
		return this;
	}
	/**
	 * Builds only the bare node, with no background, header, title or close button.
	 */
	public final c_Popup m_Popup_new2(){
		super.m_Node2d_new();
		return this;
	}
	/**
	 * The parent must already have its final size, because the sprite is centred from it. t_z sets
	 * draw order among siblings, with lower values drawn first.
	 */
	public static c_Sprite m_addSprite(c_Node2d t_parent,String t_image,float t_w,float t_h,int t_z){
		c_Sprite t_s=new c_Sprite().m_Sprite_new(c_ImageManager.m_getCached(t_image,1));
		t_s.p_setSize(t_w,t_h,true,true);
		t_s.p_setPosition(t_parent.p_width()*0.5f,t_parent.p_height()*0.5f);
		t_parent.p_addChild2(t_s,t_z);
		return t_s;
	}
	/**
	 * Scales uniformly by the smaller ratio, so the node is exactly t_h tall unless that would
	 * make it wider than t_maxW. For example, a 100x20 node with t_h 10 and t_maxW 40 gets
	 * min(0.5, 0.4) = 0.4 and becomes 40x8.
	 */
	public static void m_fit(c_Node2d t_n,float t_h,float t_maxW){
		t_n.p_resizeBy2(bb_math.g_Min2(t_h/t_n.p_height(),t_maxW/t_n.p_width()),true,true);
	}
	public static c_Label m_addLabel(c_Node2d t_parent,String t_text,c_Font t_font,float t_h,float t_maxW,float t_x,float t_y){
		c_Label t_l=new c_Label().m_Label_new(t_text,t_font,1.0f,1,false,false,.0f,.0f,"");
		m_fit(t_l,t_h,t_maxW);
		t_l.p_setPosition(t_x,t_y);
		t_parent.p_addChild(t_l);
		return t_l;
	}
	/**
	 * Lays the message out between the header and t_bottom: lines split on "\n", wrapped to the
	 * width less t_margin at each side, shrunk until they all fit. Labels are reused.
	 */
	public final void p_setText(String t_msg,float t_margin,float t_bottom){
		c_Font t_font=bb_uigraphics.g_smallFont;
		float t_top=m_headerBg.p_bottom();
		float t_maxW=p_width()*(1.0f-2.0f*t_margin);
		// The divide by 0.9 cancels the first shrink in the loop, so the first try uses a line
		// height of 9% of the dialog height: 36 px for a 400 px dialog.
		float t_lh=p_height()*0.09f/0.9f;
		java.util.ArrayList<String> t_out;
		do{
			t_lh*=0.9f;
			// This scale converts the font's own pixel widths into widths at the trial line
			// height.
			float t_scale=t_lh/t_font.p_TextHeight();
			t_out=new java.util.ArrayList<String>();
			for(String t_par:bb_std_lang.split(t_msg,"\n")){
				String t_line="";
				for(String t_word:bb_std_lang.split(t_par," ")){
					String t_try=t_line.length()==0?t_word:t_line+" "+t_word;
					// This is greedy wrapping. A word is moved to a new line only if the current
					// line already has text, so a single word wider than t_maxW stays alone on an
					// overlong line.
					if(t_line.length()>0 && t_font.p_TextWidth(t_try)*t_scale>t_maxW){
						t_out.add(t_line);
						t_try=t_word;
					}
					t_line=t_try;
				}
				t_out.add(t_line);
			}
		}while(t_out.size()*t_lh*1.2f>t_bottom-t_top && t_lh>1.0f);
		int t_n=t_out.size();
		// Everything is hidden first and only the first t_n labels are shown again, so labels left
		// over from a longer earlier message stay hidden.
		for(c_Label t_l:m_lines){
			t_l.p_visible2(false);
		}
		// The array only grows. Existing labels are kept and new ones are created with empty text,
		// because every used label gets its text and size just below.
		if(m_lines.length<t_n){
			int t_old=m_lines.length;
			m_lines=java.util.Arrays.copyOf(m_lines,t_n);
			for(int t_i=t_old;t_i<t_n;t_i=t_i+1){
				m_lines[t_i]=m_addLabel(this,"",t_font,t_lh,p_width(),.0f,.0f);
				m_lines[t_i].p_setColor2(c_ImageManager.m_COLOR_DARK_GREY);
			}
		}
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			c_Label t_l=m_lines[t_i];
			t_l.p_setText2(t_out.get(t_i),"");
			// The height is fitted again after each text change, because p_setText2 resizes the
			// label to its new text.
			t_l.p_resizeBy2(t_lh/t_l.p_height(),true,true);
			// Rows are centred on the midpoint of the band. With t_n = 3, row offsets are -1, 0
			// and +1 times 1.2 line heights.
			t_l.p_setPosition(p_width()*0.5f,(t_top+t_bottom)*0.5f+(t_i-(t_n-1)*0.5f)*t_lh*1.2f);
			t_l.p_visible2(true);
		}
	}
	/**
	 * A column of buttons, evenly spread from t_top down to the bottom; a tap on one reports its
	 * index.
	 */
	public final void p_addButtons(String[] t_labels,float t_top){
		int t_n=bb_std_lang.length(t_labels);
		// The space from t_top down to the bottom is split into equal slots, one per button.
		float t_slot=(p_height()-t_top)/(float)(t_n);
		// m_row is replaced, so p_receiveInput tests only the buttons from the latest call.
		m_row=new c_Node2d[t_n];
		for(int t_i=0;t_i<t_n;t_i=t_i+1){
			c_ButtonWithShadow t_b=new c_ButtonWithShadow().m_ButtonWithShadow_new(t_labels[t_i],t_i==0?c_ImageManager.m_COLOR_BRIGHTS_GREEN:c_ImageManager.m_COLOR_BRIGHTS_ORANGE);
			// Each button is at most 70% of its slot and 15% of the dialog tall, and at most 80%
			// of the dialog wide. For a 400 px dialog with t_top 200 and two buttons, the slot is
			// 100, so each button is min(70, 60) = 60 px tall, centred at y 245 and y 345.
			m_fit(t_b,bb_math.g_Min2(t_slot*0.7f,p_height()*0.15f),p_width()*0.8f);
			t_b.p_setPosition(p_width()*0.5f,t_top+t_slot*(t_i+0.45f));
			p_addChild(t_b);
			m_row[t_i]=t_b;
		}
	}
	public final void p_show(boolean t_show){
		// Cancelling any running pop-in and restoring the stored size keeps repeated calls from
		// compounding the scale.
		p_removeAllActions();
		p_setSize(m_w,m_h,true,true);
		p_visible2(t_show);
		if(t_show){
			// Pops in from a tenth of the size.
			p_resizeBy2(0.1f,true,true);
			// This grows back by a factor of 10 over 250 ms. Tween 23 passes beyond its end value
			// before settling, so the dialog overshoots briefly.
			p_addAction(new c_ScaleAction().m_ScaleAction_new(10.0f,250,null,23));
		}
	}
	public final void p_press(int t_index){
		bb_director.g_soundManager.p_playSound(0,-1,1.0f);
		// The popup is hidden before the callback runs, so the callback can show it, or another
		// dialog, again.
		p_show(false);
		if(m_callback!=null){
			// The callback receives the popup itself, so one callback can tell several dialogs
			// apart.
			m_callback.p_onButtonPressed(this,t_index);
		}
	}
	public boolean p_receiveInput(){
		// Input is read only on the frame the touch lands. The close cross is checked before the
		// buttons, and true means the touch was used.
		if(bb_input.g_TouchHit(0)!=0){
			float t_x=bb_input.g_TouchX(0);
			float t_y=bb_input.g_TouchY(0);
			if(m_closeButton.p_containsPoint(t_x,t_y)){
				p_press(-1);
				return true;
			}
			for(int t_i=0;t_i<m_row.length;t_i=t_i+1){
				if(m_row[t_i].p_containsPoint(t_x,t_y)){
					p_press(t_i);
					return true;
				}
			}
		}
		return false;
	}
}
