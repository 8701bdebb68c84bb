/*
 * XORs each int with a key character, walking the key backwards from its last character and
 * wrapping around. Since XOR undoes itself, the decode methods simply call encode, with m_key as
 * the default key.
 */
package com.valritor.pics;

class c_XORCipher{
	static String m_key;
	public static int[] m_encode(int[] t_original,String t_key){
		int[] t_encoded=new int[bb_std_lang.length(t_original)];
		// With key length 3, elements use key indexes 2, 1, 0, 2, 1 and so on; an empty key throws
		// on the first element.
		int t_keyIndex=t_key.length();
		for(int t_i=0;t_i<bb_std_lang.length(t_original);t_i=t_i+1){
			t_keyIndex-=1;
			t_encoded[t_i]=t_original[t_i]^t_key.charAt(t_keyIndex);
			if(t_keyIndex==0){
				t_keyIndex=t_key.length();
			}
		}
		return t_encoded;
	}
	public static int[] m_encode2(int[] t_original){
		return c_XORCipher.m_encode(t_original,m_key);
	}
	public static int[] m_decode(int[] t_encoded){
		return c_XORCipher.m_encode2(t_encoded);
	}
	public static int[] m_decode2(int[] t_encoded,String t_key){
		return c_XORCipher.m_encode(t_encoded,t_key);
	}
}
