/*
 * Passes the page's reload and exitApp actions to the hosting GameInterface. It also forwards the
 * back, menu, search and volume key messages to the page as onHGameMessage calls.
 */
package com.games.hywl.sdk.plugin;

import com.games.hywl.sdk.plugin.core.GamePlugin;
import com.games.hywl.sdk.plugin.core.GamePluginResult;

import org.json.JSONArray;

/**
 * Reloads the page or closes the app, and passes the keys to the page.
 */
public class GameAppPlugin extends GamePlugin {
	@Override
	public GamePluginResult execute(String action, JSONArray args, String callbackId) {
		if ("reload".equals(action)) {
			mInterface.onReload();
			return GamePluginResult.ok(null);
		} else if ("exitApp".equals(action)) {
			mInterface.onCloseApp();
			return GamePluginResult.ok(null);
		}
		return invalidAction(action);
	}

	@Override
	public Object onMessage(String id, Object data) {
		if ("backButton".equals(id) || "menuButton".equals(id) || "searchButton".equals(id) || "volumeButton".equals(id)) {
			mWebView.sendMessageToPage(id, data);
			// True marks the message as taken, so the manager asks no later plugin and does not
			// ask the activity.
			return true;
		}
		return null;
	}
}
