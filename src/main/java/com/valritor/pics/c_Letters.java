package com.valritor.pics;

/**
 * Picks one random letter from a weighted pool, so common letters come up more often.
 */
class c_Letters{
	// Letters repeated roughly by how often they occur in English text.
	static String m_EN="EEEEEEEEEEEETTTTTTTTTAAAAAAAAOOOOOOOIIIIIIINNNNNNNSSSSSSHHHHHHRRRRRRDDDDLLLLCCCUUUMMMWWFFGGYYPPBVKJXQZ";
	public static String m_getRandomLetter(String t_lang,boolean t_any){
		// The index runs from 0 to length-1, from truncating a random float below the length; E
		// fills 12 slots of the pool.
		int t_i=(int)(bb_random.g_Rnd3((float)(m_EN.length())));
		return bb_std_lang.slice(m_EN,t_i,t_i+1);
	}
}
