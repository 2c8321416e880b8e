/*
 * Launcher activity that plugs a StandInPay, bound to itself, in as its payment service.
 */
package com.game.main;

import com.billing.StandInPay;

/** The launcher activity: the game with its payment. */
public class MainActivity extends BaseMain {
	@Override
	public IPay getPay2() {
		return new StandInPay(this);
	}
}
