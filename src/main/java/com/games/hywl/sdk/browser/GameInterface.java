package com.games.hywl.sdk.browser;

import android.app.Activity;

import com.games.hywl.sdk.plugin.core.GamePluginResult;

/**
 * What the web view and its plugins need from the activity that hosts them.
 */
public interface GameInterface {
	void onPostResult(String callbackId, GamePluginResult result);

	void onReload();

	void onCloseApp();

	Activity getActivity();

	/**
	 * Gets a message that no plugin took.
	 */
	Object onMessage(String id, Object data);
}
