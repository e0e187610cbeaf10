package com.games.hywl.sdk.plugin.core;

import android.content.Intent;

import com.games.hywl.sdk.browser.GameInterface;
import com.games.hywl.sdk.browser.base.GameWebView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Base of the plugins the page calls by service name.
 */
public abstract class GamePlugin {
	protected GameInterface mInterface;
	protected GameWebView mWebView;

	public void initialize(GameInterface cInterface, GameWebView webView) {
		mInterface = cInterface;
		mWebView = webView;
	}

	/**
	 * Runs an action. Returns its result, or null when the plugin answers callbackId later
	 * through GameSDKAndroid.onPostResult.
	 */
	public abstract GamePluginResult execute(String action, JSONArray args, String callbackId) throws JSONException;

	/**
	 * Returns non-null when the plugin took the message.
	 */
	public Object onMessage(String id, Object data) {
		return null;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	protected GamePluginResult invalidAction(String action) {
		return GamePluginResult.error("invalid action: " + action);
	}
}
