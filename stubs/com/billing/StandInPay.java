/*
 * In this stub the purchase answer comes only from setPaid, and every call is just recorded in
 * told, with no store behind it.
 */
package com.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.game.main.ExitListener;
import com.game.main.IPay;
import com.zl.properties.ICall;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the billing service. It answers unpaid: only a test's own setPaid call changes
 * that. What it is told is kept in told, one line each.
 */
public class StandInPay implements IPay {
	public static final List<String> told = new CopyOnWriteArrayList<>();
	static boolean paid;
	final Activity act;

	public StandInPay(Activity act) {
		this.act = act;
	}

	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	void tell(String line) {
		told.add(line);
		Log.i("StandInPay", line);
	}

	@Override
	public void init() {
		tell("init");
	}

	/** Asks the user; Buy answers with the store's state, Cancel closes without an answer. */
	@Override
	public void action(final int actionCode, final ICall call) {
		tell("action " + actionCode);
		new AlertDialog.Builder(act).setMessage("Buy item " + actionCode + "?")
				.setPositiveButton("Buy", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						call.call(act, paid, paid ? "paid" : "unpaid", actionCode, null, null, null, null);
					}
				}).setNegativeButton("Cancel", null).setCancelable(false).show();
	}

	@Override
	public void more(Activity activity) {
		tell("more");
		Toast.makeText(activity, "More games", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void exit(final ExitListener listener) {
		tell("exit");
		new AlertDialog.Builder(act).setMessage("Exit the game?")
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.exit();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.cancel();
					}
				}).setCancelable(false).show();
	}

	@Override
	public void callPayBack(int actionCode) {
		tell("callPayBack " + actionCode);
	}

	@Override
	public void gameMain() {
		tell("gameMain");
	}

	@Override
	public void onResume() {
		tell("resume");
	}

	@Override
	public void onPause() {
		tell("pause");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		tell("result " + requestCode + " " + resultCode);
	}

	@Override
	public void onDestroy() {
		tell("destroy");
	}

	@Override
	public void onAttachedToWindow() {
		tell("attached");
	}
}
