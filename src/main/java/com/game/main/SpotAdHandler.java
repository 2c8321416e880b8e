/*
 * Handler bound to the main looper, so posted ad work runs on the UI thread with the owning
 * activity at hand.
 */
package com.game.main;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Runs the ad runnables on the UI thread and gives them the activity. */
class SpotAdHandler extends Handler {
	final BaseMain main;

	SpotAdHandler(BaseMain main) {
		super(Looper.getMainLooper());
		this.main = main;
	}

	Activity getAct() {
		return main;
	}
}
