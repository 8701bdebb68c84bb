package com.valritor.pics;

// Stand-in for the app store's product record.
class c_Product{
	String m_sku;
	c_Product m_Product_new(){
		return this;
	}
}
