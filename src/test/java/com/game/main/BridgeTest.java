/*
 * Robolectric tests that drive the activity through JniUtil as the game would: purchases through
 * StandInPay's dialog, the repeat guard, unlock codes above 10000, watch results held until
 * resume, the share and feedback switches, the preference switches written at start, the result
 * routing of each game kind and gallery saving. Results are read from Cocos2dxGame.received, and
 * the store answer is set with StandInPay.setPaid.
 */
package com.game.main;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.billing.StandInPay;
import com.umeng.analytics.MobclickAgent;
import com.util.JniCall;
import com.util.JniUtil;
import com.util.JsUtil;
import com.xy.utils.SpUtils;

import org.cocos2dx.lib.Cocos2dxGame;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** The game's calls through JniUtil, as the game makes them. */
public class BridgeTest extends GameTest {
	@Test
	public void purchasePaidReachesTheGameAndTheGuardDropsARepeat() throws Exception {
		start();
		// A second purchase right after the first is dropped, so pay2 gets one action request.
		JniUtil.jniPay(5);
		JniUtil.jniPay(6);
		assertEquals(1, StandInPay.told.stream().filter(line -> line.startsWith("action")).count());
		// With the store set to paid, Buy gives the game (5,1) and analytics an action_5 event.
		StandInPay.setPaid(true);
		click(BUTTON_POSITIVE);
		assertTrue(await("onJniResult(5,1)").contains("onJniResult(5,1)"));
		assertTrue(MobclickAgent.told.contains("event action_5"));
		// After 3 s the guard has passed, and a new purchase reaches pay2.
		idle(3000);
		JniUtil.jniPay(6);
		assertTrue(StandInPay.told.contains("action 6"));
	}

	@Test
	public void purchaseUnpaidGoesBackToPay2AndCancelEndsIt() throws Exception {
		start();
		JniUtil.jniPay(5);
		// Buy while unpaid reports no failure; the activity asks pay2 again, so action 5 is
		// requested twice.
		click(BUTTON_POSITIVE);
		assertEquals(2, StandInPay.told.stream().filter("action 5"::equals).count());
		// Cancel closes the dialog with no answer at all, so the game never gets (5,0).
		click(BUTTON_NEGATIVE);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(await("onJniResult(5,0)").contains("onJniResult(5,0)"));
	}

	@Test
	public void unlock10002RatesAndGrants10003PaysAfterTheGuard() throws Exception {
		start();
		// 10002 needs no pay2: it opens the store page of com.game.main and grants (10002,1),
		// while 10003 right after is dropped by the same guard.
		JniUtil.jniPay(10002);
		JniUtil.jniPay(10003);
		assertEquals("market://details?id=com.game.main", shadowOf(main).getNextStartedActivity().getDataString());
		assertTrue(await("onJniResult(10002,1)").contains("onJniResult(10002,1)"));
		assertFalse(StandInPay.told.contains("action 10003"));
		idle(3000);
		// Once the guard has passed, 10003 goes to pay2 like any purchase.
		JniUtil.jniPay(10003);
		StandInPay.setPaid(true);
		click(BUTTON_POSITIVE);
		assertTrue(await("onJniResult(10003,1)").contains("onJniResult(10003,1)"));
	}

	@Test
	public void watchResultsWaitForTheForeground() throws Exception {
		start();
		// While paused, the watch gives the loading notice at once, but (7,1) is held through 700
		// ms and a second of looper time and is only sent after resume.
		controller.pause();
		JniUtil.jniPay(JniCall.ACTION_AD_WATCH);
		assertTrue(await("onJniResult(9,1)").contains("onJniResult(9,1)"));
		Thread.sleep(700);
		idle(1000);
		assertFalse(await("onJniResult(9,1)").contains("onJniResult(7,1)"));
		controller.resume();
		assertTrue(await("onJniResult(7,1)").contains("onJniResult(7,1)"));
	}

