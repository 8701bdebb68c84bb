/*
 * Elastic ease-in: a sine oscillation of exponentially growing size that reaches b+c at t=d.
 * Period and amplitude come from the shared g_Power and g_Amplitude, which this method writes back
 * when they are unset or too small, so later calls inherit them.
 */
package com.valritor.pics;

class c_EaseInElastic implements c_Tweener {
    public final float p_Do(float t,float b,float c,float d) {
        float s=.0f;
        if(t==0){
            return b;
        }
        if((t/=d)==1.0f){
            return b+c;
        }
        if(bb_tweening.g_Power==0.0f){
            // The default period is 30% of the duration, e.g. d=2 gives 0.6.
            bb_tweening.g_Power=d*0.3f;
        }
        if(bb_tweening.g_Amplitude==0.0f || bb_tweening.g_Amplitude<bb_math.g_Abs2(c)){
            bb_tweening.g_Amplitude=c;
            s=bb_tweening.g_Power/4.0f;
        }else{
            s=bb_tweening.g_Power/6.2831855f*(float)(Math.asin(c/(bb_tweening.g_Amplitude))*bb_std_lang.R2D);
        }
        return -(bb_tweening.g_Amplitude*((float)Math.pow(2.0,(10.0f*(t-=1.0f))))
        *(float)(Math.sin((t*d-s)*6.2831855f/(bb_tweening.g_Power)*(bb_std_lang.D2R)))   )+b;
    }
    public final c_EaseInElastic m_EaseInElastic_new() {
        return this;
    }
}
