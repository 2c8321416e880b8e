/*
 * Helpers for reading an asset and saving an image to the gallery; both catch every exception, log
 * a warning and answer with a fallback ("" or false) instead of throwing.
 */
package com.util;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.Scanner;

public class AppUtil {
	/** An asset as text, or "" when it cannot be read. */
	public static String getData(Context context, String name) {
		try (InputStream in = context.getAssets().open(name)) {
			// The \A delimiter matches only at the start of input, so the single token is the
			// whole stream; an empty asset has no token and gives "".
			Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
			return scanner.hasNext() ? scanner.next() : "";
		} catch (Exception e) {
			Log.w("AppUtil", "no asset " + name, e);
			return "";
		}
	}

	/** Copies the image at imgPath into the gallery, described by url. True when it is there. */
	public static boolean moveFileToAlbum(Activity act, String imgPath, String url) {
		File file = new File(imgPath);
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
		values.put(MediaStore.Images.Media.DESCRIPTION, url);
		// The type is guessed from the extension alone, e.g. shot.png gives image/png; an unknown
		// extension gives null for the MIME column.
		values.put(MediaStore.Images.Media.MIME_TYPE, URLConnection.guessContentTypeFromName(file.getName()));
		// The file is opened before the insert, so a missing file fails here and no gallery row is
		// created; BridgeTest expects one insert after one good and one missing file.
		try (InputStream in = new FileInputStream(file)) {
			Uri uri = act.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			try (OutputStream out = act.getContentResolver().openOutputStream(uri)) {
				byte[] buffer = new byte[8192];
				// Copies in 8 KB chunks until read reports the end of the stream.
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
			}
			// Reached only once every byte has been written and the output stream has closed
			// without error.
			return true;
		} catch (Exception e) {
			Log.w("AppUtil", "not saved " + imgPath, e);
			return false;
		}
	}
}
