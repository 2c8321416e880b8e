/*
 * Callback for a purchase outcome; StandInPay passes null for all four extras.
 */
package com.zl.properties;

import android.app.Activity;

/** The payment callback: success, the result text and the code paid for. */
public interface ICall {
	void call(Activity activity, boolean success, String result, int code, String extra1, String extra2,
			String extra3, String extra4);
}
