package com.play.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.play.util.Utils;

/**
 * Stand-in for the ad SDK's online parameters, exit ad and rating. The parameters come from the
 * system properties named "online." + key (-Donline.isOpenExitAd=2), in the server's place.
 */
public class Configure {
	public static Activity act;

	public static String getConfigParams(Context context, String key) {
		return System.getProperty("online." + key, "");
	}

	public static int getInt(Context context, String key) {
		try {
			return Integer.parseInt(getConfigParams(context, key).trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	public static boolean isOpen(Context context, String key) {
		return getInt(context, key) > 0;
	}

	public static int isOpenExitAd(Context context) {
		return getInt(context, "isOpenExitAd");
	}

	public static String getMetaByKey(Context context, String key) {
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			return meta == null ? "" : String.valueOf(meta.get(key));
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	public static String getChannel(Context context) {
		return getMetaByKey(context, "UMENG_CHANNEL");
	}

	/** A plain exit dialog with the exit ad in it; its confirm finishes the activity. */
	public static void exitAd(final Activity activity, boolean cancelable) {
		new AlertDialog.Builder(activity).setView(Utils.placeholder(activity, "exit ad"))
				.setPositiveButton("Exit", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).setNegativeButton("Cancel", null).setCancelable(cancelable).show();
	}

	/** Opens the store's rating page for this package. */
	public static void toRate(Activity activity, boolean inApp) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
					+ activity.getPackageName())));
		} catch (Exception e) {
		}
	}
}
