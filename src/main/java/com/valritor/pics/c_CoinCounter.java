/*
 * Coin icon scaled to the given height, with a number label to its right. Setting p_value rewrites
 * the label and resizes the node's width to fit, coin width plus a 2% gap plus label width.
 */
package com.valritor.pics;

class c_CoinCounter extends c_Node2d {
    c_Sprite m_coin = null;
    c_Label m_counter = null;
    int m__value = 0;
    public final void p_value(int t_v) {
        m_counter.p_setText2(String.valueOf(t_v),"");
        m__value=t_v;
        p_setSize(m_coin.p_width()*1.02f+m_counter.p_width(),p_height(),false,false);
    }
    public final int p_value2() {
        return m__value;
    }
    public final c_CoinCounter m_CoinCounter_new(float t_height,int[] t_labelColour) {
        super.m_Node2d_new();
        p_setSize(1.0f,t_height,true,true);
        m_coin=(new c_Sprite()).m_Sprite_new(c_ImageManager.m_getCached("coin.png",1));
        m_coin.p_resizeBy2(t_height/m_coin.p_height(),true,true);
        m_coin.p_setAnchorPoint(.0f,0.5f);
        m_coin.p_setPosition(.0f,t_height*0.5f);
        p_addChild(m_coin);
        m_counter=(new c_Label()).m_Label_new("",bb_.g_comicFont,1.0f,1,false,false,.0f,.0f,"");
        m_counter.p_setAnchorPoint(.0f,0.5f);
        // The label is scaled to 80% of the height and sits at 56% down, placed after the same 2%
        // gap used in p_value's width.
        m_counter.p_resizeBy2(t_height*0.8f/m_counter.p_height(),true,true);
        m_counter.p_setPosition(m_coin.p_width()*1.02f,t_height*0.56f);
        m_counter.p_setColor2(t_labelColour);
        p_addChild(m_counter);
        p_value(0);
        return this;
    }
    public final c_CoinCounter m_CoinCounter_new2() {
        super.m_Node2d_new();
        return this;
    }
}
