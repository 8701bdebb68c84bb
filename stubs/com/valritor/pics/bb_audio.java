// Stand-in for the engine's audio module: the desktop build plays nothing.
package com.valritor.pics;

class bb_audio{
	static void g_PlaySound(int t_id,int t_channel){
	}
}
