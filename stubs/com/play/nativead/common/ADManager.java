package com.play.nativead.common;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.play.util.Utils;

/**
 * Stand-in for the ad SDK's native ads: placeholders in the container with id 4342274, which
 * the back key and close clear.
 */
public class ADManager {
	static final ADManager instance = new ADManager();
	Activity act;

	public static ADManager getInstance() {
		return instance;
	}

	public void init(Activity activity) {
		act = activity;
	}

	public ViewGroup container() {
		ViewGroup container = act.findViewById(4342274);
		if (container == null) {
			container = new FrameLayout(act);
			container.setId(4342274);
			act.addContentView(container, new ViewGroup.LayoutParams(-1, -1));
		}
		return container;
	}

	/** top and width are parts of the screen's height and width. */
	public void loadNativeAD(float top, float width) {
		ViewGroup container = container();
		container.removeAllViews();
		container.addView(Utils.placeholder(act, "native " + top));
		container.getChildAt(0).setTranslationY(top * container.getHeight());
	}

	public void close() {
		container().removeAllViews();
	}
}
