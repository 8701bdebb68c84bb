// Stand-in for the engine's application base class: the game overrides its three hooks.
package com.valritor.pics;

class c_App{
	c_App m_App_new(){
		bb_app.g__app=this;
		return this;
	}
	int p_OnCreate(){
		return 0;
	}
	int p_OnUpdate(){
		return 0;
	}
	int p_OnRender(){
		return 0;
	}
}
