/*
 * Runnable posted on SpotAdHandler by showOtherSpotsAd; it shows a custom native ad, passing the
 * engine's position string unchanged to SdkManager.showCusNative.
 */
package com.game.main;

import com.play.manager.SdkManager;

class CusNativeRunnable implements Runnable{
	final SpotAdHandler spotAdHandler;
	final String json;
	CusNativeRunnable(SpotAdHandler spotAdHandler,String json){
		this.spotAdHandler = spotAdHandler; 
		this.json = json;
	}
	@Override
	public void run() {
		SdkManager.getInstance().showCusNative(json);
		
	}
}
