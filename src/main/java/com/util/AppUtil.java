package com.util;

import android.app.Activity;
import android.content.Context;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.InputStream;
import java.util.Scanner;

public class AppUtil {
	/** An asset as text, or "" when it cannot be read. */
	public static String getData(Context context, String name) {
		try (InputStream in = context.getAssets().open(name)) {
			Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
			return scanner.hasNext() ? scanner.next() : "";
		} catch (Exception e) {
			Log.w("AppUtil", "no asset " + name, e);
			return "";
		}
	}

	/** Puts the image at imgPath into the gallery, described by url. True when it is there. */
	public static boolean moveFileToAlbum(Activity act, String imgPath, String url) {
		try {
			return MediaStore.Images.Media.insertImage(act.getContentResolver(), imgPath,
					new File(imgPath).getName(), url) != null;
		} catch (Exception e) {
			Log.w("AppUtil", "not saved " + imgPath, e);
			return false;
		}
	}
}
