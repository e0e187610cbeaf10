/*
 * Builds a WeChat web page message from the page's first argument and sends it to a chat session.
 * It returns null, so the answer comes later through WxShareHandler, using the callback id kept
 * here.
 */
package com.games.hywl.sdk.plugin;

import com.games.hywl.sdk.plugin.core.GamePlugin;
import com.games.hywl.sdk.plugin.core.GamePluginResult;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shares a web page to WeChat. WeChat's answer comes back through WxShareHandler.
 */
public class GameSharePlugin extends GamePlugin {
	/**
	 * The page's callback of the share under way.
	 */
	public static String mShareCallbackId;

	@Override
	public GamePluginResult execute(String action, JSONArray args, String callbackId) throws JSONException {
		if ("shareToWX".equals(action)) {
			// Null when WeChat is missing, so nothing is sent.
			IWXAPI api = GameLoginPlugin.createWXAPI(mInterface.getActivity());
			if (api == null) {
				return GamePluginResult.error("WeChat is not installed");
			}
			JSONObject info = args.getJSONObject(0);
			WXWebpageObject webpage = new WXWebpageObject();
			// The url key is required, and a missing one throws so the manager answers with an
			// error; title and desc fall back to empty strings.
			webpage.webpageUrl = info.getString("url");
			WXMediaMessage message = new WXMediaMessage(webpage);
			message.title = info.optString("title");
			message.description = info.optString("desc");
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = callbackId;
			req.message = message;
			req.scene = SendMessageToWX.Req.WXSceneSession;
			// Static because WxShareHandler, a separate object, reads it; a newer share replaces
			// it.
			mShareCallbackId = callbackId;
			api.sendReq(req);
			return null;
		}
		return invalidAction(action);
	}
}
