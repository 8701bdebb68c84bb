/*
 * An empty class whose constructor returns the instance; it holds no state.
 */
package com.valritor.pics;

class c_IComparator{
	public final c_IComparator m_IComparator_new(){
		return this;
	}
}
