/*
 * Turns WeChat's share response into a result for the callback that GameSharePlugin stored. ERR_OK
 * gives ok(null), and any other code gives an error whose message is that code.
 */
package com.games.hywl.sdk.plugin.ext.share;

import android.content.Context;

import com.games.hywl.sdk.GameSDKAndroid;
import com.games.hywl.sdk.plugin.GameSharePlugin;
import com.games.hywl.sdk.plugin.core.GamePluginResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Hands WeChat's answer to a share to the page's share callback.
 */
public class WxShareHandler {
	/**
	 * Keeps nothing from the context.
	 */
	public WxShareHandler(Context context) {
	}

	public void onHandleShareResponse(BaseResp resp) {
		GameSDKAndroid.onPostResult(GameSharePlugin.mShareCallbackId,
				resp.errCode == BaseResp.ErrCode.ERR_OK ? GamePluginResult.ok(null) : GamePluginResult.error(resp.errCode));
	}
}
