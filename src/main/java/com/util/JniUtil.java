/*
 * Static switchboard between the game and the app: init stores one listener and a mode, every
 * entry point forwards straight to that listener, and the result methods send text to the game
 * through Cocos2dxGame.callNative. A call made before init or after onFinish meets a null listener
 * and throws NullPointerException.
 */
package com.util;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxGame;

/**
 * The game's side of the bridge: it calls the listener through the static entry points, and
 * native games get their results through the _callC and callpay calls.
 */
public class JniUtil {
	/**
	 * Shared by every entry point; the last init wins, so a new activity replaces the old
	 * listener.
	 */
	static JniCall listener;
	/**
	 * StartTest expects 2 for the default JS game; BridgeTest maps JsUtil.lib 0, 1 and 2 to modes
	 * 2, 0 and 1.
	 */
	static int mode;

	public static void init(JniCall call, Bundle savedInstanceState, int gameMode) {
		listener = call;
		mode = gameMode;
	}

	public static int getMode() {
		return mode;
	}

	public static JniCall getListener() {
		return listener;
	}

	public static void jniAction(int actionCode, String param) {
		listener.jniAction(actionCode, param);
	}

	public static void jniPay(int actionCode) {
		listener.jniPay(actionCode);
	}

	public static void jniCall(int actionCode) {
		listener.jniCall(actionCode);
	}

	public static void closeNativeView() {
		listener.closeNativeView();
	}

	public static void closeSpotsAd() {
		listener.closeSpotsAd();
	}

	public static void callPayBack(int actionCode) {
		listener.callPayBack(actionCode);
	}

	public static void gameMain() {
		listener.gameMain();
	}

	public static void openAd(int open) {
		listener.openAd(open);
	}

	public static void showSpotsAd(String position) {
		listener.showSpotsAd(position);
	}

	public static void showOtherSpotsAd(String position) {
		listener.showOtherSpotsAd(position);
	}

	public static void showPauseAd(boolean isCustom, float top) {
		listener.showPauseAd(isCustom, top);
	}

	public static void showResultAd(boolean isCustom, float top) {
		listener.showResultAd(isCustom, top);
	}

	public static void showNativeView(float top) {
		listener.showNativeView(top);
	}

	public static void _callCJson(int actionCode, int result) {
		// Sends JSON text; code 4 with result 1 gives {"code":4,"result":1}.
		Cocos2dxGame.callNative("_callCJson", "{\"code\":" + actionCode + ",\"result\":" + result + "}");
	}

	public static void callpayJson(int actionCode, int result) {
		// Same JSON shape as _callCJson, under the callpayJson name.
		Cocos2dxGame.callNative("callpayJson", "{\"code\":" + actionCode + ",\"result\":" + result + "}");
	}

	public static void _callCPkg(int actionCode) {
		// Only the code, as decimal text, e.g. "4".
		Cocos2dxGame.callNative("_callCPkg", String.valueOf(actionCode));
	}

	public static void onResume() {
		// The argument is empty, so the game gets only the event name.
		Cocos2dxGame.callNative("onResume", "");
	}

	public static void onPause() {
		Cocos2dxGame.callNative("onPause", "");
	}

	public static void onFinish() {
		Cocos2dxGame.callNative("onFinish", "");
		// Cleared after the game is told, so any later bridge call throws until the next init.
		listener = null;
	}
}
