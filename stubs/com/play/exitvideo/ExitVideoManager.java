/*
 * Readiness here is network state only, and a shown video is a placeholder that ends after a fixed
 * 3 s.
 */
package com.play.exitvideo;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.play.util.Utils;

/**
 * Stand-in for the ad SDK's exit video: ready while the network is, else failed; a shown video is
 * a placeholder that ends 3 s later.
 */
public class ExitVideoManager {
	static final ExitVideoManager instance = new ExitVideoManager();
	Activity act;
	ExitVideoListener listener;

	public static ExitVideoManager getInstance() {
		return instance;
	}

	public ExitVideoManager loadExitVideo(Activity activity) {
		act = activity;
		return this;
	}

	public void loadvideo(ExitVideoListener videoListener) {
		listener = videoListener;
		if (Utils.isNetworkAvailable(act)) {
			listener.onAdReady();
		} else {
			listener.onAdFailed();
		}
	}

	public void showAd() {
		final View video = Utils.placeholder(act, "exit video");
		act.addContentView(video, new ViewGroup.LayoutParams(-1, -1));
		video.postDelayed(new Runnable() {
			@Override
			public void run() {
				((ViewGroup) video.getParent()).removeView(video);
				listener.onVideoEnd();
			}
		}, 3000);
	}
}
