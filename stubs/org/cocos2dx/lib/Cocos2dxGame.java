package org.cocos2dx.lib;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game inside the engine: the JS it is given to evaluate and the calls into its
 * native side are kept, one line each, in received, and logged.
 */
public class Cocos2dxGame {
	public static final List<String> received = new CopyOnWriteArrayList<>();

	public static void evalString(String js) {
		received.add(js);
		Log.i("Cocos2dxGame", js);
	}

	public static void callNative(String name, String arg) {
		evalString(name + " " + arg);
	}
}
