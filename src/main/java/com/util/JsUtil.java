/*
 * Holds the game kind and delivers results to a JS game by evaluating an onJniResult call.
 */
package com.util;

import org.cocos2dx.lib.Cocos2dxGame;

/** The game's mode and the results sent to a JS game. */
public class JsUtil {
	/** 0 = JS game (this app), 1 and 2 = native games. */
	public static int lib = 0;

	public static int islib() {
		return lib;
	}

	public static void callJs(int actionCode) {
		// Code 4 gives onJniResult(4); the two-argument form gives onJniResult(4,1) for result 1.
		Cocos2dxGame.evalString("onJniResult(" + actionCode + ")");
	}

	public static void callJs(int actionCode, int result) {
		Cocos2dxGame.evalString("onJniResult(" + actionCode + "," + result + ")");
	}
}
