package com.play.video.common;

/** Part of the ad SDK stand-in: the rewarded video's events. */
public interface VideoADListener {
	void onReward();

	void onReady();

	void onNoReward();
}
