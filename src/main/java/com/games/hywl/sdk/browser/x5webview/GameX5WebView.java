package com.games.hywl.sdk.browser.x5webview;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import com.games.hywl.sdk.browser.GameInterface;
import com.games.hywl.sdk.browser.base.GameWebView;
import com.tencent.smtt.sdk.WebView;

/**
 * The page in an X5 web view. The page calls the plugins through the object named HGame.
 */
public class GameX5WebView extends GameWebView {
	private Activity mActivity;
	private WebView mWebView;
	private LinearLayout mMainContentView;

	public GameX5WebView(GameInterface cInterface) {
		mActivity = cInterface.getActivity();
		mWebView = new WebView(mActivity);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.addJavascriptInterface(this, "HGame");
		mMainContentView = new LinearLayout(mActivity);
		mMainContentView.addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * The page's call of a plugin: HGame.exec(service, action, JSON array of arguments, name of
	 * the callback function).
	 */
	@JavascriptInterface
	public void exec(final String service, final String action, final String args, final String callbackId) {
		mActivity.runOnUiThread(() -> mPluginManager.exec(service, action, args, callbackId));
	}

	@Override
	public void loadUrl(String url) {
		mWebView.loadUrl(url);
	}

	@Override
	public LinearLayout getMainContentView() {
		return mMainContentView;
	}

	@Override
	public void sendJavascript(final String script) {
		mActivity.runOnUiThread(() -> mWebView.evaluateJavascript(script, null));
	}

	@Override
	public void onReload() {
		mWebView.reload();
	}

	@Override
	public void resume() {
		mWebView.onResume();
	}

	@Override
	public void pause() {
		mWebView.onPause();
	}

	@Override
	public void destroy() {
		mWebView.destroy();
	}
}
