/*
 * Sends cps promotion logs as HTTP GET requests. The action picks the log URL, and the Const cps
 * ids and the first argument's keys become query parameters. A background thread fetches the URL
 * and answers the page's callback with the reply body or an error. execute returns null, so the
 * plugin manager posts nothing itself.
 */
package com.games.hywl.sdk.plugin;

import android.net.Uri;

import com.games.hywl.sdk.GameSDKAndroid;
import com.games.hywl.sdk.plugin.core.GamePlugin;
import com.games.hywl.sdk.plugin.core.GamePluginResult;
import com.games.hywl.sdk.util.Const;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;

/**
 * Sends the cps promotion logs: splash exposure and promotion steps.
 */
public class GameCpsPromotoPlugin extends GamePlugin {
	@Override
	public GamePluginResult execute(String action, JSONArray args, final String callbackId) throws JSONException {
		String logUrl;
		if ("exposeSplashLog".equals(action)) {
			// The count rises before the request is made, so a failing request still counts.
			Const.splashExposeCount++;
			logUrl = Const.urlCpsPromotoExposeSplashLog;
		} else if ("stepLog".equals(action)) {
			logUrl = Const.urlCpsPromotoStepLog;
		} else if ("reportStepLog".equals(action)) {
			logUrl = Const.urlCpsPromotoReportStepLog;
		} else {
			return invalidAction(action);
		}
		Uri.Builder builder = Uri.parse(logUrl).buildUpon()
				.appendQueryParameter("appId", Const.cpsAppId)
				.appendQueryParameter("gameId", Const.cpsGameId);
		// With no object at index 0, only appId and gameId are sent; {"step":"2"} adds step=2.
		JSONObject params = args.optJSONObject(0);
		if (params != null) {
			for (Iterator<String> keys = params.keys(); keys.hasNext();) {
				String key = keys.next();
				builder.appendQueryParameter(key, params.getString(key));
			}
		}
		final String url = builder.build().toString();
		// The network call runs off the UI thread, and its result reaches the page through
		// GameSDKAndroid.onPostResult.
		new Thread(() -> GameSDKAndroid.onPostResult(callbackId, get(url))).start();
		return null;
	}

	private static GamePluginResult get(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Any status but 200 is an error such as "HTTP 500", and the body is not read.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return GamePluginResult.error("HTTP " + connection.getResponseCode());
			}
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
			}
			return GamePluginResult.ok(body.toString("UTF-8"));
		} catch (Exception e) {
			return GamePluginResult.error(e.toString());
		}
	}
}
