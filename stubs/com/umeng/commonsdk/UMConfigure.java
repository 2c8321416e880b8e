package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/** Stand-in for the analytics service's set-up: keeps its init in MobclickAgent.told. */
public class UMConfigure {
	public static final int DEVICE_TYPE_PHONE = 1;

	public static void init(Context context, int deviceType, String pushSecret) {
		// Records only; Umeng would start its SDK.
		MobclickAgent.tell("init " + deviceType);
	}
}
