package com.play.exitvideo;

/** Part of the ad SDK stand-in: the exit video's events. */
public interface ExitVideoListener {
	void onAdReady();

	void onAdFailed();

	void onVideoEnd();
}
