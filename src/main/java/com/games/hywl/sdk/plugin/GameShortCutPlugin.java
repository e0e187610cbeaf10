/*
 * Asks the launcher to pin one home screen shortcut that starts this app, labelled with the client
 * name and showing the SDK icon. It then records in GamePreferences that it did so.
 */
package com.games.hywl.sdk.plugin;

import android.app.Activity;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;

import com.games.hywl.sdk.GameSDKAndroid;
import com.games.hywl.sdk.config.GamePreferences;
import com.games.hywl.sdk.plugin.core.GamePlugin;
import com.games.hywl.sdk.plugin.core.GamePluginResult;

import org.json.JSONArray;

/**
 * Puts a shortcut to the app on the home screen, once.
 */
public class GameShortCutPlugin extends GamePlugin {
	private static final String KEY_SHORTCUT_CREATED = "shortCutCreated";

	@Override
	public GamePluginResult execute(String action, JSONArray args, String callbackId) {
		if ("createShortCut".equals(action)) {
			// Once the flag is saved, every call answers "exists" without touching the launcher.
			if (GamePreferences.getBoolean(KEY_SHORTCUT_CREATED)) {
				return GamePluginResult.ok("exists");
			}
			Activity activity = mInterface.getActivity();
			ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
			if (!manager.isRequestPinShortcutSupported()) {
				// The flag is not saved on this path, so each call on such a launcher fails again.
				return GamePluginResult.error("the launcher pins no shortcut");
			}
			ShortcutInfo shortcut = new ShortcutInfo.Builder(activity, "game")
					.setShortLabel(GameSDKAndroid.gethGameMicroClientName())
					.setIcon(Icon.createWithResource(activity, GameSDKAndroid.gethGameIconResId()))
					.setIntent(activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName()))
					.build();
			manager.requestPinShortcut(shortcut, null);
			// The flag is saved as soon as the request is made, whatever the user then chooses.
			GamePreferences.putBoolean(KEY_SHORTCUT_CREATED, true);
			return GamePluginResult.ok("created");
		}
		return invalidAction(action);
	}
}
