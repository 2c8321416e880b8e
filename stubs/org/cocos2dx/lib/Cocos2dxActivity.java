package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * Stand-in for the Cocos2d-x engine's activity: the engine cannot run here, so one thread stands
 * in for its GL thread, where the game gets its results.
 */
public class Cocos2dxActivity extends Activity {
	private Handler glHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HandlerThread gl = new HandlerThread("GLThread");
		gl.start();
		glHandler = new Handler(gl.getLooper());
	}

	public void runOnGLThread(Runnable runnable) {
		// Cocos2d-x queues this on its GL surface's thread; here, a HandlerThread.
		glHandler.post(runnable);
	}

	@Override
	protected void onDestroy() {
		glHandler.getLooper().quitSafely();
		super.onDestroy();
	}
}
