package com.game.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.billing.StandInPay;
import com.util.JniCall;
import com.util.JniUtil;

import org.junit.Test;

public class StartTest extends GameTest {
	@Test
	public void launcherRunsOnCreateToItsEnd() throws Exception {
		start();
		assertTrue(main instanceof MainActivity);
		assertSame(main.listener, JniUtil.getListener());
		assertEquals(2, JniUtil.getMode());
		assertTrue(main.pay2 instanceof StandInPay);
		assertTrue(JniCall.getShare(main).getBoolean("key_pay_visible", false));
		assertTrue(main.viewSplash.isAttachedToWindow());
	}
}
