package com.games.hywl.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;

import com.games.hywl.gamecenter.MainActivity;
import com.games.hywl.sdk.browser.x5webview.GameX5WebView;
import com.games.hywl.sdk.plugin.GameInfoPlugin;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app's launcher and calls its page's bridge as the page would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;
	protected ViewGroup root;
	protected ShadowWebView page;

	@Before
	public void startApp() {
		GameBaseActivity.appView = null;
		GameInfoPlugin.mCurrentPageInfo.pageType = "";
		// The device's id, from which the OAID stand-in derives the ids.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
		launch();
	}

	/**
	 * Starts the launcher as the system does, in the same process.
	 */
	protected void launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		root = activity.findViewById(2019666);
		ViewGroup x5 = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
		page = shadowOf((android.webkit.WebView) x5.getChildAt(0));
	}

	/**
	 * The page calls a plugin with callback "cb"; returns the script the page got last.
	 */
	protected String call(String service, String action, String args) {
		((GameX5WebView) page.getJavascriptInterface("HGame")).exec(service, action, args, "cb");
		return answer(0);
	}

	/**
	 * The script the page got last, waiting up to the given milliseconds for one.
	 */
	protected String answer(long waitMillis) {
		long end = System.currentTimeMillis() + waitMillis;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			if (page.getLastEvaluatedJavascript() != null || System.currentTimeMillis() > end) {
				return page.getLastEvaluatedJavascript();
			}
			Thread.yield();
		} while (true);
	}
}
