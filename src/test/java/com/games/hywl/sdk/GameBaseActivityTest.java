/*
 * Tests the launched activity: the loaded page and splash, the SDK settings from startup, the
 * round trip from page to plugin and back, the back, volume and menu keys, and the web view's
 * lifecycle. Each test starts from the fresh launch that GameTestBase makes and reads the scripts
 * sent to the page through answer.
 */
package com.games.hywl.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.games.hywl.R;
import com.games.hywl.sdk.plugin.GameInfoPlugin;
import com.games.hywl.sdk.plugin.core.GamePluginResult;
import com.games.hywl.sdk.util.MsaOaidUtils;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

public class GameBaseActivityTest extends GameTestBase {
	@Test
	public void startShowsThePageUnderTheSplash() {
		System.out.println("URL: " + page.getLastLoadedUrl() + ", splash shows: " + (root.getChildCount() == 2));
		// The loaded URL is Const.DEFAULT_URL_GC, then a slash, then Const.appId.
		assertEquals("http://game.host.example/home/index/appid/3200196", page.getLastLoadedUrl());
		// The splash is the second child of the root, drawn above the page's container.
		ImageView splash = (ImageView) root.getChildAt(1);
		assertEquals(R.drawable.load_page, shadowOf(splash.getDrawable()).getCreatedFromResId());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// Running the main looper 2.5 seconds ahead removes the splash, leaving only the page.
		ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
		System.out.println("after 2.5 s: URL: " + page.getLastLoadedUrl() + ", splash shows: " + (root.getChildCount() == 2));
		assertEquals(1, root.getChildCount());
	}

	@Test
	public void startSetsTheSdkAndTheOaid() {
		assertEquals("3200196", GameSDKAndroid.gethGameMicroClientAppId());
		assertEquals("3200060", GameSDKAndroid.gethGameMicroClientAaid());
		assertEquals("X5", GameSDKAndroid.gethGameMicroClientCoreType());
		assertEquals("YOUR_WX_APP_KEY", GameSDKAndroid.gethGameWXAppKey());
		assertEquals(R.drawable.icon, GameSDKAndroid.gethGameIconResId());
		assertTrue(MsaOaidUtils.isInit);
		assertFalse(MsaOaidUtils.getOaid(activity).isEmpty());
	}

	@Test
	public void pageCallsAPluginAndGetsItsCallback() {
		// setPageInfo answers at once, so the callback script is cb with an ok status and a null
		// message.
		assertEquals("cb({\"status\":0,\"message\":null})", call("Info", "setPageInfo", "[{\"pageType\":\"game\"}]"));
		assertEquals("game", GameInfoPlugin.mCurrentPageInfo.pageType);
		// An unknown service and an unknown action both answer with status 1.
		assertTrue(call("Nothing", "setPageInfo", "[]").startsWith("cb({\"status\":1"));
		assertTrue(call("Info", "nothing", "[]").startsWith("cb({\"status\":1"));
	}

	@Test
	public void resultBeforeAnyActivityIsDropped() {
		// With no activity registered, the result is dropped and no script reaches the page.
		GameSDKAndroid.initWithHGameActivity(null);
		GameSDKAndroid.onPostResult("cb", GamePluginResult.ok(null));
		assertNull(answer(0));
	}

	@Test
	public void backOnAGamePageGoesToThePage() {
		call("Info", "setPageInfo", "[{\"pageType\":\"game\"}]");
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// On a game page, the back key goes to the page with null data instead of asking to exit.
		assertEquals("onHGameMessage(\"backButton\", null)", answer(0));
	}

	@Test
	public void backElsewhereAsksForASecondPress() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Off a game page, the first back press only shows a toast.
		assertEquals("再点一次退出程序", ShadowToast.getTextOfLatestToast());
		assertNull(answer(0));
	}

	@Test
	public void volumeKeyGoesToThePage() {
		// The volume-up key reaches the page as the message volumeButton with data "up".
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertEquals("onHGameMessage(\"volumeButton\", \"up\")", answer(0));
	}

	@Test
	public void menuHoldsOneRefreshThatReloads() {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		activity.onPrepareOptionsMenu(menu);
		// Preparing the menu twice still leaves one item, so preparing adds none.
		activity.onPrepareOptionsMenu(menu);
		assertEquals(1, menu.size());
		assertEquals("刷新", menu.getItem(0).getTitle());
		activity.onOptionsItemSelected(menu.getItem(0));
		assertEquals(1, page.getReloadInvocations());
	}

	@Test
	public void lifecycleReachesTheWebView() {
		controller.pause();
		assertTrue(page.wasOnPauseCalled());
		controller.resume();
		assertTrue(page.wasOnResumeCalled());
		controller.pause().stop().destroy();
		assertTrue(page.wasDestroyCalled());
		// A relaunch builds its own page.
		launch();
		// page now points at the new web view, so the destroy flag read here belongs to the new
		// one.
		assertFalse(page.wasDestroyCalled());
		assertEquals("http://game.host.example/home/index/appid/3200196", page.getLastLoadedUrl());
	}
}
