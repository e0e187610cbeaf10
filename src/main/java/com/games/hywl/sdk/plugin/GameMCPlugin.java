/*
 * Answers getClientInfo right away with a JSON object of the values MainActivity registered
 * through GameSDKAndroid. Any other action is an error.
 */
package com.games.hywl.sdk.plugin;

import com.games.hywl.sdk.GameSDKAndroid;
import com.games.hywl.sdk.plugin.core.GamePlugin;
import com.games.hywl.sdk.plugin.core.GamePluginResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tells the page the micro client's settings.
 */
public class GameMCPlugin extends GamePlugin {
	@Override
	public GamePluginResult execute(String action, JSONArray args, String callbackId) throws JSONException {
		if ("getClientInfo".equals(action)) {
			// The keys go in this order, and the JSON text keeps it, which the plugin test matches
			// as one string.
			JSONObject info = new JSONObject();
			info.put("appId", GameSDKAndroid.gethGameMicroClientAppId());
			info.put("gameId", GameSDKAndroid.gethGameMicroClientGameId());
			info.put("aaid", GameSDKAndroid.gethGameMicroClientAaid());
			info.put("name", GameSDKAndroid.gethGameMicroClientName());
			info.put("sdkVersion", GameSDKAndroid.gethGameMicroClientSDKVersion());
			info.put("coreType", GameSDKAndroid.gethGameMicroClientCoreType());
			return GamePluginResult.ok(info);
		}
		return invalidAction(action);
	}
}
