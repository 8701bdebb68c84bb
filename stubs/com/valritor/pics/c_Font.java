// Stand-in for the engine's bitmap fonts: an AWT font, measured on an offscreen picture so it
// works headless.
package com.valritor.pics;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

class c_Font{
	static final java.awt.Graphics2D m__measure=new BufferedImage(1,1,BufferedImage.TYPE_INT_RGB).createGraphics();
	Font m_font;
	FontMetrics m_metrics;
	c_Font m_Font_new(String t_family,int t_style,int t_size){
		m_font=new Font(t_family,t_style,t_size);
		m_metrics=m__measure.getFontMetrics(m_font);
		return this;
	}
	float p_TextWidth(String t_text){
		return m_metrics.stringWidth(t_text);
	}
	// Line height, the same for every text.
	float p_TextHeight(){
		return m_metrics.getHeight();
	}
}
