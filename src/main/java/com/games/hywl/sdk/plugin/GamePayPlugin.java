/*
 * Starts the pay app for an alipay or weixin URL with startActivityForResult and keeps the
 * callback id. When the activity result with REQUEST_PAY comes back, it posts the result code to
 * the page as an ok result.
 */
package com.games.hywl.sdk.plugin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.games.hywl.sdk.GameSDKAndroid;
import com.games.hywl.sdk.plugin.core.GamePlugin;
import com.games.hywl.sdk.plugin.core.GamePluginResult;
import com.games.hywl.sdk.util.Const;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Opens the pay app of an order's URL. The page gets the pay app's result code and checks the
 * order with its server.
 */
public class GamePayPlugin extends GamePlugin {
	private static final int REQUEST_PAY = 2019;
	private String mPayCallbackId;

	@Override
	public GamePluginResult execute(String action, JSONArray args, String callbackId) throws JSONException {
		if ("pay".equals(action)) {
			String url = args.getString(0);
			// Other schemes, such as http, are refused before any activity starts.
			if (!url.startsWith(Const.PROTOCOL_ALIPAY) && !url.startsWith(Const.PROTOCOL_WEIXIN)) {
				return GamePluginResult.error("not a pay app url: " + url);
			}
			try {
				mInterface.getActivity().startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), REQUEST_PAY);
			} catch (ActivityNotFoundException e) {
				return GamePluginResult.error("no app for " + url);
			}
			// The id is kept only once the pay app has started, so a failed start is answered at
			// once by the error.
			mPayCallbackId = callbackId;
			return null;
		}
		return invalidAction(action);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == REQUEST_PAY && mPayCallbackId != null) {
			GameSDKAndroid.onPostResult(mPayCallbackId, GamePluginResult.ok(resultCode));
			// Cleared so that a later result does not answer the same callback twice.
			mPayCallbackId = null;
		}
	}
}
