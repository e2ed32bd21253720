/*
 * Robolectric tests that drive the forum screens against the shared Backend's in-memory tables.
 * Before every test, standIn resets the Backend and logs in member 1. Most tests then start a
 * screen for contest 1 and act through Screens or through synthetic touch and sensor events. They
 * check the texts shown, the intents started and the rows written to the bbs, bbsreply and
 * bbspraise tables. Because the main looper is paused, frame must advance the clock before rows
 * are laid out or animations move, and NATIVE graphics mode lets tests draw views and read real
 * pixels.
 */
package com.velmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.bean.Bbs;
import com.bc.util.SoundPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * A contest's forum: the list of posts with likes and shaking, a post with its replies, a reply's
 * thread, a new post with pictures, and the picture viewer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForumTest {

	/**
	 * Content of the seeded post with id 1; tests find its list row by this exact text.
	 */
	private static final String POST1 = "有人一起准备程序设计大赛吗？";
	/**
	 * One fixed timestamp given to every post and reply added through others().
	 */
	private static final String TIME = "2026-03-07 12:00:00";

	@Before
	public void standIn() throws Exception {
		// Resetting before logging in restores the seeded tables, so rows written by one test
		// never reach the next.
		Backend.shared().reset();
		Screens.logIn(1);
	}

	/**
	 * Every forum screen reads ProjectID from its intent, and 1 is the contest the seeded posts
	 * belong to.
	 */
	private static Intent screen(Class<?> type) {
		return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("ProjectID", 1);
	}

	/** Lets the time pass (rows laid out, animations run). */
	private static void frame(long millis) {
		// idleFor moves the paused looper's clock forward and runs every task that falls due
		// within that time, including layout passes and animation frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The shown row of the list whose view textId holds the text. */
	private static View row(ListView list, int textId, String text) {
		// Waits first so the list has laid out its children; only attached children are searched,
		// so a row scrolled out of view is never found and the AssertionError follows.
		frame(100);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView view = (TextView) list.getChildAt(i).findViewById(textId);
			if (view != null && text.equals(view.getText().toString())) {
				return list.getChildAt(i);
			}
		}
		// Reached when no attached row has a textId view holding exactly this text.
		throw new AssertionError("no row shows " + text);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static void tapRow(ListView list, View row) {
		// A second of clock time passes before the tap.
		frame(1000);
		int position = list.getPositionForView(row);
		// ListView.performItemClick returns true only when an OnItemClickListener is set, so the
		// assert also proves the list reacts to taps.
		assertTrue(list.performItemClick(row, position, list.getItemIdAtPosition(position)));
		Screens.settle();
	}

	/** Drags a finger slowly over the view from one height to another and lets go. */
	private static void drag(View view, float fromY, float toY) {
		// All events share one down time, and each of the ten moves comes 50 ms after the last.
		// For drag(view, 300, 200) the finger passes y 290, 280 and so on down to 200, then holds
		// still for half a second before lifting.
		long down = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		for (int step = 1; step <= 10; step++) {
			frame(50);
			view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100,
					fromY + (toY - fromY) * step / 10, 0));
		}
		frame(500);
		view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, toY, 0));
		Screens.settle();
	}

	private static int count(String table, String field, Object value) throws Exception {
		int n = 0;
		for (Map<String, Object> row : Backend.shared().rows(table)) {
			// Both sides go through String.valueOf, so an Integer 1 in the test matches a Long 1
			// stored by the app, and a missing field compares as "null".
			n += String.valueOf(value).equals(String.valueOf(row.get(field))) ? 1 : 0;
		}
		return n;
	}

	private static Map<String, Object> last(String table) throws Exception {
		List<Map<String, Object>> rows = Backend.shared().rows(table);
		// The row appended last; on an empty table get(-1) throws IndexOutOfBoundsException.
		return rows.get(rows.size() - 1);
	}

	/** Rows others wrote: ids 100 + i, the content numbered. */
	private static void others(String table, int from, int to, String content, Object... fields) throws Exception {
		for (int i = from; i < to; i++) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			// For others("bbs", 0, 21, "帖子") the ids run from 100 to 120 and the contents from 帖子0
			// to 帖子20.
			row.put("id", 100 + i);
			row.put("content", content + i);
			// The extra fields come as name and value pairs; an odd count throws
			// ArrayIndexOutOfBoundsException on the last name.
			for (int f = 0; f < fields.length; f += 2) {
				row.put((String) fields[f], fields[f + 1]);
			}
			// Adding to the list returned by rows changes the table the app reads, as the
			// remove(0) later in this class also relies on.
			Backend.shared().rows(table).add(row);
		}
	}

	private static void posts(int from, int to) throws Exception {
		// Posts by member 6 in contest 1, not shown with a team, with an empty picture list.
		others("bbs", from, to, "帖子", "projectid", 1, "memberid", 6, "isshowgroup", 0, "groupid", 0, "createtime", TIME,
				"imgs", new ArrayList<Object>());
	}

	@Test
	public void theForumShowsThePostsTakesLikesAndOpensAPostAPictureAndANewPost() throws Exception {
		BbsActivity bbs = Screens.start(screen(BbsActivity.class));
		List<String> texts = Screens.texts(bbs);
		assertTrue(texts.contains("校园程序设计大赛"));
		// The other seeded post is listed above POST1, which is why POST1 later opens with
		// BBSPosition 1.
		assertTrue(texts.indexOf("我们队在找前端同学。") < texts.indexOf(POST1));
		View post = row(bbs.listView, R.id.contentText, POST1);
		assertEquals(Arrays.asList("赵强", "计算机学院", "1", "1"), Arrays.asList(text(post, R.id.memberNameText),
				text(post, R.id.depNameText), text(post, R.id.replyCountText), text(post, R.id.praiseCountText)));

		// The like button toggles: the first tap adds a bbspraise row for member 1 and the count
		// goes from 1 to 2, and the second removes it and the count returns to 1. The row is
		// looked up again after each tap because the list may rebind its views.
		Screens.click(post.findViewById(R.id.praiseCountRL));
		assertEquals(1, count("bbspraise", "memberid", 1));
		assertEquals("2", text(row(bbs.listView, R.id.contentText, POST1), R.id.praiseCountText));
		Screens.click(row(bbs.listView, R.id.contentText, POST1).findViewById(R.id.praiseCountRL));
		assertEquals(0, count("bbspraise", "memberid", 1));
		assertEquals("1", text(row(bbs.listView, R.id.contentText, POST1), R.id.praiseCountText));

		// Tapping the post's picture opens the viewer with that post's picture paths in the images
		// extra.
		Screens.click(row(bbs.listView, R.id.contentText, POST1).findViewById(R.id.oImg));
		Intent viewer = shadowOf(bbs).getNextStartedActivity();
		assertEquals(SpaceImageDetailActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(Arrays.asList("/img/contest.png"), viewer.getSerializableExtra("images"));

		// The tap must start the post screen with the post id and its list position.
		tapRow(bbs.listView, row(bbs.listView, R.id.contentText, POST1));
		Intent info = shadowOf(bbs).getNextStartedActivity();
		assertEquals(BbsInfoActivity.class.getName(), info.getComponent().getClassName());
		assertEquals(1, info.getIntExtra("BBSID", 0));
		assertEquals(1, info.getIntExtra("BBSPosition", -1));

		// The new-post button carries the contest id on to the next screen.
		Screens.click(bbs, R.id.createBt);
		assertEquals(1, shadowOf(bbs).getNextStartedActivity().getIntExtra("ProjectID", 0));
	}

	@Test
	public void theTeamsForumFromTheContestPageShowsOnlyThePostsShownWithTheTeam() throws Exception {
		// Member 5 opens the forum from the contest page, which must leave out POST1 while keeping
		// the other post.
		Screens.logIn(5);
		ProjectInfoActivity page = Screens.start(screen(ProjectInfoActivity.class));
		Screens.click(page, R.id.bbsBts);
		List<String> texts = Screens.texts(Screens.next(page));
		assertTrue(texts.contains("校园程序设计大赛"));
		assertTrue(texts.contains("我们队在找前端同学。"));
		assertFalse(texts.contains(POST1));
	}

	@Test
	public void theListLoadsItsNextPageAtTheBottomAndReloadsOnAPull() throws Exception {
		// With 21 added posts and the 2 seeded ones there are 23, so the first page holds 20. An
		// upward drag at the last row loads the other 3, and item 22, the last, is POST1.
		posts(0, 21);
		BbsActivity bbs = Screens.start(screen(BbsActivity.class));
		assertEquals(20, bbs.adapter.getCount());
		bbs.listView.setSelection(bbs.listView.getCount() - 1);
		drag(bbs.listView, 300, 200);
		assertEquals(23, bbs.adapter.getCount());
		assertEquals(POST1, ((Bbs) bbs.items.get(22)).getContent());

		// Adds post id 121; pulling down from the top reloads just the first page of 20, which
		// must now begin with it.
		posts(21, 22);
		bbs.listView.setSelection(0);
		drag(bbs.listView, 100, 700);
		assertEquals(20, bbs.adapter.getCount());
		assertEquals("帖子21", ((Bbs) bbs.items.get(0)).getContent());
	}

	@Test
	public void shakingThePhoneShakesTheListAndPlaysTheSound() throws Exception {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		BbsActivity bbs = Screens.start(screen(BbsActivity.class));
		// The SoundPool is private to SoundPlayer, so it is read by reflection in order to ask its
		// shadow which sounds were played.
		Field field = SoundPlayer.class.getDeclaredField("soundPool");
		field.setAccessible(true);
		SoundPool sounds = (SoundPool) field.get(bbs.soundPlayer);

		// A phone at rest reads only gravity on z, which must neither animate the list nor play
		// the sound.
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 0, 0, 9.8f }).build());
		assertNull(bbs.listView.getAnimation());
		assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.kuakua));
		// A strong sideways reading must start the list animation and play the raw sound.
		shadowOf(sensors).sendSensorEventToListeners(
				SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 25, 5, 9.8f }).build());
		assertNotNull(bbs.listView.getAnimation());
		assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.kuakua));
	}

	@Test
	public void aPostTakesAReplyAndALikeAndTheListsCountsFollow() throws Exception {
		BbsActivity bbs = Screens.start(screen(BbsActivity.class));
		tapRow(bbs.listView, row(bbs.listView, R.id.contentText, POST1));
		BbsInfoActivity info = (BbsInfoActivity) Screens.next(bbs);
		// The post screen shows the post, its reply and like counts, the reply and the sub-reply
		// under it.
		assertTrue(Screens.texts(info).containsAll(Arrays.asList(POST1, "评论1", "1人赞", "算我一个！", "好的，私聊。")));

		Screens.type(info, R.id.replyText, "我也报名！");
		Screens.click(info, R.id.replySentBt);
		Map<String, Object> reply = last("bbsreply");
		// The stored reply is top level (parentid 0) on post 1 by member 1, with the numbers
		// stored as Long.
		assertEquals(Arrays.asList("我也报名！", 1L, 0L, 1L), Arrays.asList(reply.get("content"), reply.get("bbsid"),
				reply.get("parentid"), reply.get("replymemberid")));
		List<String> texts = Screens.texts(info);
		assertTrue(texts.contains("评论2"));
		// New replies are listed above older ones, and the forum list, still alive behind, shows 2
		// replies for the post.
		assertTrue(texts.indexOf("我也报名！") < texts.indexOf("算我一个！"));
		assertEquals("2", text(row(bbs.listView, R.id.contentText, POST1), R.id.replyCountText));
		// The sort toggle puts the older reply above the new one.
		Screens.click(info, R.id.replySortText);
		texts = Screens.texts(info);
		assertTrue(texts.indexOf("算我一个！") < texts.indexOf("我也报名！"));

		// A like on the post screen adds one bbspraise row and raises both the post screen's count
		// and the list row's count to 2.
		Screens.click(info, R.id.praiseBt);
		assertEquals(1, count("bbspraise", "memberid", 1));
		assertTrue(Screens.texts(info).contains("2人赞"));
		assertEquals("2", text(row(bbs.listView, R.id.contentText, POST1), R.id.praiseCountText));

		Screens.click(info, R.id.oImg);
		assertEquals(Arrays.asList("/img/contest.png"), shadowOf(info).getNextStartedActivity().getSerializableExtra("images"));
	}

	@Test
	public void aPostShowsItsTeamWhichOpensAndLoadsMoreRepliesAtTheBottom() throws Exception {
		// Adds 21 top-level replies by member 6 to post 2, one more than a page holds.
		others("bbsreply", 0, 21, "回复", "bbsid", 2, "parentid", 0, "replymemberid", 6, "replytomemberid", 0, "replytime", TIME);
		BbsInfoActivity info = Screens.start(screen(BbsInfoActivity.class).putExtra("BBSID", 2).putExtra("BBSPosition", 0));
		assertEquals(20, info.replyAdapter.getCount());
		// Scrolling to the bottom of the scroll view loads the 21st reply.
		info.findViewById(R.id.scrollV).scrollTo(0, 100000);
		Screens.settle();
		assertEquals(21, info.replyAdapter.getCount());
		Screens.type(info, R.id.replyText, "还有吗？");
		// Sending a reply reloads the first page, so the adapter drops back to 20.
		Screens.click(info, R.id.replySentBt);
		assertEquals(20, info.replyAdapter.getCount());
		// A scroll to the place the view already holds changes nothing, so it goes to the top
		// first and then back to the bottom to load the next page, now 22 with the new reply.
		info.findViewById(R.id.scrollV).scrollTo(0, 0);
		info.findViewById(R.id.scrollV).scrollTo(0, 100000);
		Screens.settle();
		assertEquals(22, info.replyAdapter.getCount());

		assertTrue(Screens.texts(info).contains("来自·算法小队"));
		// The team name opens the team screen with the team's id and the contest's id.
		Screens.click(info, R.id.groupNameText);
		Intent team = shadowOf(info).getNextStartedActivity();
		assertEquals(UGroupInfoActivity.class.getName(), team.getComponent().getClassName());
		assertEquals(2, team.getIntExtra("GroupID", 0));
		assertEquals(1, team.getIntExtra("ProjectID", 0));
	}

	@Test
	public void aReplyIsCheckedForLengthAndARefusalShowsTheStandInsMessage() throws Exception {
		// BBSPosition -1 opens the post as if it had no row in the list.
		BbsInfoActivity info = Screens.start(screen(BbsInfoActivity.class).putExtra("BBSID", 1).putExtra("BBSPosition", -1));
		int before = Backend.shared().rows("bbsreply").size();
		// Sending with an empty box shows a toast and stores nothing.
		Screens.click(info, R.id.replySentBt);
		assertEquals("评论内容不能为空！", Screens.toast());
		// 76 Chinese characters are 152 bytes, 75 are 150
		String tooLong = new String(new char[76]).replace('\0', '赛');
		Screens.type(info, R.id.replyText, tooLong);
		Screens.click(info, R.id.replySentBt);
		// The 76-character reply is refused, and the table size proves nothing was written.
		assertEquals("评论内容过长！", Screens.toast());
		assertEquals(before, Backend.shared().rows("bbsreply").size());
		// Dropping one character gives 75, which passes the check and adds one row.
		Screens.type(info, R.id.replyText, tooLong.substring(1));
		Screens.click(info, R.id.replySentBt);
		assertEquals(before + 1, Backend.shared().rows("bbsreply").size());

		// Removing post 1 from the table makes the next send fail; the toast must carry the
		// Backend's message and no row must be added.
		Backend.shared().rows("bbs").remove(0);
		Screens.type(info, R.id.replyText, "还在吗？");
		Screens.click(info, R.id.replySentBt);
		assertEquals("帖子不存在！", Screens.toast());
		assertEquals(before + 1, Backend.shared().rows("bbsreply").size());
	}

	@Test
	public void aRepliesThreadAnswersTheTappedPersonAndThePostFollows() throws Exception {
		BbsInfoActivity info = Screens.start(screen(BbsInfoActivity.class).putExtra("BBSID", 1).putExtra("BBSPosition", 1));
		// Tapping a reply opens its thread, which shows the reply, its sub-reply count and each
		// sub-reply as "writer 回复 addressee：".
		tapRow(info.replyListView, row(info.replyListView, R.id.contentText, "算我一个！"));
		BbsReplyActivity thread = (BbsReplyActivity) Screens.next(info);
		assertTrue(Screens.texts(thread).containsAll(Arrays.asList("陈静", "算我一个！", "1", "赵强 回复 陈静：", "好的，私聊。")));

		// Tapping a sub-reply addresses the next reply to that sub-reply's writer, shown as an @
		// hint.
		tapRow(thread.subReplyListView, row(thread.subReplyListView, R.id.replyContentText, "好的，私聊。"));
		assertEquals("@赵强", thread.replyEdit.getHint().toString());
		Screens.type(thread, R.id.replyText, "收到");
		Screens.click(thread, R.id.replySentBt);
		Map<String, Object> reply = last("bbsreply");
		// The sub-reply points to reply 1 as its parent, is addressed to member 4 and is written
		// by member 1.
		assertEquals(Arrays.asList("收到", 1L, 4L, 1L), Arrays.asList(reply.get("content"), reply.get("parentid"),
				reply.get("replytomemberid"), reply.get("replymemberid")));
		assertTrue(Screens.texts(thread).containsAll(Arrays.asList("2", "张明 回复 赵强：", "收到")));
		// After sending, the count rises to 2 and the hint returns to the plain prompt, so the
		// next reply is addressed to nobody.
		assertEquals("请输入您的回复", thread.replyEdit.getHint().toString());
		frame(100);
		// After 100 ms the post screen behind shows the new sub-reply too.
		assertTrue(Screens.texts(info).containsAll(Arrays.asList("张明 回复 赵强：", "收到")));
	}

	/** Writes a small picture, as a camera does. */
	private static void picture(OutputStream out, int color) throws Exception {
		// A 40×30 picture of one solid colour, written as lossless PNG; the stream is closed here,
		// so each call needs a fresh one.
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/** Taps the picture tile, then the dialog's button, and returns what that started. */
	private static Intent pick(BbsAddActivity add, int tile, int button) {
		// Waits for the grid to lay out, taps the tile's image, then the given button in the
		// dialog that opens, and returns the intent started for a result.
		frame(100);
		Screens.click(((GridView) add.findViewById(R.id.imgGrid)).getChildAt(tile).findViewById(R.id.ItemImage));
		Screens.click(Screens.dialog().findViewById(button));
		return shadowOf(add).getNextStartedActivityForResult().intent;
	}

	private static void fromGallery(BbsAddActivity add, int tile, int color) throws Exception {
		// One cache file per colour, so each pick returns a different file, handed back as the
		// picked picture's file Uri.
		File photo = new File(add.getCacheDir(), "photo" + color + ".png");
		picture(new FileOutputStream(photo), color);
		shadowOf(add).receiveResult(pick(add, tile, R.id.selectPicBt), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
	}

	@Test
	public void aNewPostGoesUpWithUpToFourPicturesAndItsTeamAndTheForumShowsIt() throws Exception {
		Screens.logIn(5);
		// External storage is reported as mounted before the screen starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		BbsAddActivity add = Screens.start(screen(BbsAddActivity.class));
		// Submitting with no content shows a toast first.
		Screens.click(add, R.id.submitBt);
		assertEquals("请输入话题内容！", Screens.toast());

		// a tap on a chosen picture replaces it; the fourth takes the place of the add tile
		int[] colors = { Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW };
		fromGallery(add, 0, Color.BLACK);
		fromGallery(add, 0, colors[0]);
		fromGallery(add, 1, colors[1]);
		fromGallery(add, 2, colors[2]);
		Intent camera = pick(add, 3, R.id.takePicBt);
		// the camera writes its photo into the media store row it was given
		picture(add.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)), colors[3]);
		// The camera's result carries no data; the screen uses the output Uri it handed out.
		shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
		// Black was replaced by red, so four pictures remain, in the order red, green, blue,
		// yellow.
		assertEquals(4, add.imageAdapter.getCount());

		// 76 characters are refused, as for replies.
		Screens.type(add, R.id.contentEdit, new String(new char[76]).replace('\0', '题'));
		Screens.click(add, R.id.submitBt);
		assertEquals("话题内容过长！", Screens.toast());
		Screens.type(add, R.id.contentEdit, "周末一起刷题！");
		Screens.click(add, R.id.submitBt);
		// Valid content without a chosen team shows the next toast.
		assertEquals("请选择所要显示的项目！", Screens.toast());
		Screens.click(add, R.id.groupIDText);
		ListView choices = (ListView) Screens.dialog().findViewById(R.id.dataList);
		// The choice list keeps a footer while it is loading, so settle is repeated until the
		// footer is gone, at most 100 times.
		for (int wait = 0; wait < 100 && choices.getFooterViewsCount() > 0; wait++) {
			Screens.settle();
		}
		tapRow(choices, row(choices, R.id.radioNameText, "算法小队"));
		// After a team is picked and confirmed, the chosen team's name appears in the field.
		Screens.confirm();
		assertEquals("算法小队", text(add.getWindow().getDecorView(), R.id.groupIDText));

		Screens.click(add, R.id.submitBt);
		Map<String, Object> post = last("bbs");
		// The stored post belongs to member 5, is shown with the team and carries the team id 2.
		assertEquals(Arrays.asList("周末一起刷题！", 5L, 1L, 2L), Arrays.asList(post.get("content"), post.get("memberid"),
				post.get("isshowgroup"), post.get("groupid")));
		assertEquals("发布成功！", text(Screens.dialog().getWindow().getDecorView(), R.id.messageText));
		// Confirming the success dialog opens the forum and finishes the new-post screen.
		Screens.confirm();

		BbsActivity bbs = (BbsActivity) Screens.next(add);
		assertTrue(add.isFinishing());
		assertEquals("周末一起刷题！", ((Bbs) bbs.items.get(0)).getContent());
		GridView pictures = (GridView) row(bbs.listView, R.id.contentText, "周末一起刷题！").findViewById(R.id.imgGrid);
		// The new post is first in the forum, and its grid holds all four pictures.
		assertEquals(4, pictures.getAdapter().getCount());
		// the pictures come back from the stand-in as they went up, in their order
		for (int i = 0; i < 4; i++) {
			ImageView image = (ImageView) pictures.getChildAt(i).findViewById(R.id.img);
			// Pictures load asynchronously, so it settles until a bitmap is shown, at most 100
			// times.
			for (int wait = 0; wait < 100 && !(image.getDrawable() instanceof BitmapDrawable); wait++) {
				Screens.settle();
			}
			// (20, 15) is the centre of the 40×30 picture that was written.
			int got = ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(20, 15);
			// The mask keeps the top two bits of each colour channel and drops alpha, so small
			// changes from encoding or scaling still match. Red 0xFFFF0000 becomes 0xC00000, and
			// so does a read pixel of 0xFFFD0203.
			assertEquals(colors[i] & 0xc0c0c0, got & 0xc0c0c0);
		}
	}

	/** The view as the screen draws it now. */
	private static Bitmap draw(View view) {
		// The view must already be laid out, because createBitmap throws on a zero width or
		// height.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void thePictureViewerGrowsThePictureAndOnBackShrinksItAndCloses() throws Exception {
		// The viewer opens the second of two pictures, starting from an 80×80 box at (100, 100).
		SpaceImageDetailActivity viewer = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SpaceImageDetailActivity.class)
				.putExtra("images", new ArrayList<String>(Arrays.asList("/img/avatar.png", "/img/contest.png")))
				.putExtra("position", 1).putExtra("locationX", 100).putExtra("locationY", 100)
				.putExtra("width", 80).putExtra("height", 80));
		// The picture loads asynchronously, so it settles until a drawable is set, at most 100
		// times.
		for (int wait = 0; wait < 100 && viewer.imageView.getDrawable() == null; wait++) {
			Screens.settle();
		}
		// 160 is the intrinsic width of the loaded picture.
		assertEquals(160, viewer.imageView.getDrawable().getIntrinsicWidth());
		// Robolectric draws no frames by itself: the first one shows the picture where it came
		// from, the background still clear, and starts the animation
		int corner = viewer.imageView.getWidth() - 1;
		// The top-right pixel of the image view shows the background behind the picture.
		assertEquals(0, Color.alpha(draw(viewer.imageView).getPixel(corner, 0)));
		frame(500);
		// After half a second the animation has run and the background there is opaque black.
		assertEquals(Color.BLACK, draw(viewer.imageView).getPixel(corner, 0));
		assertFalse(viewer.isFinishing());

		// Back starts the shrinking animation; the draw call supplies the first frame, and after
		// half a second the screen is finishing.
		viewer.onBackPressed();
		draw(viewer.imageView);
		frame(500);
		assertTrue(viewer.isFinishing());
	}
}
