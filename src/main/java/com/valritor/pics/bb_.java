/*
 * Sets up the app's shared fonts, services and fixed tables before the game runs. bbInit fills
 * statics that scenes, c_Data and the text classes read later, so it has to run before any of them
 * is used. It creates the fonts, the preferences, sound, activity, purchase and ad services, the
 * UI and helper texts, and the per-level word, score and cost tables. bbMain builds the c_GameApp
 * object, which drives everything after that.
 */
package com.valritor.pics;

class bb_{
	static c_Font g_comicFont;
	static c_Font g_letterFont;
	static String[] g_marketUriBase;
	static String[] g_packageId;
	static c_PurchaseManager g_purchaseManager;
	static c_AdManager g_adManager;
	/**
	 * Creating the app object is all this does; the app then calls its own create, update and
	 * render hooks.
	 */
	public static int bbMain(){
		new c_GameApp().m_GameApp_new();
		return 0;
	}
	public static int bbInit(){
		// Two separate font objects with the same settings, so either one can be changed without
		// touching the other.
		g_comicFont=new c_Font().m_Font_new("SansSerif",java.awt.Font.BOLD,48);
		g_letterFont=new c_Font().m_Font_new("SansSerif",java.awt.Font.BOLD,48);
		// The small font is stored on bb_uigraphics, where labels for secondary text pick it up.
		bb_uigraphics.g_smallFont=new c_Font().m_Font_new("SansSerif",java.awt.Font.PLAIN,32);
		g_marketUriBase=new String[]{"","market://details?id="};
		g_packageId=new String[]{"","com.valritor.pics"};
		bb_director.g_sharedPreferences=new c_SharedPreferences().m_SharedPreferences_new();
		bb_director.g_soundManager=new c_SoundManager().m_SoundManager_new();
		bb_director.g_activity=new c_Activity().m_Activity_new();
		g_purchaseManager=new c_PurchaseManager().m_PurchaseManager_new();
		g_adManager=new c_AdManager().m_AdManager_new();
		// The cipher key is a fixed string set here.
		c_XORCipher.m_key="p1cs-w0rd-k3y";
		c_UIText.m_cancelled=new String[]{"CANCELLED"};
		c_UIText.m_error=new String[]{"ERROR"};
		// One row of five purchase messages, so only row index 0 exists.
		c_UIText.m_iapMsg=new String[][]{new String[]{"Your coins have been added.","","The payment was not made.","The purchase was cancelled.","The store could not complete the purchase."}};
		c_TextManager.m_hbBigText=new String[]{"REMOVE LETTERS","REVEAL A LETTER","SKIP WORD"};
		c_TextManager.m_hbSmallText=new String[]{"take away the extra tiles","put one right letter in place","go on to the next word"};
		c_TextManager.m_bravoText=new String[]{"BRAVO!","GREAT!","WELL DONE!","SUPER!"};
		c_TextManager.m_iapMsg=new String[]{"Your coins have been added."};
		// Eight short levels of three words: "word_a_b_c_d" credits the four pictures to m_authors.
		c_Data.m_words=new String[][]{
			new String[]{"cat_0_1_2_3","sun_1_2_3_0","dog_2_3_0_1"},
			new String[]{"tree_3_0_1_2","apple_0_2_1_3","house_1_3_0_2"},
			new String[]{"train_2_0_3_1","ball_3_1_2_0","fish_0_1_2_3"},
			new String[]{"rocket_1_2_3_0","flower_2_3_0_1","mug_3_0_1_2"},
			new String[]{"guitar_0_2_1_3","bridge_1_3_0_2","cloud_2_0_3_1"},
			new String[]{"candle_3_1_2_0","pencil_0_1_2_3","window_1_2_3_0"},
			new String[]{"garden_2_3_0_1","island_3_0_1_2","castle_0_2_1_3"},
			new String[]{"balloon_1_3_0_2","dolphin_2_0_3_1","mountain_3_1_2_0"}};
		// Four names, indexed by the digits that follow each word in m_words.
		c_Data.m_authors=new String[]{"Ann Lee","Bob Stone","Cy Park","Dee Moss"};
		// Each row pairs a word from m_words with a second word.
		c_Data.m_substitutes=new String[][]{new String[]{"mug","cup"}};
		// These tables have eight entries each, one per level row of m_words, read by level index;
		// costs rise every two levels.
		c_Data.m_points=new int[]{10,10,15,15,20,20,25,25};
		c_Data.m_bonus=new int[]{2,2,3,3,4,4,5,5};
		c_Data.m_UNLOCK_THRESHOLD=new int[]{1,1,1,1,1,1,1,1};
		c_Data.m_revealCost=new int[]{20,20,25,25,30,30,35,35};
		c_Data.m_removeCost=new int[]{30,30,35,35,40,40,45,45};
		// Parallel arrays: m_skuCoins[i] is the coin amount for m_sku[i].
		c_Data.m_sku=new String[]{"coins_100","coins_250","coins_600"};
		c_Data.m_skuCoins=new int[]{100,250,600};
		return 0;
	}
}
