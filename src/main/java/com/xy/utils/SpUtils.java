/*
 * Boolean flags kept in the private "sp_utils" preferences, apart from JniCall's game_share file.
 */
package com.xy.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own flags, such as openad. */
public class SpUtils {
	static SharedPreferences sp(Context context) {
		return context.getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
	}

	public static void put(Context context, String key, boolean value) {
		// apply writes to disk in the background, while a read made straight after already sees
		// the new value.
		sp(context).edit().putBoolean(key, value).apply();
	}

	public static boolean getBoolean(Context context, String key) {
		// A key never written reads as false.
		return sp(context).getBoolean(key, false);
	}
}
