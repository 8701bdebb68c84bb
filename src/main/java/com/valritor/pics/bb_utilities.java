/*
 * Opens a URL through the app layer's g_OpenUrl.
 */
package com.valritor.pics;

class bb_utilities
{
	public static void g_launchBrowser(String t_url){
		bb_app.g_OpenUrl(t_url);
	}
}
