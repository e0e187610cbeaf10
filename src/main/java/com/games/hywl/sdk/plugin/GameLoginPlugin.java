package com.games.hywl.sdk.plugin;

import android.content.Context;

import com.games.hywl.sdk.GameSDKAndroid;
import com.games.hywl.sdk.plugin.core.GamePlugin;
import com.games.hywl.sdk.plugin.core.GamePluginResult;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONArray;

/**
 * WeChat login. WeChat's answer comes back through GameSDKAndroid.onHandleAuthResponse.
 */
public class GameLoginPlugin extends GamePlugin {
	/**
	 * The page's callback of the login under way.
	 */
	public static String mLoginCallbackId;

	@Override
	public GamePluginResult execute(String action, JSONArray args, String callbackId) {
		if ("wxLogin".equals(action)) {
			IWXAPI api = createWXAPI(mInterface.getActivity());
			if (api == null) {
				return GamePluginResult.error("WeChat is not installed");
			}
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			mLoginCallbackId = callbackId;
			api.sendReq(req);
			return null;
		}
		return invalidAction(action);
	}

	/**
	 * The WeChat API of the app key, or null when WeChat is not installed.
	 */
	static IWXAPI createWXAPI(Context context) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, GameSDKAndroid.gethGameWXAppKey(), false);
		if (!api.isWXAppInstalled()) {
			return null;
		}
		api.registerApp(GameSDKAndroid.gethGameWXAppKey());
		return api;
	}
}
