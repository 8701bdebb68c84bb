package com.valritor.pics;

// Stand-in for the standard library's boxed float.
class c_FloatObject{
	float m_value;
}
