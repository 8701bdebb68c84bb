/*
 * Back-style ease-in from b to b+c over d that, when g_Bounce is positive, first dips below b.
 */
package com.valritor.pics;

class c_EaseInBack implements c_Tweener {
    public final float p_Do(float t,float b,float c,float d) {
        float t_overshoot=bb_tweening.g_Bounce;
        return c*(t/=d)*t*((t_overshoot+1.0f)*t-t_overshoot)+b;
    }
    public final c_EaseInBack m_EaseInBack_new() {
        return this;
    }
}
