/*
 * Runs a store purchase in one call. Result 0 credits the pack's coins and saves at once, so they
 * survive a restart. The listener then receives every result code, with a new empty product.
 */
package com.valritor.pics;

/**
 * Sends purchases to the store and credits the coins of a paid pack before telling the listener.
 */
class c_PurchaseManager
{
	c_IPurchaseListener m_listener=null;
	public final c_PurchaseManager m_PurchaseManager_new(){
		return this;
	}
	public final void p_sendPurchaseRequest(String t_sku){
		int t_result=c_AppStore.m_buy(t_sku);
		if(t_result==0){
			c_Data.m_addCoins(c_Data.m_getSkuCoins(t_sku));
			c_Data.m_saveData();
		}
		if(m_listener!=null){
			m_listener.p_onPurchaseComplete(t_result,new c_Product().m_Product_new(),1,"");
		}
	}
}
