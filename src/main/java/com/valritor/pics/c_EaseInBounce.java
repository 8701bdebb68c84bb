/*
 * Runs tweener 26 backwards from d-t and reflects its result, giving c minus it plus b.
 */
package com.valritor.pics;

class c_EaseInBounce implements c_Tweener {
    public final float p_Do(float t,float b,float c,float d) {
        return c-bb_tweening.g_Tweening(26,d-t,0,c,d)+b;
    }
    public final c_EaseInBounce m_EaseInBounce_new() {
        return this;
    }
}
