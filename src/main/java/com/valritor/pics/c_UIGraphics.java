/*
 * Lazily loaded safe-area insets: the first read fetches them from nuts, with top at index 0 and
 * bottom at index 1.
 */
package com.valritor.pics;

class c_UIGraphics
{
	static float[] m_SAFE_MARGINS;
	public static float m_SAFE_TOP(){
		// While the array is empty, each read refetches it.
		if(bb_std_lang.length(m_SAFE_MARGINS)==0){
			m_initSafeMargins();
		}
		return c_UIGraphics.m_SAFE_MARGINS[0];
	}
	public static float m_SAFE_BOTTOM(){
		if(bb_std_lang.length(m_SAFE_MARGINS)==0){
			m_initSafeMargins();
		}
		return c_UIGraphics.m_SAFE_MARGINS[1];
	}
	public static void m_initSafeMargins(){
		c_UIGraphics.m_SAFE_MARGINS=nuts.getSafeAreaInsets();
	}
}
