/*
 * Builds one button per entry of c_Data.m_skuCoins, labelled with that pack's coin count and
 * stacked from the header down. The index reaching the callback therefore selects the pack.
 */
package com.valritor.pics;

/**
 * One button a coin pack; the button index is the SKU index.
 */
class c_PurchaseDialog extends c_Popup
{
	public final c_PurchaseDialog m_PurchaseDialog_new(float t_w,float t_h,String t_title,c_IDialogCallback t_cb){
		super.m_Popup_new(t_w,t_h,t_title,t_cb);
		String[] t_labels=bb_std_lang.stringArray(bb_std_lang.length(c_Data.m_skuCoins));
		for(int t_i=0;t_i<t_labels.length;t_i=t_i+1){
			t_labels[t_i]=String.valueOf(c_Data.m_skuCoins[t_i])+" coins";
		}
		p_addButtons(t_labels,m_headerBg.p_bottom());
		return this;
	}
}
