package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the analytics service: what it is told is kept in told, one line each. */
public class MobclickAgent {
	public static final List<String> told = new CopyOnWriteArrayList<>();

	public enum EScenarioType {
		E_UM_NORMAL, E_UM_GAME
	}

	public static void tell(String line) {
		told.add(line);
		Log.i("MobclickAgent", line);
	}

	public static void onEvent(Context context, String eventId) {
		// Recorded only; Umeng sends the event to its servers.
		tell("event " + eventId);
	}
}
