package com.velmelor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.bc.util.SharedPrefs;
import com.bc.widget.ActionClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import backend.Backend;

/**
 * What the tests and the launcher do to the app's screens: start them as Android would, let the
 * tasks and posted work finish, read the visible texts, save a picture.
 */
final class Screens {

	private Screens() {
	}

	/**
	 * Runs the main looper and waits for the app's background tasks (AsyncTasks) until nothing is
	 * left to do, for at most about 20 seconds.
	 */
	static void settle() {
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (int quiet = 0, round = 0; quiet < 3 && round < 400; round++) {
			boolean idle = shadowOf(Looper.getMainLooper()).isIdle() && tasks.getActiveCount() == 0
					&& tasks.getQueue().isEmpty();
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			quiet = idle ? quiet + 1 : 0;
		}
	}

	private static Object process;

	/**
	 * Each test is a new start of the app, with a new Application, while the app's statics live on
	 * from the test before: on the first screen of a test, clear them as a new process would (the
	 * activity stack, and the last-tap time of the double-tap filter, whose clock starts again).
	 */
	private static void newProcess() {
		if (process == RuntimeEnvironment.getApplication()) {
			return;
		}
		process = RuntimeEnvironment.getApplication();
		try {
			Field stack = ActivityStack.class.getDeclaredField("activityStack");
			stack.setAccessible(true);
			stack.set(null, null);
			Field last = ActionClickListener.class.getDeclaredField("lastClickTime");
			last.setAccessible(true);
			last.setLong(null, -1);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** Starts the activity of the intent, as Android would, and lets it settle. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
		newProcess();
		Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		settle();
		return controller.get();
	}

	/** The activity that the given one started last, started in turn; null if none. */
	static Activity next(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		return intent == null ? null : start(intent);
	}

	/**
	 * Starts the app as Android does (BaseApplication is up already; the launcher activity is
	 * SplashScreen), lets the splash's delayed redirect happen and returns the screen it opened.
	 */
	static Activity launch() throws ClassNotFoundException {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setClassName(RuntimeEnvironment.getApplication(), SplashScreen.class.getName());
		Activity splash = start(intent);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Activity shown = next(splash);
		settle();
		return shown;
	}

	/**
	 * Taps the view as a user does: a second apart from the last tap, so that the app's
	 * double-tap filter lets it through, then lets the work it starts finish.
	 */
	static void click(View view) {
		newProcess();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		if (!view.isShown() || !view.isEnabled() || !view.isClickable()) {
			throw new AssertionError("a user can't tap " + view);
		}
		if (!view.performClick() && !(view instanceof Checkable)) {
			throw new AssertionError("nothing happens on a tap of " + view);
		}
		settle();
	}

	static void click(Activity activity, int id) {
		click(activity.findViewById(id));
	}

	/**
	 * Types the text into the field, which gets the focus as a user's tap gives it. The host's
	 * getCurrentFocus() still answers null, as a device does once the field lets the focus go.
	 */
	static void type(Activity activity, int id, String text) {
		TextView field = (TextView) activity.findViewById(id);
		field.requestFocus();
		field.setText(text);
	}

	/** The dialog shown last, with its views. */
	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Stores what the login stores (LoginTask) for the stand-in's member with the id. */
	static void logIn(int id) throws Exception {
		for (Map<String, Object> member : Backend.shared().rows("member")) {
			if (((Number) member.get("id")).intValue() == id) {
				Context app = RuntimeEnvironment.getApplication();
				SharedPrefs.put(app, "id", id);
				SharedPrefs.put(app, "name", String.valueOf(member.get("name")));
				SharedPrefs.put(app, "mobile", String.valueOf(member.get("mobile")));
				SharedPrefs.put(app, "schoolid", ((Number) member.get("schoolid")).intValue());
				SharedPrefs.put(app, "isimp", ((Number) member.get("isimprove")).intValue());
				SharedPrefs.put(app, "membertype", ((Number) member.get("membertype")).intValue());
				SharedPrefs.put(app, "avatar", String.valueOf(member.get("avatar")));
				return;
			}
		}
		throw new AssertionError("no member " + id);
	}

	/** Taps the OK button of the dialog shown last. */
	static void confirm() {
		click(dialog().findViewById(R.id.OkBt));
	}

	/** The text of the toast shown last, or null. */
	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The texts of the shown TextViews (buttons and edits included), in layout order. */
	static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}

	/**
	 * Plays the download service's part, and no more, for the download the app enqueued last:
	 * fetches its url (from the backend stand-in) into the request's destination and marks it
	 * successful, or failed when there is no such file, broadcasts ACTION_DOWNLOAD_COMPLETE with its
	 * id and lets the app's receiver answer. Returns the destination file.
	 */
	static File download() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		ShadowDownloadManager service = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
		ShadowDownloadManager.ShadowRequest request = shadowOf(service.getRequest(service.getRequestCount() - 1));
		File file = new File(request.getDestination().getPath());
		HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
		if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
			try (InputStream in = connection.getInputStream()) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
		} else {
			request.setStatus(DownloadManager.STATUS_FAILED);
		}
		app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
				.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, request.getId()));
		settle();
		return file;
	}

	/**
	 * Robolectric's download manager with the one column its answers lack: the local file name
	 * (which the app's CustomReceiver reads) is the path of the request's destination. Every test
	 * takes it (robolectric.properties).
	 */
	@Implements(DownloadManager.class)
	public static class DownloadService extends ShadowDownloadManager {
		@Implementation
		@Override
		protected Cursor query(DownloadManager.Query query) {
			return new CursorWrapper(super.query(query)) {
				@Override
				public String getString(int column) {
					return column == getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME)
							? Uri.parse(super.getString(getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath()
							: super.getString(column);
				}
			};
		}
	}

	/** Draws the activity's window into a PNG file. */
	static void savePicture(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
