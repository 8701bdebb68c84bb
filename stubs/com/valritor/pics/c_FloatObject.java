// Stand-in for the standard library's boxed float.
package com.valritor.pics;

class c_FloatObject{
	float m_value;
}
