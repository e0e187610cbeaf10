/*
 * Holds a status and a message and writes them as the JSON the page's callback receives; ok(null)
 * becomes {"status":0,"message":null}.
 */
package com.games.hywl.sdk.plugin.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The answer of a plugin action, as the page gets it: {"status": 0 or 1, "message": ...}.
 */
public class GamePluginResult {
	public static final int OK = 0;
	public static final int ERROR = 1;

	private final int status;
	private final Object message;

	public GamePluginResult(int status, Object message) {
		this.status = status;
		this.message = message;
	}

	public static GamePluginResult ok(Object message) {
		return new GamePluginResult(OK, message);
	}

	public static GamePluginResult error(Object message) {
		return new GamePluginResult(ERROR, message);
	}

	public String getJSONString() {
		try {
			// A null message becomes JSON null, so the key is still written.
			return new JSONObject().put("status", status).put("message", message == null ? JSONObject.NULL : message).toString();
		} catch (JSONException e) {
			// If the JSON cannot be built, the page still gets an error status, without a message.
			return "{\"status\":" + ERROR + "}";
		}
	}
}
