// Stand-in for the app's native helper: the wall clock, and the safe-area insets (top, bottom) of a
// phone screen, none on a desktop.
package com.valritor.pics;

class nuts{
	static int nativeTimeMs(){
		return (int)System.currentTimeMillis();
	}
	static float[] getSafeAreaInsets(){
		return new float[]{0.0f,0.0f};
	}
}
