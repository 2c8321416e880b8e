/*
 * Callback pair that tells the caller whether the user confirmed or cancelled leaving the game.
 */
package com.game.main;

/** The answer to IPay.exit: exit confirmed or cancelled. */
public interface ExitListener {
	void exit();

	void cancel();
}
