package com.umeng.analytics.game;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** Stand-in for the analytics service's game agent: keeps what it is told in MobclickAgent.told. */
public class UMGameAgent {
	/**
	 * Records only, as do the rest; Umeng reports them.
	 */
	public static void init(Context context) {
		MobclickAgent.tell("game init");
	}

	public static void setScenarioType(Context context, MobclickAgent.EScenarioType type) {
		MobclickAgent.tell("scenario " + type);
	}

	public static void onResume(Context context) {
		MobclickAgent.tell("resume");
	}

	public static void onPause(Context context) {
		MobclickAgent.tell("pause");
	}

	public static void onKillProcess(Context context) {
		MobclickAgent.tell("kill");
	}
}
