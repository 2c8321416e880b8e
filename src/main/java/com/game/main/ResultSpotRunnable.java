/*
 * Runnable posted by showResultAd that always tries the result spot first. With native support, it
 * then loads a native ad at top/1280 when isOpen1280 is open and either the spot failed or
 * isSpotNative is open. Otherwise, only the spot is shown.
 */
package com.game.main;

import com.play.manager.SdkManager;
import com.play.nativead.common.ADManager;
import com.play.sdk.Configure;

class ResultSpotRunnable implements Runnable{
	final SpotAdHandler spotAdHandler;
	final boolean isSupportNative;
	final float top;
	ResultSpotRunnable(SpotAdHandler spotAdHandler, boolean isSupport,float top){
		this.spotAdHandler = spotAdHandler; 
		this.isSupportNative = isSupport;
		this.top = top;
	}
	 @Override
	public void run() {
		if(isSupportNative){
			if(!SdkManager.getInstance().showSpot("result")||Configure.isOpen(spotAdHandler.main, "isSpotNative")){
				if(Configure.isOpen(spotAdHandler.getAct(), "isOpen1280")){
					ADManager.getInstance().loadNativeAD(top/1280, 1.0f);
				}
			}
		}else{
			SdkManager.getInstance().showSpot("result");
		}
	}
}
