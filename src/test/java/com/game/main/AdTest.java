/*
 * Robolectric tests of how the activity drives the ad SDK: video reward events, the exit flow
 * chosen by isOpenExitAd, spot, banner and native placements, the splash on resume and the back
 * key. They check the placeholder words listed in Utils.shown and the texts the game received.
 * online() sets a server switch, and offline() drops the network so that no ad can load.
 */
package com.game.main;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.billing.StandInPay;
import com.play.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.util.JniCall;
import com.util.JniUtil;

import org.cocos2dx.lib.Cocos2dxGame;
import org.junit.Test;

import java.util.Arrays;

/** The ad SDK's part: what the game and the user ask of it, and what its video reports. */
public class AdTest extends GameTest {
	/**
	 * Finds the view tagged with word anywhere in the window; gives null once no such view is
	 * attached.
	 */
	View shown(String word) {
		return main.getWindow().getDecorView().findViewWithTag(word);
	}

	@Test
	public void videoEventsGiveLoadingOnceThenTheirResults() throws Exception {
		start();
		VideoRewardListener video = new VideoRewardListener(main, JniCall.ACTION_AD_WATCH);
		// Ready and then no reward: the game must get the loading notice (9,1) and the failure
		// (7,0).
		video.onReady();
		video.onNoReward();
		assertTrue(await("onJniResult(7,0)").contains("onJniResult(9,1)"));
		// No loading-ended notice (9,0) may be sent.
		assertFalse(Cocos2dxGame.received.contains("onJniResult(9,0)"));
		assertTrue(Utils.shown.contains("video"));
		// A reward after the failure still reaches the game as (7,1).
		video.onReward();
		assertTrue(await("onJniResult(7,1)").contains("onJniResult(7,1)"));
	}

	@Test
	public void exitByIsOpenExitAd() throws Exception {
		start();
		// isOpenExitAd 1: EXIT shows an exit ad and no pay2 exit prompt yet.
		online("isOpenExitAd", "1");
		JniUtil.jniCall(JniCall.ACTION_EXIT);
		assertEquals(Arrays.asList("exit ad"), Utils.shown);
		assertFalse(StandInPay.told.contains("exit"));
		click(BUTTON_NEGATIVE);
		// isOpenExitAd 3 with EXIT_BACK: the exit video plays first, and pay2's prompt only comes
		// after the video's 3 s end.
		online("isOpenExitAd", "3");
		JniUtil.jniCall(JniCall.ACTION_EXIT_BACK);
		assertFalse(StandInPay.told.contains("exit"));
		idle(3000);
		assertTrue(Utils.shown.contains("exit video"));
		assertTrue(StandInPay.told.contains("exit"));
		// Cancel in pay2's prompt keeps the activity running.
		click(BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());
		// Offline no exit ad can load, so EXIT goes straight to pay2's prompt.
		offline();
		StandInPay.told.clear();
		JniUtil.jniCall(JniCall.ACTION_EXIT);
		assertTrue(StandInPay.told.contains("exit"));
		click(BUTTON_NEGATIVE);
		// isOpenExitAd 2 reached through the back key; Exit in the prompt does not finish the
		// activity at once.
		online("isOpenExitAd", "2");
		main.onBackPressed();
		click(BUTTON_POSITIVE);
		assertFalse(main.isFinishing());
		// Within 150 ms the activity is finishing, analytics has been told kill and the game has
		// received onFinish, recorded as the name, a space and the empty argument.
		idle(150);
		assertTrue(main.isFinishing());
		assertTrue(MobclickAgent.told.contains("kill"));
		assertTrue(Cocos2dxGame.received.contains("onFinish "));
	}

