// Stand-in for the phone's app store: every purchase comes back with m_answer, 2 (not paid) unless
// a test sets another.
package com.valritor.pics;

class c_AppStore{
	static int m_answer=2;
	static int m_buy(String t_sku){
		return m_answer;
	}
}