	@Test
	public void jniCallSwitchesShareAndFeedbackAndRoutesTheRest() throws Exception {
		start();
		// closeShare 1 turns sharing into a toast and starts no activity.
		online("closeShare", "1");
		JniUtil.jniCall(JniCall.ACTION_SHARE);
		assertEquals("该功能不支持!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
		online("closeShare", "0");
		JniUtil.jniCall(JniCall.ACTION_SHARE);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
		// closeFb 1 stops feedback without any notice.
		online("closeFb", "1");
		JniUtil.jniCall(JniCall.ACTION_FEEDBACK);
		assertNull(shadowOf(main).getNextStartedActivity());
		online("closeFb", "0");
		JniUtil.jniCall(JniCall.ACTION_FEEDBACK);
		assertEquals(Intent.ACTION_SENDTO, shadowOf(main).getNextStartedActivity().getAction());
		// SHARE_SUCCESS shows a dialog, and MORE goes to pay2.more instead of JniSdkImpl's store
		// intent.
		JniUtil.jniCall(JniCall.ACTION_SHARE_SUCCESS);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		JniUtil.jniCall(JniCall.ACTION_MORE);
		assertTrue(StandInPay.told.contains("more"));
	}

	/** A game's activity that uses the jniActionLocal hook. */
	static class Hooked extends MainActivity {
		/**
		 * The last action the hook received, as the code, a space and the param.
		 */
		String action;

		@Override
		public void jniActionLocal(int actionCode, String param) {
			action = actionCode + " " + param;
		}
	}

	@Test
	public void noticesReachTheirHooks() throws Exception {
		// Set up directly rather than from the launcher, so jniAction reaches this hook.
		Hooked hooked = Robolectric.setupActivity(Hooked.class);
		JniUtil.jniAction(7, "x");
		assertEquals("7 x", hooked.action);
		start();
		// openAd 1 and 0 set and clear SpUtils' openad flag; callPayBack and gameMain go on to
		// pay2.
		JniUtil.openAd(1);
		assertTrue(SpUtils.getBoolean(main, "openad"));
		JniUtil.openAd(0);
		assertFalse(SpUtils.getBoolean(main, "openad"));
		JniUtil.callPayBack(3);
		JniUtil.gameMain();
		assertTrue(StandInPay.told.containsAll(Arrays.asList("callPayBack 3", "gameMain")));
	}

	@Test
	public void putSwitchFallsBackOfflineAndTakesOnlineValues() throws Exception {
		// An offline start writes fallback switches: rate interval 3, showpkg_rate "2" and
		// startIndex 20.
		offline();
		start();
		SharedPreferences share = JniCall.getShare(main);
		assertEquals(3, share.getInt("key_rate_interval", 0));
		assertEquals("2", share.getString("key_showpkg_rate", ""));
		assertEquals(20, share.getInt("key_startIndex", 0));
		online("rInterval", "7");
		online("showpkg_rate", "5");
		online("exchangeVisible", "1");
		online("isShowRate", "1");
		// Cleared first, so only what putSwitch writes is checked.
		share.edit().clear().commit();
		// Online values replace the fallbacks (rInterval 7, showpkg_rate "5") and exchangeVisible
		// 1 sets key_exchange_visible, but putSwitch never writes key_startIndex.
		main.putSwitch(share);
		assertEquals(7, share.getInt("key_rate_interval", 0));
		assertEquals("5", share.getString("key_showpkg_rate", ""));
		assertTrue(share.getBoolean("key_exchange_visible", false));
		assertFalse(share.contains("key_startIndex"));
	}

	@Test
	public void initSwitchOnlineWritesOnceTheServerAnswers() throws Exception {
		online("serverVersion", "1");
		online("activitIndex", "4");
		online("isShowRate", "1");
		start();
		SharedPreferences share = JniCall.getShare(main);
		// The server answer is written from another thread, so this polls 30 times at 100 ms until
		// base_pay appears.
		for (int i = 0; i < 30 && !share.contains("base_pay"); i++) {
			Thread.sleep(100);
		}
		// activitIndex 4 becomes startIndex 4, while the rate values stay 3 and 2 though
		// isShowRate is on; showpkg_rate is an int here, unlike putSwitch's string
		// key_showpkg_rate.
		assertEquals(4, share.getInt("key_startIndex", 0));
		assertEquals(3, share.getInt("key_rate_interval", 0));
		assertEquals(2, share.getInt("showpkg_rate", 0));
		assertTrue(share.getBoolean("base_showpackage", false));
		assertTrue(share.getBoolean("pkg_btn_buy", false));
	}

	@Test
	public void eachModeRoutesResultsAndGetsItsBridgeMode() throws Exception {
		// Indexed by JsUtil.lib: game kind 0 gets bridge mode 2, kind 1 gets 0 and kind 2 gets 1.
		int[] bridgeMode = {2, 0, 1};
		// For code 4 the JS game gets onJniResult texts; native kinds get JSON through _callCJson
		// and callpayJson, and a lost payment goes to _callCPkg for kind 1 but to callpayJson with
		// result 2 for kind 2.
		String[] sent = {"onJniResult(4,1) onJniResult(4) onJniResult(4)",
				"_callCJson {\"code\":4,\"result\":1} callpayJson {\"code\":4,\"result\":0} _callCPkg 4",
				"_callCJson {\"code\":4,\"result\":1} callpayJson {\"code\":4,\"result\":0} callpayJson {\"code\":4,\"result\":2}"};
		for (int lib = 0; lib < 3; lib++) {
			JsUtil.lib = lib;
			start();
			assertEquals(bridgeMode[lib], JniUtil.getMode());
			// Cleared after start, so only the three result calls are compared.
			Cocos2dxGame.received.clear();
			BaseMain.payResultCall(4, true, "");
			BaseMain.payCallResult(4, false);
			BaseMain.payResultByLost(4);
			assertEquals(sent[lib], String.join(" ", Cocos2dxGame.received));
		}
	}

	@Test
	public void moveFileToAlbumSavesARealImageOnly() throws Exception {
		start();
		// A real 4×4 PNG saves; the missing file fails before any insert, so one insert is
		// recorded, with image/png taken from the name.
		File image = new File(main.getCacheDir(), "shot.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertTrue(main.moveFileToAlbum(image.getPath(), "shot"));
		assertFalse(main.moveFileToAlbum(new File(main.getCacheDir(), "none.png").getPath(), "none"));
		assertEquals("image/png", shadowOf(main.getContentResolver()).getInsertStatements().get(0).getContentValues()
				.getAsString(MediaStore.Images.Media.MIME_TYPE));
		assertEquals(1, shadowOf(main.getContentResolver()).getInsertStatements().size());
	}
}
