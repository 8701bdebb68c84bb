/*
 * Cubic ease-in, b + c·(t/d)³; halfway through it has covered one eighth of c.
 */
package com.valritor.pics;

class c_EaseInCubic implements c_Tweener {
    public final c_EaseInCubic m_EaseInCubic_new() {
        return this;
    }
    public final float p_Do(float t,float b,float c,float d) {
        return c*(t/=d)*t*t+b;
    }
}
