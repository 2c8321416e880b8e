/*
 * A report rather than a check: it starts the app, waits 1.5 s for background work, then prints
 * the activity, the bridge mode and listener, the preferences, the payment object, the added views
 * and everything the game, analytics and the ads were told.
 */
package com.game.main;

import android.view.ViewGroup;

import com.billing.StandInPay;
import com.play.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.util.JniCall;
import com.util.JniUtil;

import org.cocos2dx.lib.Cocos2dxGame;
import org.junit.Test;

/** Starts the app in Robolectric and prints what the start did (README: the start command). */
public class Start extends GameTest {
	@Test
	public void printStart() throws Exception {
		start();
		// A real sleep, so threads such as the switch request have time to write.
		Thread.sleep(1500);
		System.out.println("activity: " + main.getClass().getName());
		System.out.println("bridge: mode " + JniUtil.getMode() + ", listener " + JniUtil.getListener().getClass().getName());
		System.out.println("preferences: " + JniCall.getShare(main).getAll());
		System.out.println("pay2: " + main.pay2.getClass().getName() + " told " + StandInPay.told);
		ViewGroup content = main.findViewById(android.R.id.content);
		// Direct children of the content frame, which include views added with addContentView.
		for (int i = 0; i < content.getChildCount(); i++) {
			System.out.println("view added: " + content.getChildAt(i));
		}
		System.out.println("game received: " + Cocos2dxGame.received);
		System.out.println("analytics told: " + MobclickAgent.told);
		System.out.println("ads shown: " + Utils.shown);
	}
}
