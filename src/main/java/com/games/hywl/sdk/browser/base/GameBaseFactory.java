package com.games.hywl.sdk.browser.base;

/**
 * Builds the web view of a core type.
 */
public abstract class GameBaseFactory {
	public enum HGameCoreType {
		X5
	}

	public abstract GameWebView createWebView(HGameCoreType mCoreType);
}
