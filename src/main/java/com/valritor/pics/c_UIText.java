/*
 * Static string tables for cancelled, error and iapMsg texts; none is initialized here.
 */
package com.valritor.pics;

class c_UIText
{
	static String m_cancelled[];
	static String m_error[];
	static String m_iapMsg[][];
}
