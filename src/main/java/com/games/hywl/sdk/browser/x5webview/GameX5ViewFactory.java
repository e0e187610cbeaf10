/*
 * Factory that always hands out a GameX5WebView bound to the GameInterface given at construction.
 */
package com.games.hywl.sdk.browser.x5webview;

import com.games.hywl.sdk.browser.GameInterface;
import com.games.hywl.sdk.browser.base.GameBaseFactory;
import com.games.hywl.sdk.browser.base.GameWebView;

/**
 * Builds the X5 web view.
 */
public class GameX5ViewFactory extends GameBaseFactory {
	private GameInterface mInterface;

	public GameX5ViewFactory(GameInterface cInterface) {
		mInterface = cInterface;
	}

	@Override
	public GameWebView createWebView(HGameCoreType mCoreType) {
		// The core type is not read, since X5 is the only one the enum holds.
		return new GameX5WebView(mInterface);
	}
}
