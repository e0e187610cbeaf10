/*
 * A static holder shared across the app. It keeps the registered GameInterface that receives
 * plugin results. It also keeps WeChat credentials, micro-client identifiers and an icon resource
 * id, each stored by a setter and read back by a getter. WeChat responses that reach the entry
 * activity are handled here: share responses go to WxShareHandler, and auth responses become a
 * plugin result for the login callback. Each value stays null, or 0 for the icon, until its setter
 * runs.
 */
package com.games.hywl.sdk;

import android.content.Context;

import com.games.hywl.sdk.browser.GameInterface;
import com.games.hywl.sdk.plugin.GameLoginPlugin;
import com.games.hywl.sdk.plugin.core.GamePluginResult;
import com.games.hywl.sdk.plugin.ext.share.WxShareHandler;
import com.games.hywl.sdk.util.Const;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class GameSDKAndroid {
	/**
	 * Null until initWithHGameActivity runs; while null, onPostResult drops every result without
	 * notice.
	 */
	private static GameInterface mInterface;

	public static void initWithHGameActivity(GameInterface cInterface) {
		mInterface = cInterface;
	}

	public static void onPostResult(String script, GamePluginResult mResult) {
		if (mInterface != null) {
			mInterface.onPostResult(script, mResult);
		}
	}

	private static String hGameWXAppKey;
	private static String hGameWXAppSecret;

	/**
	 * Must run before WXEntryActivity is created, because that activity reads the key when it
	 * builds its IWXAPI.
	 */
	public static void initWX(String appKey, String appSecret) {
		hGameWXAppKey = appKey;
		hGameWXAppSecret = appSecret;
	}

	private static String hGameMicroClientGameId;
	private static String hGameMicroClientAppId;
	private static String hGameMicroClientAdid;
	private static String hGameMicroClientName;
	private static String hGameMicroClientSDKVersion;
	private static String hGameMicroClientCoreType;
	
	private static int hGameIconResId;
	
	/**
	 * The SDK version is not a parameter; it is always set from Const.MICROClIENT_SDK_VERSION when
	 * this is called.
	 */
	public static void setMicroClientInfo(String appId, String gameId, String aaid, String clientName, String clientCoreType) {
		hGameMicroClientAppId = appId;
		hGameMicroClientGameId = gameId;
		hGameMicroClientAdid = aaid;
		hGameMicroClientName = clientName;
		hGameMicroClientSDKVersion = Const.MICROClIENT_SDK_VERSION;
		hGameMicroClientCoreType = clientCoreType;
	}
	
	public static void setIcon(int resid) {
		hGameIconResId = resid;
	}

	public static String gethGameMicroClientName() {
		return hGameMicroClientName;
	}

	public static String gethGameMicroClientGameId() {
		return hGameMicroClientGameId;
	}

	public static String gethGameMicroClientAppId() {
		return hGameMicroClientAppId;
	}
	
	public static String gethGameMicroClientCoreType() {
		return hGameMicroClientCoreType;
	}

	public static String gethGameMicroClientSDKVersion() {
		return hGameMicroClientSDKVersion;
	}

	public static String gethGameMicroClientAaid() {
		return hGameMicroClientAdid;
	}

	public static String gethGameWXAppKey() {
		return hGameWXAppKey;
	}

	public static String gethGameWXAppSecret() {
		return hGameWXAppSecret;
	}

	public static int gethGameIconResId() {
		return hGameIconResId;
	}

	public static void onHandleSentMessageResponse(Context context, BaseResp resp) {
		new WxShareHandler(context).onHandleShareResponse(resp);
	}

	/**
	 * The cast to SendAuth.Resp runs only on the ERR_OK branch. The result is posted under the id
	 * currently held in GameLoginPlugin.mLoginCallbackId.
	 */
	public static void onHandleAuthResponse(Context context, BaseResp resp) {
		// The login callback gets the auth code, or WeChat's error code.
		onPostResult(GameLoginPlugin.mLoginCallbackId, resp.errCode == BaseResp.ErrCode.ERR_OK
				? GamePluginResult.ok(((SendAuth.Resp) resp).code) : GamePluginResult.error(resp.errCode));
	}
}
