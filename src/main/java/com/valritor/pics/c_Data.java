/*
 * Keeps player progress in one static JSON object, m_data, stored in shared preferences under
 * "data" as Base64 of XOR-encoded JSON text. Keys are "l_<n>" for unlocked levels, "w_<word>" for
 * per-word objects holding status "s" and last open picture "l", "c" for coins and "r" for the
 * rated flag. m_loadData must run before any getter, since m_data starts null, and changes persist
 * only when m_saveData is called. The level, word, substitute and SKU tables are read here but
 * never assigned in this class.
 */
package com.valritor.pics;

class c_Data {
    static c_JSONObject m_data;
    static String[] m_sku;
    static int[] m_skuCoins;
    static int[] m_points;
    static String[] m_authors;
    static int[] m_UNLOCK_THRESHOLD;
    static int[] m_bonus;
    static String[][] m_words;
    static String[][] m_substitutes;
    static int[] m_revealCost;
    static int[] m_removeCost;
    public static void m_loadData() {
        String t_save=bb_director.g_sharedPreferences.p_GetItem2("data","");
        t_save=bb_std_lang.fromChars(c_XORCipher.m_decode(c_Base64.m_decode(t_save)));
        // If nothing is stored, or the decode yields nothing, loading starts from an empty object.
        if(t_save.length()==0){
            t_save="{}";
        }
        m_data=bb_std_lang.as(c_JSONObject.class, c_JSONData.m_ReadJSON(t_save));
    }
    public static int m_getLevelStatus(int t_l) {
        // Level 0 is always unlocked; other levels read 0, meaning locked, unless "l_<n>" is set.
        if(t_l==0){
            return 1;
        }
        return m_data.p_GetItem3("l_"+String.valueOf(t_l),0);
    }
    public static boolean m_allLevelsUnlocked() {
        for(int t_i=0;t_i<bb_std_lang.length(m_words);t_i=t_i+1){
            if(m_getLevelStatus(t_i)==0){
                return false;
            }
        }
        return true;
    }
    public static String m_getSku(int t_v) {
        return m_sku[t_v];
    }
    public static String[] m_getAllSkus() {
        // The result length comes from m_skuCoins, so m_sku needs at least as many entries.
        String[] t_s=bb_std_lang.stringArray(bb_std_lang.length(m_skuCoins));
        for(int t_i=0;t_i<bb_std_lang.length(m_skuCoins);t_i=t_i+1){
            t_s[t_i]=m_getSku(t_i);
        }
        return t_s;
    }
    public static String m_stripWord(int t_l,int t_j) {
        // Keeps the text before the first underscore, e.g. "apple_2" becomes "apple", so variants
        // share one progress entry.
        return bb_std_lang.split(m_words[t_l][t_j],"_")[0];
    }
    public static String m_getOriginalWord(String t_s) {
        for(int t_l=0;t_l<bb_std_lang.length(m_substitutes);t_l=t_l+1){
            if(t_s.compareTo(m_substitutes[t_l][0])==0){
                return m_substitutes[t_l][1];
            }
        }
        return "";
    }
    public static c_JSONObject m_getWordData(int t_l,int t_j) {
        String t_s=m_stripWord(t_l,t_j);
        String t_key="w_"+t_s;
        // Progress is looked up under the stripped word first, then under its original if it is a
        // substitute; null means no progress is recorded.
        if(m_data.m_values.p_Contains2(t_key)){
            return bb_std_lang.as(c_JSONObject.class, m_data.p_GetItem(t_key));
        }
        t_s=m_getOriginalWord(t_s);
        if(t_s.length()>0){
            t_key="w_"+t_s;
            if(m_data.m_values.p_Contains2(t_key)){
                return bb_std_lang.as(c_JSONObject.class, m_data.p_GetItem(t_key));
            }
        }
        return null;
    }
    public static int m_getWordStatus(c_JSONObject t_wd) {
        return t_wd.p_GetItem3("s",0);
    }
    public static int m_getDoneCount(int t_l) {
        if(m_getLevelStatus(t_l)==0){
            return 0;
        }
        int t_n=0;
        for(int t_i=0;t_i<bb_std_lang.length(m_words[t_l]);t_i=t_i+1){
            c_JSONObject t_wd=m_getWordData(t_l,t_i);
            if(t_wd!=null && m_getWordStatus(t_wd)==1){
                t_n+=1;
            }
        }
        return t_n;
    }
    public static int m_getCoinCount() {
        return m_data.p_GetItem3("c",0);
    }
    public static void m_addCoins(int t_n) {
        m_data.p_AddPrim2("c",m_getCoinCount()+t_n);
    }
    public static void m_saveData() {
        String t_save=c_Base64.m_encode(c_XORCipher.m_encode2(bb_std_lang.toChars(m_data.p_ToJSONString())));
        bb_director.g_sharedPreferences.p_AddPrim4("data",t_save);
        bb_director.g_sharedPreferences.p_commit();
    }
    public static void m_eraseData() {
        int t_coinCount=m_getCoinCount();
        // Wipes all progress but carries the coin balance over, then saves immediately.
        m_data=new c_JSONObject().m_JSONObject_new();
        m_addCoins(t_coinCount);
        m_saveData();
    }
    public static int m_getLastOpenPic(c_JSONObject t_wd) {
        return t_wd.p_GetItem3("l",0);
    }
    public static int m_getLastOpenPic2(int t_l,int t_j) {
        c_JSONObject t_wd=m_getWordData(t_l,t_j);
        if(t_wd==null){
            return 0;
        }
        return m_getLastOpenPic(t_wd);
    }
    public static int m_getNextUnsolved(int t_l,int t_j) {
        while(true){
            // Scans forward from j+1, treating a word with no data or status 0 as unsolved.
            // Returns the word count when none remain, e.g. 5 words and j=4 gives 5; it does not
            // wrap to the start.
            t_j=t_j+1;
            if(t_j>=bb_std_lang.length(m_words[t_l])){
                return bb_std_lang.length(m_words[t_l]);
            }
            c_JSONObject t_wd=m_getWordData(t_l,t_j);
            if(t_wd==null){
                return t_j;
            }else{
                if(m_getWordStatus(t_wd)==0){
                    return t_j;
                }
            }
        }
    }
    public static void m_updateWordStatus(int t_l,int t_j,int t_s,int t_lastOpenPic) {
        // Replaces the whole entry under the stripped word's key, dropping any earlier fields.
        String t_key="w_"+m_stripWord(t_l,t_j);
        c_JSONObject t_wd=new c_JSONObject().m_JSONObject_new();
        t_wd.p_AddPrim2("s",t_s);
        t_wd.p_AddPrim2("l",t_lastOpenPic);
        m_data.p_AddItem(t_key,t_wd);
    }
    public static boolean m_hasRated() {
        return m_data.p_GetItem5("r",false);
    }
    public static void m_setRated(boolean t_rated) {
        m_data.p_AddPrim("r",t_rated);
    }
    public static boolean m_unlockLevel(int t_l) {
        // Returns true only when a level changes from locked to unlocked; level 0 always returns
        // false.
        if(m_getLevelStatus(t_l)==1){
            return false;
        }
        String t_key="l_"+String.valueOf(t_l);
        m_data.p_AddPrim2(t_key,1);
        return true;
    }
    public static int m_getSkuIndex(String t_sku) {
        for(int t_i=0;t_i<bb_std_lang.length(m_sku);t_i=t_i+1){
            if(m_sku[t_i].compareTo(t_sku)==0){
                return t_i;
            }
        }
        // An unknown SKU gives -1, which m_getSkuCoins turns into 0 coins.
        return -1;
    }
    public static int m_getSkuCoins(String t_sku) {
        int t_i=m_getSkuIndex(t_sku);
        if(t_i>=0){
            return m_skuCoins[t_i];
        }
        return 0;
    }
}
