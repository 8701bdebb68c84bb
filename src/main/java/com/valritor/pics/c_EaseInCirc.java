/*
 * Quarter-circle ease-in: b + c·(1 − sqrt(1 − (t/d)²)), giving b at t=0 and b+c at t=d.
 */
package com.valritor.pics;

class c_EaseInCirc implements c_Tweener {
    public final float p_Do(float t,float b,float c,float d) {
        return -c*((float)Math.sqrt(1.0f-(t/=d)*t)-1.0f)+b;
    }
    public final c_EaseInCirc m_EaseInCirc_new() {
        return this;
    }
}
