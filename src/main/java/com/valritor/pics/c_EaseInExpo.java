/*
 * Exponential ease-in, b + c·2^(10(t/d − 1)), which gives about b + c/1024 at t=0 rather than
 * exactly b.
 */
package com.valritor.pics;

class c_EaseInExpo implements c_Tweener {
    public final float p_Do(float t,float b,float c,float d) {
        return c*(float)Math.pow(2.0,10.0f*(t/d-1.0f))+b;
    }
    public final c_EaseInExpo m_EaseInExpo_new() {
        return this;
    }
}
