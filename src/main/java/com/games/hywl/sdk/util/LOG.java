package com.games.hywl.sdk.util;

import android.util.Log;

/**
 * The app's log, printed while Const.isDebugLog is on.
 */
public class LOG {
	public static void i(String msg) {
		if (Const.isDebugLog) {
			Log.i(Const.APKTAG, msg);
		}
	}
}
