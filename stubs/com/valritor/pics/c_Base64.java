// Stand-in for the Base64 module, handing on to java.util.Base64. Bytes travel as ints 0..255.
package com.valritor.pics;

import java.util.Base64;

class c_Base64{
	static String m_encode(int[] t_bytes){
		byte[] t_b=new byte[t_bytes.length];
		for(int t_i=0;t_i<t_b.length;t_i++){
			t_b[t_i]=(byte)t_bytes[t_i];
		}
		return Base64.getEncoder().encodeToString(t_b);
	}
	// Text that is not Base64 gives an empty array, like "".
	static int[] m_decode(String t_text){
		try{
			byte[] t_b=Base64.getDecoder().decode(t_text);
			int[] t_out=new int[t_b.length];
			for(int t_i=0;t_i<t_b.length;t_i++){
				t_out[t_i]=t_b[t_i]&255;
			}
			return t_out;
		}catch(IllegalArgumentException t_e){
			return new int[0];
		}
	}
}
