/*
 * Every ad here is a placeholder view or dialog; spot readiness is network state alone, and the
 * splash always returns true and leaves after a fixed 3 s.
 */
package com.play.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.play.nativead.common.ADManager;
import com.play.sdk.Configure;
import com.play.util.Utils;

/**
 * Stand-in for the ad SDK: spots, banners, custom native ads and the splash are plain
 * placeholder views. A spot is ready only while the network is.
 */
public class SdkManager {
	static final SdkManager instance = new SdkManager();
	Activity act;
	boolean spotReady;
	View banner;

	public static SdkManager getInstance() {
		return instance;
	}

	public void init(Activity activity) {
		act = activity;
		Configure.act = activity;
		banner = null;
	}

	public void loadSpot() {
		spotReady = Utils.isNetworkAvailable(act);
	}

	public boolean showSpot() {
		return showSpot("");
	}

	/** False when no spot was ready; a shown spot loads the next one. */
	public boolean showSpot(String position) {
		if (!spotReady) {
			return false;
		}
		new AlertDialog.Builder(act).setView(Utils.placeholder(act, "spot " + position))
				.setPositiveButton("Close", null).show();
		loadSpot();
		return true;
	}

	public void showBanner() {
		banner(Gravity.BOTTOM, "banner");
	}

	public void showTopBanner() {
		banner(Gravity.TOP, "top banner");
	}

	void banner(int gravity, String word) {
		closeBanner();
		banner = Utils.placeholder(act, word);
		act.addContentView(banner, new FrameLayout.LayoutParams(-1, -2, gravity));
	}

	public void closeBanner() {
		if (banner != null) {
			((ViewGroup) banner.getParent()).removeView(banner);
			banner = null;
		}
	}

	public void showCusNative(String json) {
		ViewGroup container = ADManager.getInstance().container();
		container.removeAllViews();
		container.addView(Utils.placeholder(act, "custom native " + json));
	}

	public void closeCusNative() {
		ADManager.getInstance().close();
	}

	/** Puts the splash into the container, and takes it away 3 s later. */
	public boolean showSplash(final ViewGroup container) {
		final View splash = Utils.placeholder(act, "splash");
		container.addView(splash, new ViewGroup.LayoutParams(-1, -1));
		container.postDelayed(new Runnable() {
			@Override
			public void run() {
				container.removeView(splash);
			}
		}, 3000);
		return true;
	}

	public void onDestory() {
		closeBanner();
		spotReady = false;
	}
}
