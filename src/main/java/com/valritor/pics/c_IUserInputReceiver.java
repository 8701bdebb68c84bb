/*
 * Implemented by anything that reads input each frame; c_LevelScene returns true after acting on
 * input.
 */
package com.valritor.pics;

interface c_IUserInputReceiver{
	boolean p_receiveInput();
}
