package com.valritor.pics;

/**
 * Passes every sound through one switch: p_playSound plays the given id on the given channel only
 * while sound is enabled.
 */
class c_SoundManager{
	boolean m__enabled=true;
	public final c_SoundManager m_SoundManager_new(){
		return this;
	}
	void p_playSound(int t_id,int t_channel,float t_volume){
		if(m__enabled){
			bb_audio.g_PlaySound(t_id,t_channel);
		}
	}
	void p_soundEnabled(boolean t_on){
		m__enabled=t_on;
	}
	boolean p_soundEnabled2(){
		return m__enabled;
	}
}
