/*
 * Static access to one private SharedPreferences file named hgame. initialize must run before any
 * get or put, or mPreferences is still null.
 */
package com.games.hywl.sdk.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings.
 */
public class GamePreferences {
	private static SharedPreferences mPreferences;

	public static void initialize(Context context) {
		mPreferences = context.getSharedPreferences("hgame", Context.MODE_PRIVATE);
	}

	public static boolean getBoolean(String key) {
		// A key that was never saved reads as false.
		return mPreferences.getBoolean(key, false);
	}

	public static void putBoolean(String key, boolean value) {
		mPreferences.edit().putBoolean(key, value).apply();
	}
}
