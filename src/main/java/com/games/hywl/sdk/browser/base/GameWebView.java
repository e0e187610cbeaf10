package com.games.hywl.sdk.browser.base;

import android.content.Intent;
import android.widget.LinearLayout;

import com.games.hywl.sdk.browser.GameInterface;
import com.games.hywl.sdk.plugin.core.GamePluginEntry;
import com.games.hywl.sdk.plugin.core.GamePluginManager;
import com.games.hywl.sdk.plugin.core.GamePluginResult;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The page's web view, whatever its core, and the plugins the page calls.
 */
public abstract class GameWebView {
	public GamePluginManager mPluginManager;

	public void initPlugins(GameInterface cInterface, ArrayList<GamePluginEntry> pluginEntries) {
		mPluginManager = new GamePluginManager(cInterface, this, pluginEntries);
	}

	public abstract void loadUrl(String url);

	public abstract LinearLayout getMainContentView();

	/**
	 * Runs a script in the page, on the UI thread.
	 */
	public abstract void sendJavascript(String script);

	public abstract void onReload();

	public abstract void resume();

	public abstract void pause();

	public abstract void destroy();

	/**
	 * Calls the page's function named callbackId with the result.
	 */
	public void onPostResult(String callbackId, GamePluginResult result) {
		sendJavascript(callbackId + "(" + result.getJSONString() + ")");
	}

	/**
	 * Calls the page's onHGameMessage(id, data).
	 */
	public void sendMessageToPage(String id, Object data) {
		sendJavascript("onHGameMessage(" + JSONObject.quote(id) + ", " + (data == null ? "null" : JSONObject.quote(String.valueOf(data))) + ")");
	}

	public Object postMessage(String id, Object data) {
		return mPluginManager == null ? null : mPluginManager.postMessage(id, data);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (mPluginManager != null) {
			mPluginManager.onActivityResult(requestCode, resultCode, intent);
		}
	}
}
