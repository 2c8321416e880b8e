/*
 * Payment service contract: an init, the lifecycle forwards, a purchase request whose outcome
 * comes back through ICall, and an exit prompt answered through ExitListener.
 */
package com.game.main;

import android.app.Activity;
import android.content.Intent;

import com.zl.properties.ICall;

/** The payment hook that BaseMain takes from getPay2(). */
public interface IPay {
	void init();

	void action(int actionCode, ICall call);

	void more(Activity activity);

	void exit(ExitListener listener);

	void callPayBack(int actionCode);

	void gameMain();

	void onResume();

	void onPause();

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onDestroy();

	void onAttachedToWindow();
}
