/*
 * Common listener base: it keeps the activity and turns the share, feedback and more codes into
 * intents, leaving the other JniCall methods to subclasses.
 */
package com.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Base bridge listener: share, feedback, "more" and the about box. The activity's listener
 * overrides the rest.
 */
public abstract class JniSdkImpl implements JniCall {
	/**
	 * Set once in the constructor; every intent and the about dialog start from it.
	 */
	private final Activity act;

	public JniSdkImpl(Activity act) {
		this.act = act;
	}

	public Activity getAct() {
		return act;
	}

	@Override
	public void jniPay(int actionCode) {
		// Only logs here, so nothing is bought unless a subclass overrides it.
		Log.d("JniSdkImpl", "jniPay " + actionCode);
	}

	@Override
	public void jniCall(int actionCode) {
		String market = "market://details?id=" + act.getPackageName();
		if (actionCode == ACTION_SHARE) {
			Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, market);
			// A null chooser title leaves the title to the system.
			act.startActivity(Intent.createChooser(send, null));
		} else if (actionCode == ACTION_FEEDBACK) {
			// mailto: with no address leaves the recipient to the user; the package name fills the
			// subject.
			act.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
					.putExtra(Intent.EXTRA_SUBJECT, act.getPackageName()));
		} else if (actionCode == ACTION_MORE) {
			act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(market)));
		} else {
			// Every other code, EXIT included, is only logged here.
			Log.w("JniSdkImpl", "unhandled jniCall " + actionCode);
		}
	}

	public void showAbout() {
		// The title is the app label and the message the package name; OK only dismisses the
		// dialog.
		new AlertDialog.Builder(act).setTitle(act.getApplicationInfo().loadLabel(act.getPackageManager()))
				.setMessage(act.getPackageName()).setPositiveButton(android.R.string.ok, null).show();
	}
}
