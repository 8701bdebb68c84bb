package com.valritor.pics;

// Stand-in for the engine's audio module: the desktop build plays nothing.
class bb_audio{
	static void g_PlaySound(int t_id,int t_channel){
	}
}