	@Test
	public void spotAndBannerCodesReachTheSdk() throws Exception {
		start();
		// PAUSE and RESULT show spots at those positions.
		JniUtil.jniCall(JniCall.ACTION_AD_PAUSE);
		JniUtil.jniCall(JniCall.ACTION_AD_RESULT);
		JniUtil.jniCall(JniCall.ACTION_BANNER_SHOW);
		assertTrue(shown("banner").isAttachedToWindow());
		// HIDE0 takes the banner out of the window.
		JniUtil.jniCall(JniCall.ACTION_BANNER_HIDE0);
		assertNull(shown("banner"));
		JniUtil.jniCall(JniCall.ACTION_BANNER_SHOW_TOP);
		// Utils.shown keeps call order, and hiding removes nothing from it.
		assertEquals(Arrays.asList("spot pause", "spot result", "banner", "top banner"), Utils.shown);
	}

	@Test
	public void showCallsReachTheirRunnables() throws Exception {
		start();
		// Show calls are posted, so nothing appears until the looper runs with idle(0).
		JniUtil.showSpotsAd("menu");
		JniUtil.showResultAd(false, 0);
		JniUtil.showPauseAd(true, 640);
		idle(0);
		// With isSpotNative and isOpen1280 on, a custom result ad at top 640 becomes a native view
		// at 0.5, that is 640/1280.
		online("isSpotNative", "1");
		online("isOpen1280", "1");
		JniUtil.showResultAd(true, 640);
		// The JSON position goes through to the custom native ad.
		JniUtil.showOtherSpotsAd("{}");
		idle(0);
		assertEquals(Arrays.asList("spot ", "spot result", "spot pause", "spot result", "native 0.5", "custom native {}"),
				Utils.shown);
		// The native container, looked up by that id.
		ViewGroup container = main.findViewById(4342274);
		// closeSpotsAd leaves the native view while isCustom is 0 and removes it when isCustom is
		// 1.
		online("isCustom", "0");
		JniUtil.closeSpotsAd();
		assertEquals(1, container.getChildCount());
		online("isCustom", "1");
		JniUtil.closeSpotsAd();
		assertEquals(0, container.getChildCount());
		// The first pause still uses the spot loaded while online; its reload fails offline, so
		// the second falls back to a native view at 0.5, and showNativeView(1280) gives 1.0.
		offline();
		online("isSpotNative", "0");
		JniUtil.showPauseAd(true, 640);
		JniUtil.showPauseAd(true, 640);
		JniUtil.showNativeView(1280);
		idle(0);
		assertEquals(Arrays.asList("spot pause", "native 0.5", "native 1.0"), Utils.shown.subList(6, 9));
		// closeNativeView empties the container.
		JniUtil.closeNativeView();
		assertEquals(0, container.getChildCount());
	}

	@Test
	public void resumeSplashAfterTheIntervalUnlessOpenAd() throws Exception {
		// ad_resume on with resumeTime 20; startTimes is moved back to fake time spent in the
		// background.
		online("ad_resume", "1");
		online("resumeTime", "20");
		start();
		controller.pause();
		// 9 s in the background shows no splash, while 10 s shows one.
		main.startTimes = System.currentTimeMillis() - 9000;
		controller.resume();
		assertFalse(Utils.shown.contains("splash"));
		controller.pause();
		main.startTimes = System.currentTimeMillis() - 10000;
		controller.resume();
		assertEquals(1, main.viewSplash.getChildCount());
		// After openAd(1) even 20 s adds no second splash, so shown still holds just one.
		JniUtil.openAd(1);
		controller.pause();
		main.startTimes = System.currentTimeMillis() - 20000;
		controller.resume();
		assertEquals(Arrays.asList("splash"), Utils.shown);
	}

	@Test
	public void backKeyClearsTheNativeAdFirstThenExits() throws Exception {
		start();
		JniUtil.showNativeView(0);
		idle(0);
		// The first back press only clears the native view and is consumed; the next down and up
		// pair opens pay2's exit prompt.
		KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		assertTrue(main.dispatchKeyEvent(down));
		assertEquals(0, ((ViewGroup) main.findViewById(4342274)).getChildCount());
		assertFalse(StandInPay.told.contains("exit"));
		main.dispatchKeyEvent(down);
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(StandInPay.told.contains("exit"));
	}
}
