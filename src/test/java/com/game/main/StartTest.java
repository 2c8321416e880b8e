/*
 * Checks that a launch gets through onCreate and that each lifecycle step is forwarded to pay2,
 * the bridge, analytics and the video manager.
 */
package com.game.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.billing.StandInPay;
import com.play.video.common.VideoADManager;
import com.umeng.analytics.MobclickAgent;
import com.util.JniCall;
import com.util.JniUtil;

import org.cocos2dx.lib.Cocos2dxGame;
import org.junit.Test;

import java.util.Arrays;

public class StartTest extends GameTest {
	@Test
	public void launcherRunsOnCreateToItsEnd() throws Exception {
		start();
		assertTrue(main instanceof MainActivity);
		// The activity's own listener must be the one JniUtil forwards to, and mode 2 is the JS
		// game's.
		assertSame(main.listener, JniUtil.getListener());
		assertEquals(2, JniUtil.getMode());
		assertTrue(main.pay2 instanceof StandInPay);
		assertTrue(JniCall.getShare(main).getBoolean("key_pay_visible", false));
		assertTrue(main.viewSplash.isAttachedToWindow());
	}

	@Test
	public void lifecycleReachesPay2TheBridgeAnalyticsAndVideo() throws Exception {
		start();
		// A pause alone is enough to pause the video manager.
		controller.pause();
		assertTrue(VideoADManager.getInstance().paused);
		main.onActivityResult(1, 2, null);
		controller.stop().destroy();
		// pay2 sees init, resume and attached from start; the game gets onResume and onPause but
		// nothing for destroy; analytics logs init 1, game init and the scenario before resume.
		assertEquals(Arrays.asList("init", "resume", "attached", "pause", "result 1 2", "destroy"), StandInPay.told);
		assertEquals(Arrays.asList("onResume ", "onPause "), Cocos2dxGame.received);
		assertEquals(Arrays.asList("init 1", "game init", "scenario E_UM_GAME", "resume", "pause"), MobclickAgent.told);
	}
}
