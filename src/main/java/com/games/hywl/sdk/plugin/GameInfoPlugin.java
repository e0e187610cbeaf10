/*
 * Stores the page type that the page reports through setPageInfo in a static PageInfo shared by
 * every caller.
 */
package com.games.hywl.sdk.plugin;

import com.games.hywl.sdk.plugin.core.GamePlugin;
import com.games.hywl.sdk.plugin.core.GamePluginResult;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps what the page tells of itself.
 */
public class GameInfoPlugin extends GamePlugin {
	public static class PageInfo {
		/**
		 * "game" on a game's page.
		 */
		public String pageType = "";
	}

	public static PageInfo mCurrentPageInfo = new PageInfo();

	@Override
	public GamePluginResult execute(String action, JSONArray args, String callbackId) throws JSONException {
		if ("setPageInfo".equals(action)) {
			// A missing first object throws JSONException, which the manager answers as an error.
			// A missing pageType key stores an empty string.
			mCurrentPageInfo.pageType = args.getJSONObject(0).optString("pageType");
			return GamePluginResult.ok(null);
		}
		return invalidAction(action);
	}
}
