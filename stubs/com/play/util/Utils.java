package com.play.util;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the ad SDK stand-in: the network check, and the plain placeholder views that stand in
 * for the ads, each tagged and kept by its word in shown.
 */
public class Utils {
	public static final List<String> shown = new CopyOnWriteArrayList<>();

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static TextView placeholder(Context context, String word) {
		shown.add(word);
		TextView view = new TextView(context);
		view.setText(word);
		view.setTag(word);
		view.setTextColor(Color.WHITE);
		view.setBackgroundColor(0xFF1565C0);
		view.setGravity(Gravity.CENTER);
		view.setMinHeight(120);
		return view;
	}
}
