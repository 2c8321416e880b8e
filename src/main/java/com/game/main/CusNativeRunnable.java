package com.game.main;

import com.play.manager.SdkManager;

class CusNativeRunnable implements Runnable{
	final SpotAdHandler spotAdHandler;
	final String json;
	CusNativeRunnable(SpotAdHandler SpotAdHandler,String json){
		this.spotAdHandler = SpotAdHandler; 
		this.json = json;
	}
	@Override
	public void run() {
		// json is passed through unchanged and is not parsed here.
		SdkManager.getInstance().showCusNative(json);
		
	}
}
