/*
 * Holds the small UI font that bbInit assigns and labels use for secondary text.
 */
package com.valritor.pics;

class bb_uigraphics{
	static c_Font g_smallFont;
}
