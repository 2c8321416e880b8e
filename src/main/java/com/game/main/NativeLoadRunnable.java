/*
 * Runnable posted by showNativeView; it loads a native ad at top divided by 1280, so a top of 640
 * passes 0.5.
 */
package com.game.main;

import com.play.nativead.common.ADManager;

class NativeLoadRunnable implements Runnable{
	final SpotAdHandler spotAdHandler;
	final float top;
	NativeLoadRunnable(SpotAdHandler spotAdHandler,float top) {
		this.spotAdHandler = spotAdHandler;
		this.top = top;
	}
	@Override
	public void run() {
		ADManager.getInstance().loadNativeAD(top/1280, 1.0f);
	}
}
