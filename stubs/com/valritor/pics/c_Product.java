// Stand-in for the app store's product record.
package com.valritor.pics;

class c_Product{
	String m_sku;
	c_Product m_Product_new(){
		return this;
	}
}
