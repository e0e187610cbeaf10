package com.games.hywl.sdk.plugin.core;

import android.content.Intent;

import com.games.hywl.sdk.GameSDKAndroid;
import com.games.hywl.sdk.browser.GameInterface;
import com.games.hywl.sdk.browser.base.GameWebView;
import com.games.hywl.sdk.util.LOG;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Creates the plugins of the entries and runs the page's calls on them.
 */
public class GamePluginManager {
	private final GameInterface mInterface;
	private final GameWebView mWebView;
	private final LinkedHashMap<String, GamePluginEntry> entries = new LinkedHashMap<String, GamePluginEntry>();
	private final LinkedHashMap<String, GamePlugin> plugins = new LinkedHashMap<String, GamePlugin>();

	public GamePluginManager(GameInterface cInterface, GameWebView webView, ArrayList<GamePluginEntry> pluginEntries) {
		mInterface = cInterface;
		mWebView = webView;
		for (GamePluginEntry entry : pluginEntries) {
			entries.put(entry.service, entry);
		}
	}

	/**
	 * Creates the plugins marked onload.
	 */
	public void init() {
		for (GamePluginEntry entry : entries.values()) {
			if (entry.onload) {
				getPlugin(entry.service);
			}
		}
	}

	/**
	 * The plugin of a service, created on first use; null when there is none or it can't be
	 * created.
	 */
	public GamePlugin getPlugin(String service) {
		GamePlugin plugin = plugins.get(service);
		GamePluginEntry entry = entries.get(service);
		if (plugin == null && entry != null) {
			try {
				plugin = (GamePlugin) Class.forName(entry.pluginClass).newInstance();
				plugin.initialize(mInterface, mWebView);
				plugins.put(service, plugin);
			} catch (Exception e) {
				LOG.i("cannot create plugin " + entry.pluginClass + ": " + e);
				return null;
			}
		}
		return plugin;
	}

	/**
	 * Runs the page's call and answers the callback, with an error when the service, the action
	 * or the plugin fails.
	 */
	public void exec(String service, String action, String args, String callbackId) {
		GamePluginResult result;
		GamePlugin plugin = getPlugin(service);
		if (plugin == null) {
			result = GamePluginResult.error("unknown service: " + service);
		} else {
			try {
				result = plugin.execute(action, new JSONArray(args), callbackId);
			} catch (Exception e) {
				result = GamePluginResult.error(e.toString());
			}
		}
		if (result != null) {
			GameSDKAndroid.onPostResult(callbackId, result);
		}
	}

	public Object postMessage(String id, Object data) {
		for (GamePlugin plugin : plugins.values()) {
			Object answer = plugin.onMessage(id, data);
			if (answer != null) {
				return answer;
			}
		}
		return mInterface.onMessage(id, data);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		for (GamePlugin plugin : plugins.values()) {
			plugin.onActivityResult(requestCode, resultCode, intent);
		}
	}
}
