/*
 * Holds static string arrays, which stay null until assigned.
 */
package com.valritor.pics;

class c_TextManager
{
	/**
	 * Assigned by bb_.bbInit.
	 */
	static String[] m_hbBigText;
	static String[] m_hbSmallText;
	static String[] m_bravoText;
	static String[] m_iapMsg;
}
