package com.bc.filelist;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.bc.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The device's files of one category, from the media store's file table: a cursor over
 * _id, _data (the path, column 1), _size and date_modified, sorted by the sort key. Where the
 * media store has none (or there is no media store), the same columns come from a walk of the
 * external storage, which also finds files the media store has not indexed yet.
 */
public class FileDatabase {

	static final String[] COLUMNS = new String[]{
			MediaStore.Files.FileColumns._ID,
			MediaStore.Files.FileColumns.DATA,
			MediaStore.Files.FileColumns.SIZE,
			MediaStore.Files.FileColumns.DATE_MODIFIED};

	static final String[] MUSIC = {"mp3", "m4a", "wav", "amr", "ogg", "aac", "flac", "wma"};
	static final String[] VIDEO = {"mp4", "3gp", "avi", "flv", "mkv", "rmvb", "wmv", "mov"};
	static final String[] PICTURE = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
	static final String[] DOC = {"doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "wps"};
	static final String[] ZIP = {"zip", "rar", "7z", "gz", "bz2", "tar"};
	static final String[] APK = {"apk"};
	static final String[] THEME = {"mtz"};

	private Context context;

	public FileDatabase(Context context) {
		this.context = context;
	}

	public Cursor query(FileCategory category, SortKey sortKey) {
		Uri uri = MediaStore.Files.getContentUri("external");
		Cursor cursor = null;
		List<String> args = new ArrayList<String>();
		try {
			cursor = context.getContentResolver().query(uri, COLUMNS, buildSelection(category, args),
					args.toArray(new String[args.size()]), buildSortOrder(sortKey));
		} catch (Exception e) {
			cursor = null;
		}
		if (cursor != null && cursor.getCount() == 0) {
			cursor.close();
			cursor = null;
		}
		if (cursor == null)
			cursor = scanStorage(category, sortKey);
		return cursor;
	}

	/**
	 * Matches the category's extensions in the path; All has no condition, Other takes the files
	 * of no other category. The patterns go into args, one per "?".
	 */
	private String buildSelection(FileCategory category, List<String> args) {
		String[] extensions = getExtensions(category);
		String column = MediaStore.Files.FileColumns.DATA;
		StringBuilder selection = new StringBuilder();
		if (category == FileCategory.Other) {
			for (String extension : getAllExtensions()) {
				if (selection.length() > 0)
					selection.append(" AND ");
				selection.append(column).append(" NOT LIKE ?");
				args.add("%." + extension);
			}
			return selection.toString();
		}
		if (extensions == null)
			return null;
		for (String extension : extensions) {
			if (selection.length() > 0)
				selection.append(" OR ");
			selection.append(column).append(" LIKE ?");
			args.add("%." + extension);
		}
		return selection.toString();
	}

	private String buildSortOrder(SortKey sortKey) {
		switch (sortKey) {
			case size:
				return MediaStore.Files.FileColumns.SIZE + " ASC";
			case date:
				return MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";
			case type:
				return MediaStore.Files.FileColumns.MIME_TYPE + " ASC, " + MediaStore.Files.FileColumns.TITLE + " ASC";
			default:
				return MediaStore.Files.FileColumns.TITLE + " ASC";
		}
	}

	static String[] getExtensions(FileCategory category) {
		switch (category) {
			case Music:
				return MUSIC;
			case Video:
				return VIDEO;
			case Picture:
				return PICTURE;
			case Doc:
				return DOC;
			case Zip:
				return ZIP;
			case Apk:
				return APK;
			case Theme:
				return THEME;
			default:
				return null;
		}
	}

	static List<String> getAllExtensions() {
		List<String> all = new ArrayList<String>();
		for (String[] extensions : new String[][]{MUSIC, VIDEO, PICTURE, DOC, ZIP, APK, THEME})
			all.addAll(Arrays.asList(extensions));
		return all;
	}

	/**
	 * The same cursor built by walking the external storage (hidden folders left out).
	 */
	private Cursor scanStorage(FileCategory category, SortKey sortKey) {
		List<File> found = new ArrayList<File>();
		File root = Environment.getExternalStorageDirectory();
		if (root != null)
			collect(root, category, found);
		Collections.sort(found, new ScanOrder(sortKey));
		MatrixCursor cursor = new MatrixCursor(COLUMNS);
		long id = 1;
		for (File file : found) {
			cursor.addRow(new Object[]{id++, file.getAbsolutePath(), file.length(), file.lastModified() / 1000});
		}
		return cursor;
	}

	private void collect(File dir, FileCategory category, List<File> found) {
		File[] files = dir.listFiles();
		if (files == null)
			return;
		for (File file : files) {
			if (file.getName().startsWith("."))
				continue;
			if (file.isDirectory()) {
				collect(file, category, found);
			} else if (matches(category, FileUtils.getFileExtension(file.getName()).toLowerCase(Locale.US))) {
				found.add(file);
			}
		}
	}

	private boolean matches(FileCategory category, String extension) {
		if (category == FileCategory.All)
			return true;
		if (category == FileCategory.Other)
			return !getAllExtensions().contains(extension);
		String[] extensions = getExtensions(category);
		return extensions != null && Arrays.asList(extensions).contains(extension);
	}
}
