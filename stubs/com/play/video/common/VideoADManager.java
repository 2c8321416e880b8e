package com.play.video.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.play.util.Utils;

/** Stand-in for the ad SDK's rewarded video: a placeholder that the back key closes. */
public class VideoADManager {
	static final VideoADManager instance = new VideoADManager();
	Activity act;
	View video;
	public boolean paused;

	public static VideoADManager getInstance() {
		return instance;
	}

	public void init(Activity activity) {
		act = activity;
		video = null;
	}

	public void show() {
		video = Utils.placeholder(act, "video");
		act.addContentView(video, new ViewGroup.LayoutParams(-1, -1));
	}

	public void onBackPressed() {
		if (video != null) {
			((ViewGroup) video.getParent()).removeView(video);
			video = null;
		}
	}

	public void onResume() {
		paused = false;
	}

	public void onPause() {
		paused = true;
	}
}
