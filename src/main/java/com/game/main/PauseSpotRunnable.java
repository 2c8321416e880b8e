/*
 * Runnable posted by showPauseAd that always tries the pause spot first. With native support, it
 * then loads a native ad at top/1280 when isOpen1280 is open and either the spot failed or
 * isSpotNative is open. Without native support, only the spot is tried.
 */
package com.game.main;

import com.play.manager.SdkManager;
import com.play.nativead.common.ADManager;
import com.play.sdk.Configure;

class PauseSpotRunnable implements Runnable{
	 
	 		final SpotAdHandler spotAdHandler;
			final boolean isSupportNative;
			final float top;
	 PauseSpotRunnable(SpotAdHandler spotAdHandler, boolean isSupport,float top){
		this.spotAdHandler = spotAdHandler; 
		this.isSupportNative = isSupport;
		this.top = top;
	 }
	 @Override
	public void run() {
		if(isSupportNative){
			if(!SdkManager.getInstance().showSpot("pause")||Configure.isOpen(spotAdHandler.main, "isSpotNative")){
				if(Configure.isOpen(spotAdHandler.getAct(), "isOpen1280")){
					ADManager.getInstance().loadNativeAD(top/1280, 1.0f);
				}
			}
		}else{
			SdkManager.getInstance().showSpot("pause");
		}
	}
}
