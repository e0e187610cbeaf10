/*
 * Stand-in for the MSA device identifier SDK (not served by any registry). It has no vendor
 * identifier service to ask, so it derives the ids from the device's ANDROID_ID: the OAID from
 * the device alone, the VAID from the device and the app's vendor, the AAID from the device and
 * the app.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {
	public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
		final String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		final String app = context.getPackageName();
		final String vendor = app.substring(0, Math.max(0, app.lastIndexOf('.')));
		listener.OnSupport(device != null, new IdSupplier() {
			public boolean isSupported() {
				return device != null;
			}

			public String getOAID() {
				return id("oaid:" + device);
			}

			public String getVAID() {
				return id("vaid:" + device + ":" + vendor);
			}

			public String getAAID() {
				return id("aaid:" + device + ":" + app);
			}

			private String id(String seed) {
				return device == null ? "" : UUID.nameUUIDFromBytes(seed.getBytes()).toString();
			}
		});
		return 0;
	}
}
