// Stand-in for the language runtime: the helpers the translated code calls for casts, arrays and strings.
package com.valritor.pics;

import java.util.Arrays;
import java.util.regex.Pattern;

class bb_std_lang{
	static final double R2D=180.0/Math.PI;
	static final double D2R=Math.PI/180.0;
	static <T> T as(Class<T> t_c,Object t_o){
		return t_c.isInstance(t_o)?t_c.cast(t_o):null;
	}
	static int length(Object[] t_a){
		return t_a==null?0:t_a.length;
	}
	static int length(int[] t_a){
		return t_a==null?0:t_a.length;
	}
	static int length(float[] t_a){
		return t_a==null?0:t_a.length;
	}
	// The separator is literal text and empty pieces are kept.
	static String[] split(String t_s,String t_sep){
		return t_s.split(Pattern.quote(t_sep),-1);
	}
	static String slice(String t_s,int t_from,int t_to){
		t_to=Math.min(t_to,t_s.length());
		t_from=Math.max(0,Math.min(t_from,t_to));
		return t_s.substring(t_from,t_to);
	}
	static String[] stringArray(int t_n){
		String[] t_a=new String[t_n];
		Arrays.fill(t_a,"");
		return t_a;
	}
	static int[] toChars(String t_s){
		return t_s.chars().toArray();
	}
	static String fromChars(int[] t_c){
		StringBuilder t_b=new StringBuilder();
		for(int t_ch:t_c){
			t_b.append((char)t_ch);
		}
		return t_b.toString();
	}
}
