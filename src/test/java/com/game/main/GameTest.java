package com.game.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.billing.StandInPay;
import com.play.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.util.JsUtil;

import org.cocos2dx.lib.Cocos2dxGame;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Starts the app from the manifest's launcher, as a user would, and waits for what it sends. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	/**
	 * Moves the activity under test through pause, resume, stop and destroy.
	 */
	ActivityController<? extends Activity> controller;
	BaseMain main;

	@Before
	public void clean() {
		Cocos2dxGame.received.clear();
		Utils.shown.clear();
		MobclickAgent.told.clear();
		StandInPay.told.clear();
		StandInPay.setPaid(false);
		// lib is static, so without this a value set by one test would carry into the next.
		JsUtil.lib = 0;
	}

	@After
	public void unset() {
		// System properties live as long as the JVM, so switches set by one test would otherwise
		// reach the next.
		System.getProperties().keySet().removeIf(key -> key.toString().startsWith("online."));
	}

	static void online(String key, String value) {
		System.setProperty("online." + key, value);
	}

	/** The manifest's launcher activity through create, start and resume. */
	@SuppressWarnings("unchecked")
	BaseMain start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Class named by the launch intent, so the tests follow whichever activity the manifest
		// launches.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// setup runs create, start, postCreate, resume and visible.
		controller = Robolectric.buildActivity(type, launch).setup();
		main = (BaseMain) controller.get();
		return main;
	}

	/** Clicks a button of the dialog shown last, as the user would. */
	static void click(int which) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		// Runs the click handlers posted by the button before returning.
		idle(0);
	}

	static void offline() {
		// Clears the active network, so connectivity checks find none.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the UI thread on until the game has received expected, or about 2 s have passed. */
	static List<String> await(String expected) throws InterruptedException {
		// Each round moves looper time on 100 ms and sleeps 50 ms of real time for other threads;
		// 40 rounds give about 2 s, and the list comes back whether or not expected arrived.
		for (int i = 0; i < 40 && !Cocos2dxGame.received.contains(expected); i++) {
			idle(100);
			Thread.sleep(50);
		}
		return Cocos2dxGame.received;
	}
}
