/*
 * Receives the intents WeChat sends back to the app and passes them to an IWXAPI instance, which
 * calls onResp here. Login-authorization and message-send responses are forwarded to
 * GameSDKAndroid, and then the activity finishes. The IWXAPI is built with the WeChat app key
 * stored by GameSDKAndroid.initWX, so that key must be set before this activity starts.
 */
package com.games.hywl.gamecenter.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.games.hywl.sdk.GameSDKAndroid;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI mWXAPI;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			if (mWXAPI == null)
				mWXAPI = WXAPIFactory.createWXAPI(this, GameSDKAndroid.gethGameWXAppKey(), false);
			// handleIntent reads the intent and calls onReq or onResp on this handler.
			mWXAPI.handleIntent(intent, this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		this.setIntent(intent);
		// This relies on mWXAPI having been created in onCreate for the same instance.
		mWXAPI.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		// Only these two response types finish the activity; any other type leaves it open.
		if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
			GameSDKAndroid.onHandleAuthResponse(getApplicationContext(), resp);
			finish();
		} else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
			GameSDKAndroid.onHandleSentMessageResponse(this, resp);
			finish();
		}
	}

}
