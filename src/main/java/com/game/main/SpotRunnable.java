/*
 * Runnable posted by showSpotsAd that asks SdkManager for its default spot ad, with no position.
 */
package com.game.main;

import com.play.manager.SdkManager;

class SpotRunnable implements Runnable{
	
	final SpotAdHandler spotAdHandler;
	
	SpotRunnable(SpotAdHandler spotAdHandler){
		this.spotAdHandler = spotAdHandler;
	}

	@Override
	public void run() {
		SdkManager.getInstance().showSpot();
	}
	
}
