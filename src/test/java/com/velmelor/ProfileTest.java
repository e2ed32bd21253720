/*
 * Drives the profile screen, PersonalActivity, through Robolectric. The Screens helpers start it,
 * tap its views and read its toasts and dialogs. The tests then check the Backend's member, invite
 * and groupmember rows and the SharedPrefs values the app keeps. Every test starts from a reset
 * backend with member 1 logged in, and the entry tests switch to member 7, whose profile is empty.
 * The avatar tests answer the gallery and camera requests by hand, and register a media-store
 * provider. They follow the picture into ClipImgActivity and feed its result back to the screen.
 */
package com.velmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.bean.SelectListItem;
import com.bc.util.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import backend.Backend;

/** Profile: my details, the avatar, completing the profile on entering a contest or a team. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

	/** Member 1 (profile complete); member 7 (孙丽, school 1) has no profile yet. */
	@Before
	public void memberLoggedIn() throws Exception {
		// The reset must come first, because logIn copies member 1's row from the backend into
		// SharedPrefs, and that row has to be the freshly seeded one.
		Backend.shared().reset();
		Screens.logIn(1);
	}

	/**
	 * A projectId of 0 gives a plain edit with no extras. Any other value puts both extras, and an
	 * InviteID of 0 means no invitation: personal(2, 0) enters contest 2, while personal(1, 2)
	 * answers invitation 2 for contest 1.
	 */
	private static Intent personal(int projectId, int inviteId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class);
		return projectId == 0 ? intent : intent.putExtra("ProjectID", projectId).putExtra("InviteID", inviteId);
	}

	/**
	 * The tab belongs to MainActivity, so the tab's views are looked up through the returned main
	 * activity.
	 */
	private static Activity myTab() throws Exception {
		Activity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
		Screens.click(main, R.id.tab_my);
		return main;
	}

	/** Taps the row with the text in the select dialog shown last, then its OK. */
	private static void pick(String text) {
		// Rows are matched by the SelectListItem's text. The click passes a view fresh from the
		// adapter, with i as both position and id. An option that isn't offered fails with an
		// AssertionError rather than passing silently.
		ListView list = (ListView) Screens.dialog().findViewById(R.id.dataList);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (text.equals(((SelectListItem) list.getAdapter().getItem(i)).getText())) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
				Screens.confirm();
				return;
			}
		}
		throw new AssertionError("no choice " + text);
	}

	/**
	 * This is the current calendar year minus one, as a string, because the grade column is
	 * compared as a string. It is computed at each call, so the picked option and the expected
	 * value agree.
	 */
	private static String lastYear() {
		return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);
	}

	private static String dialogMessage() {
		return ((TextView) Screens.dialog().findViewById(R.id.messageText)).getText().toString();
	}

	/** Fills member 7's empty form, checking on the way the message for each missing field. */
	private static void fillInOrder(Activity personal) {
		// The array order must match the order in which the screen validates its fields. Each
		// round saves, expects the toast for the first field still missing, then fills that field.
		String[] missing = { "请输入姓名！", "请选择入学年份！", "请选择性别！", "请选择学院！", "请选择专业！", "请输入学号！" };
		for (int step = 0; step < missing.length; step++) {
			Screens.click(personal, R.id.saveBt);
			assertEquals(missing[step], Screens.toast());
			if (step == 0) {
				Screens.type(personal, R.id.nameEdit, "孙丽");
			} else if (step == 1) {
				Screens.click(personal, R.id.gradeText);
				pick(lastYear());
			} else if (step == 2) {
				Screens.click(personal, R.id.genderText);
				pick("女");
			} else if (step == 3) {
				// Tapping the major before any college only raises a toast asking for the college
				// first.
				Screens.click(personal, R.id.specialText);
				assertEquals("请先选择学院！", Screens.toast());
				Screens.click(personal, R.id.depText);
				pick("计算机学院");
			} else if (step == 4) {
				Screens.click(personal, R.id.specialText);
				pick("网络工程");
				// Switching from the first college to the second clears the chosen major. The save
				// that follows therefore asks for a major again, and the major is then picked from
				// the second college's list.
				Screens.click(personal, R.id.depText);
				pick("理学院"); // another college clears the major
				Screens.click(personal, R.id.saveBt);
				assertEquals("请选择专业！", Screens.toast());
				Screens.click(personal, R.id.specialText);
				pick("应用数学");
			} else {
				Screens.type(personal, R.id.stuNumEdit, "20250007");
			}
		}
		// By now all six fields are filled, so this save succeeds. The caller confirms the dialog
		// it raises.
		Screens.click(personal, R.id.saveBt);
	}

	/**
	 * The ids are compared as strings, because the backend may hold an id as an Integer or a Long;
	 * 1 and 1L both give "1".
	 */
	private static Map<String, Object> row(String table, int id) throws Exception {
		for (Map<String, Object> row : Backend.shared().rows(table)) {
			if (String.valueOf(id).equals(String.valueOf(row.get("id")))) {
				return row;
			}
		}
		throw new AssertionError("no " + table + " " + id);
	}

	@Test
	public void editMyProfileFromTheMyTab() throws Exception {
		Activity main = myTab();
		Screens.click(main, R.id.editText);
		Activity personal = Screens.next(main);
		// containsAll ignores order and position, so it only proves that each stored value is
		// shown somewhere on the screen.
		assertTrue(Screens.texts(personal).containsAll(Arrays.asList("东方理工大学", "张明", "男", "计算机学院", "软件工程", "2024", "20240001", "数学建模")));
		Screens.type(personal, R.id.nameEdit, "张明远");
		Screens.type(personal, R.id.stuNumEdit, "20240099");
		Screens.type(personal, R.id.featuredit, "机器学习");
		Screens.click(personal, R.id.genderText);
		pick("女");
		Screens.click(personal, R.id.gradeText);
		pick(lastYear());
		Screens.click(personal, R.id.depText);
		pick("理学院");
		Screens.click(personal, R.id.specialText);
		pick("应用数学");
		Screens.click(personal, R.id.saveBt);
		// A successful save shows a dialog, and its OK closes the screen.
		assertEquals("保存成功！", dialogMessage());
		Screens.confirm();
		assertTrue(personal.isFinishing());

		Map<String, Object> me = row("member", 1);
		// List equality uses equals, so each expected number must have the stored type: Long for
		// gender, depid and specialid, and a string for grade.
		assertEquals(Arrays.asList("张明远", 2L, 2L, 5L, lastYear(), "20240099", "机器学习"), Arrays.asList(me.get("name"),
				me.get("gender"), me.get("depid"), me.get("specialid"), me.get("grade"), me.get("stunum"), me.get("feature")));
		assertEquals("张明远", SharedPrefs.getString(RuntimeEnvironment.getApplication(), "name", ""));
		// Opening the screen again with no extras reloads the member, so the new values are read
		// back rather than left over in the form.
		assertTrue(Screens.texts(Screens.start(personal(0, 0))).containsAll(
				Arrays.asList("张明远", "女", "理学院", "应用数学", lastYear(), "20240099", "机器学习")));
		assertTrue(Screens.texts(myTab()).contains("张明远"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void changeTheAvatarFromTheGallery() throws Exception {
		// A 300×200 solid red PNG is written to a temporary file to act as the gallery's pick.
		File photo = File.createTempFile("photo", ".png");
		FileOutputStream out = new FileOutputStream(photo);
		picture(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();

		Activity personal = Screens.start(personal(0, 0));
		Screens.click(personal, R.id.uploadText);
		Screens.click(Screens.dialog().findViewById(R.id.selectPicBt));
		// The gallery request is not run. Its intent is answered with a file Uri of the picture,
		// as a picker would answer.
		Intent gallery = shadowOf(personal).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		shadowOf(personal).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		Activity clip = clipper(personal, photo.getPath());
		// The confirm button finishes the clipper with RESULT_OK. Its result intent is handed back
		// to the profile screen, with the clipper's own intent as the request.
		Screens.click(clip, R.id.sureBt);
		assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
		shadowOf(personal).receiveResult(clip.getIntent(), Activity.RESULT_OK, shadowOf(clip).getResultIntent());
		Screens.click(personal, R.id.saveBt);
		Screens.confirm();

		String path = (String) row("member", 1).get("avatar");
		assertTrue(path, path.startsWith("/upload/avatar/"));
		assertEquals(path, SharedPrefs.getString(RuntimeEnvironment.getApplication(), "avatar", ""));
		// The uploaded file is fetched from the backend. Its equal width and height show the
		// 300×200 picture was clipped square, and the red centre shows it is that picture.
		Bitmap served = BitmapFactory.decodeStream(new URL("http://server.example" + path).openStream());
		assertEquals(served.getWidth(), served.getHeight());
		assertEquals(Color.RED, served.getPixel(served.getWidth() / 2, served.getHeight() / 2));
		ImageView shown = (ImageView) myTab().findViewById(R.id.avatarImg);
		// The loop settles up to 50 times until the avatar's centre turns red. centre answers 0
		// while no bitmap is set, which never equals red, so the loop keeps waiting.
		for (int wait = 0; wait < 50 && centre(shown) != Color.RED; wait++) {
			Screens.settle(); // the image loader decodes off the main thread
		}
		assertEquals(Color.RED, centre(shown));
	}

	/**
	 * Reads the middle pixel of the view's bitmap, or 0 when the drawable isn't a BitmapDrawable.
	 */
	private static int centre(ImageView view) {
		if (!(view.getDrawable() instanceof BitmapDrawable)) {
			return 0;
		}
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	private static Bitmap picture(int color) {
		Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		picture.eraseColor(color);
		return picture;
	}

	/** The ClipImgActivity the screen started for result 3 with the picture's path, started. */
	private static Activity clipper(Activity from, String picPath) throws Exception {
		// The screen must have asked for ClipImgActivity with the picture's path in picPath. That
		// intent is then started like any other screen.
		Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
		assertEquals(ClipImgActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(picPath, intent.getStringExtra("picPath"));
		return Screens.start(intent);
	}

	/** The device's media store as the camera uses it: a new picture's row, its file (_data). */
	public static class MediaStore extends ContentProvider {
		/**
		 * Maps a media URI to IMG_<last segment>.jpg in the temp directory. Because insert always
		 * appends "7", every new picture becomes IMG_7.jpg.
		 */
		static File file(Uri uri) {
			return new File(System.getProperty("java.io.tmpdir"), "IMG_" + uri.getLastPathSegment() + ".jpg");
		}

		@Override public boolean onCreate() { return true; }
		@Override public Uri insert(Uri uri, ContentValues values) { return Uri.withAppendedPath(uri, "7"); }
		/**
		 * Whatever the URI, the query returns one row whose _data column holds the path that
		 * file(uri) gives.
		 */
		@Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { "_data" });
			cursor.addRow(new Object[] { file(uri).getPath() });
			return cursor;
		}
		/**
		 * The file opened here is the same one that query reports, so writing through the resolver
		 * fills the file the screen later passes to the clipper.
		 */
		@Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
			return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
		}
		@Override public String getType(Uri uri) { return "image/jpeg"; }
		@Override public int delete(Uri uri, String where, String[] args) { return 0; }
		@Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theCameraAndThePicturesTheScreenRefuses() throws Exception {
		// The provider is registered under the authority "media", so the app's inserts and queries
		// on the media store reach it.
		Robolectric.setupContentProvider(MediaStore.class, "media");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity personal = Screens.start(personal(0, 0));
		Screens.click(personal, R.id.uploadText);
		Screens.click(Screens.dialog().findViewById(R.id.takePicBt));
		Intent camera = shadowOf(personal).getNextStartedActivityForResult().intent;
		assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
		// The blue JPEG is written through the resolver to the output URI the screen chose, which
		// lands in MediaStore.file(output).
		Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
		OutputStream out = personal.getContentResolver().openOutputStream(output);
		picture(Color.BLUE).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// With no data in the answer, the screen has to fall back on the output URI it handed the
		// camera.
		shadowOf(personal).receiveResult(camera, Activity.RESULT_OK, null); // the camera answers no data
		Activity clip = clipper(personal, MediaStore.file(output).getPath());
		// The back button finishes the clipper with RESULT_CANCELED. That result is never fed
		// back, so the avatar stays as it was.
		Screens.click(clip, R.id.backBt); // leaving the clipper keeps the old avatar
		assertEquals(Activity.RESULT_CANCELED, shadowOf(clip).getResultCode());

		Screens.click(personal, R.id.uploadText);
		Screens.click(Screens.dialog().findViewById(R.id.selectPicBt));
		Intent gallery = shadowOf(personal).getNextStartedActivityForResult().intent;
		// A gallery answer with no Uri produces the error toast instead of a clipper request.
		shadowOf(personal).receiveResult(gallery, Activity.RESULT_OK, new Intent());
		assertEquals("选择图片文件出错", Screens.toast());
		// A .gif path is refused with a toast that ends in the path. No clipper is started, which
		// the null next request confirms.
		shadowOf(personal).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.gif")));
		assertEquals("选择图片文件不正确/sdcard/a.gif", Screens.toast());
		assertNull(shadowOf(personal).getNextStartedActivityForResult());

		// Saving after both refusals leaves the member's avatar and the stored pref at
		// /img/avatar.png.
		Screens.click(personal, R.id.saveBt);
		Screens.confirm();
		assertEquals("/img/avatar.png", row("member", 1).get("avatar"));
		assertEquals("/img/avatar.png", SharedPrefs.getString(RuntimeEnvironment.getApplication(), "avatar", ""));
	}

	@Test
	public void completeTheProfileOnEnteringAContest() throws Exception {
		// This overwrites the prefs that @Before stored for member 1, so the screen loads member
		// 7's empty profile.
		Screens.logIn(7);
		Activity personal = Screens.start(personal(2, 0)); // an individual contest
		assertTrue(Screens.texts(personal).contains("东方理工大学"));
		fillInOrder(personal);
		Screens.confirm();
		// For an individual contest, the save leads to CreateIndividualActivity and passes the
		// same ProjectID.
		Intent next = shadowOf(personal).getNextStartedActivity();
		assertEquals(CreateIndividualActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("ProjectID", 0));
		Map<String, Object> me = row("member", 7);
		// isimprove is expected as an Integer 1, while the other numbers are Longs.
		assertEquals(Arrays.asList(1, "孙丽", 2L, 2L, 5L, lastYear(), "20250007"), Arrays.asList(me.get("isimprove"),
				me.get("name"), me.get("gender"), me.get("depid"), me.get("specialid"), me.get("grade"), me.get("stunum")));
		assertEquals(1, SharedPrefs.getInt(RuntimeEnvironment.getApplication(), "isimp", 0));

		// With the profile complete, a single save and confirm goes on to GroupListActivity for
		// team contest 1.
		personal = Screens.start(personal(1, 0)); // a team contest, the profile now filled in
		Screens.click(personal, R.id.saveBt);
		Screens.confirm();
		next = shadowOf(personal).getNextStartedActivity();
		assertEquals(GroupListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("ProjectID", 0));
	}

	@Test
	public void completeTheProfileToAcceptAnInvitation() throws Exception {
		Screens.logIn(7);
		Activity personal = Screens.start(personal(1, 2));
		fillInOrder(personal);
		// Once the profile is completed, saving also accepts invitation 2 and shows a dialog
		// instead of opening another screen.
		assertEquals("处理成功！", dialogMessage());
		Screens.confirm();
		assertTrue(personal.isFinishing()); // back to the main screen it came from
		assertEquals(1, row("member", 7).get("isimprove"));
		assertEquals("1", String.valueOf(row("invite", 2).get("status")));
		boolean inTeam = false;
		// Joining memberid and groupid into "7 1" finds a row that puts member 7 in group 1.
		for (Map<String, Object> row : Backend.shared().rows("groupmember")) {
			inTeam |= "7 1".equals(row.get("memberid") + " " + row.get("groupid"));
		}
		assertTrue(inTeam);
	}

	@Test
	public void refusalsShowTheStandInsMessage() throws Exception {
		// Member 1 tries to answer invitation 2, which belongs to member 7. The save is refused
		// with a toast, the screen stays open and the invite status stays 0.
		Activity personal = Screens.start(personal(1, 2)); // member 1 answering 孙丽's invitation
		Screens.click(personal, R.id.saveBt);
		assertEquals("这不是发给你的邀请！", Screens.toast());
		assertFalse(personal.isFinishing());
		assertEquals("0", String.valueOf(row("invite", 2).get("status")));

		// Project 99 does not exist, so a toast appears on start. A save and confirm then give the
		// load-failure toast and close the screen.
		personal = Screens.start(personal(99, 0));
		assertEquals("大赛不存在！", Screens.toast());
		Screens.click(personal, R.id.saveBt);
		Screens.confirm();
		assertEquals("抱歉！大赛信息加载失败！请重新报名！", Screens.toast());
		assertTrue(personal.isFinishing());

		// With id 99 stored, no member can be loaded. The screen shows a toast and never shows its
		// save button's text.
		SharedPrefs.put(RuntimeEnvironment.getApplication(), "id", 99);
		personal = Screens.start(personal(0, 0));
		assertEquals("用户不存在！", Screens.toast());
		assertFalse(Screens.texts(personal).contains("保存")); // the form stays closed
	}
}
