/*
 * Starts the app: sets up the OAID reading, registers the client's ids, name, icon and WeChat keys
 * with GameSDKAndroid, and then loads the game center page for Const.appId in an X5 web view. The
 * settings come before loadUrl, so they are in place when the page asks the plugins for them.
 */
package com.games.hywl.gamecenter;

import android.os.Bundle;

import com.games.hywl.R;
import com.games.hywl.sdk.GameBaseActivity;
import com.games.hywl.sdk.GameSDKAndroid;
import com.games.hywl.sdk.browser.base.GameBaseFactory;
import com.games.hywl.sdk.util.Const;
import com.games.hywl.sdk.util.MsaOaidUtils;

/**
 * The app's start: sets up the SDK and opens the game center page.
 */
public class MainActivity extends GameBaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MsaOaidUtils.initOaidSetting(this);
		GameBaseFactory.HGameCoreType coreType = GameBaseFactory.HGameCoreType.X5;
		GameSDKAndroid.setMicroClientInfo(Const.appId, Const.gameId, Const.adid, getString(R.string.app_name), coreType.name());
		GameSDKAndroid.setIcon(R.drawable.icon);
		GameSDKAndroid.initWX(getString(R.string.wx_app_key), getString(R.string.wx_app_secret));
		loadUrl(Const.DEFAULT_URL_GC + "/" + Const.appId, coreType);
	}
}
