// Stand-in for the house-ad service: one ad for another app, offered until it is visited or
// snoozed (for the rest of the run).
package com.valritor.pics;

class c_AdManager{
	boolean m_done;
	c_AdManager m_AdManager_new(){
		return this;
	}
	boolean p_chooseNextAd(){
		return !m_done;
	}
	String p_adTitle(){
		return "MORE WORDS";
	}
	String p_adText(){
		return "Try our other word game and get 25 free coins!";
	}
	int p_adCoins(){
		return 25;
	}
	String p_appId(){
		return "com.valritor.words";
	}
	void p_setAdClicked(){
		m_done=true;
	}
	void p_snoozeAd(){
		m_done=true;
	}
}
