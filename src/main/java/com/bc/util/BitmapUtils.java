package com.bc.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Picture helpers: decoding a scaled-down bitmap, the file path of a picked picture, and saving
 * or compressing pictures into the app's temporary folder (java.io.tmpdir, which Android points
 * at the app's cache folder).
 */
public class BitmapUtils {

	/**
	 * Decodes the picture at path, shrunk by a power of two while it stays at least width by
	 * height; with exact it is then scaled to exactly width by height. null when the file is not
	 * a picture.
	 */
	public static Bitmap decodeScaledBitmap(String path, int width, int height, boolean exact) {
		if (path == null)
			return null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		if (options.outWidth > 0 && options.outHeight > 0 && width > 0 && height > 0) {
			while (options.outWidth / (sampleSize * 2) >= width
					&& options.outHeight / (sampleSize * 2) >= height) {
				sampleSize *= 2;
			}
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap != null && exact)
			bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
		return bitmap;
	}

	/**
	 * The file path of a file: or content: Uri (the media store's data column); null when it has
	 * none.
	 */
	public static String getRealPathFromUri(Context context, Uri uri) {
		if (uri == null)
			return null;
		String scheme = uri.getScheme();
		if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme))
			return uri.getPath();
		if (!ContentResolver.SCHEME_CONTENT.equals(scheme))
			return null;
		String path = null;
		Cursor cursor = context.getContentResolver().query(uri,
				new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
				if (index >= 0)
					path = cursor.getString(index);
			}
			cursor.close();
		}
		return path;
	}

	/**
	 * Saves the bitmap under fileName in the temporary folder, as PNG or WEBP when the name says
	 * so and as JPEG otherwise. Returns the file's path, or null when it could not be written.
	 */
	public static String saveBitmapToFile(Bitmap bitmap, String fileName) {
		if (bitmap == null)
			return null;
		File file = new File(getTempDir(), fileName);
		String name = fileName.toLowerCase(Locale.getDefault());
		Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
		if (name.endsWith(".png"))
			format = Bitmap.CompressFormat.PNG;
		else if (name.endsWith(".webp"))
			format = Bitmap.CompressFormat.WEBP;
		return writeBitmap(bitmap, file, format, 100) ? file.getAbsolutePath() : null;
	}

	/**
	 * Writes a JPEG copy of the picture at path, at the given quality (0-100) and at most
	 * 1280 by 1280, into the temporary folder. Returns the copy's path, or null when the picture
	 * cannot be read or written. The caller deletes the copy (deleteFile) when done.
	 */
	public static String compressImage(String path, int quality) {
		Bitmap bitmap = decodeScaledBitmap(path, 1280, 1280, false);
		if (bitmap == null)
			return null;
		File file = new File(getTempDir(), "compress_" + System.currentTimeMillis() + "_"
				+ FileUtils.getFileNameWithoutExtension(path) + ".jpg");
		return writeBitmap(bitmap, file, Bitmap.CompressFormat.JPEG, quality) ? file.getAbsolutePath() : null;
	}

	public static boolean deleteFile(String path) {
		if (path == null)
			return false;
		File file = new File(path);
		return file.isFile() && file.delete();
	}

	private static boolean writeBitmap(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			return bitmap.compress(format, quality, out);
		} catch (IOException e) {
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	private static File getTempDir() {
		File dir = new File(System.getProperty("java.io.tmpdir"));
		dir.mkdirs();
		return dir;
	}
}
