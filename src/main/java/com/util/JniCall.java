/*
 * Bridge contract between the game and the app: the action codes, the shared switch preferences
 * and the calls that JniUtil forwards.
 */
package com.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The bridge listener the game calls through JniUtil. Codes above 10000 are unlocks, so every
 * other code stays at or below 10000.
 */
public interface JniCall {
	/**
	 * Codes used with jniCall and in results; AdTest expects a watch outcome under 7 and the
	 * loading notice under 9, e.g. onJniResult(9,1).
	 */
	int ACTION_EXIT = 1;
	int ACTION_EXIT_BACK = 2;
	int ACTION_SHARE = 3;
	int ACTION_SHARE_SUCCESS = 4;
	int ACTION_FEEDBACK = 5;
	int ACTION_MORE = 6;
	int ACTION_AD_WATCH = 7;
	int ACTION_AD_WATCH_NEW = 8;
	int ACTION_AD_WATCH_LOADING = 9;
	int ACTION_AD_PAUSE = 10;
	int ACTION_AD_RESULT = 11;
	int ACTION_BANNER_SHOW = 12;
	int ACTION_BANNER_HIDE = 13;
	int ACTION_BANNER_HIDE0 = 14;
	int ACTION_BANNER_SHOW_TOP = 15;

	/** The preferences the game reads its switches from. */
	static SharedPreferences getShare(Context context) {
		// Every caller opens the same private file, so switches written by the activity are the
		// ones the game reads back.
		return context.getSharedPreferences("game_share", Context.MODE_PRIVATE);
	}

	void jniAction(int actionCode, String param);

	void jniPay(int actionCode);

	void jniCall(int actionCode);

	void closeNativeView();

	void closeSpotsAd();

	void callPayBack(int actionCode);

	void gameMain();

	/**
	 * BridgeTest expects 1 to set the openad flag in SpUtils and 0 to clear it.
	 */
	void openAd(int open);

	void showSpotsAd(String position);

	void showOtherSpotsAd(String position);

	void showPauseAd(boolean isCustom, float top);

	void showResultAd(boolean isCustom, float top);

	void showNativeView(float top);
}
