/*
 * Opens ProjectInfoActivity and the screens it leads to, passing one int id as an intent extra. It
 * works them the way a user would: it finds views by their shown text, taps list rows and makes
 * slow finger drags, then checks the visible texts, the visibility of views, the started intents
 * and the Backend rows. Every test starts from reset Backend data. The logged-in member and the
 * contest id choose the case: member 1 can still enrol in contest 3, contest 4 has ended, contest
 * 5 has not started and contest 2 is an individual contest. The drag helper draws frames after the
 * gesture so that scrolling and folding can play out before the checks.
 */
package com.velmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.util.PlaceholderDrawable;
import com.bc.util.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * The contest page (ProjectInfoActivity) with its six tabs, the notice, reply, team and ranking
 * screens it leads to, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContestDetailTest {

	@Before
	public void standIn() throws Exception {
		// Without this reset, enrol rows, changed document paths or added ranks from one test
		// would change what the next one sees.
		Backend.shared().reset();
	}

	/**
	 * Puts a single int extra under the given key, for example ("ProjectID", 1), and returns the
	 * started activity with its own type.
	 */
	private static <T extends Activity> T open(Class<T> screen, String key, int id) throws Exception {
		return Screens.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, id));
	}

	/** The shown view under root whose text is the given one. */
	private static View find(View root, String text) {
		// A depth-first search that only matches TextViews that are shown, so text on a hidden tab
		// is skipped; the first match in child order wins.
		if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = find(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static View find(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		if (view == null) {
			// Failing with the screen's visible texts shows at once what was there instead.
			throw new AssertionError("no \"" + text + "\" in " + Screens.texts(activity));
		}
		return view;
	}

	/** Taps the list row that shows the text. */
	private static void tapRow(Activity activity, String text) {
		View view = find(activity, text);
		// Climbs from the text up to the direct child of a ListView, which is the row, so the text
		// must sit inside a list row.
		while (!(view.getParent() instanceof ListView)) {
			view = (View) view.getParent();
		}
		ListView list = (ListView) view.getParent();
		// getPositionForView counts header rows, so the position and id match what a real tap
		// gives to the item click listener.
		int position = list.getPositionForView(view);
		list.performItemClick(view, position, list.getItemIdAtPosition(position));
		Screens.settle();
	}

	/** A slow drag of the finger from one height to another, in ten steps. */
	private static void drag(View view, int fromY, int toY) {
		// Step 0 is the down event, step 10 the up event and the steps between are moves, 100 ms
		// apart. Y moves in a straight line, so a drag from 20 to 300 is at 160 on step 5.
		long down = SystemClock.uptimeMillis();
		for (int step = 0; step <= 10; step++) {
			int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 100, action, 100, fromY + (toY - fromY) * step / 10, 0));
		}
		// the fling settles frame by frame, as the screen is drawn
		Bitmap frame = Bitmap.createBitmap(view.getRootView().getWidth(), view.getRootView().getHeight(), Bitmap.Config.ARGB_8888);
		// Fifty 20 ms frames give one second of animation time.
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			view.getRootView().draw(new Canvas(frame));
		}
		Screens.settle();
	}

	/**
	 * Takes the next started intent, checks that it targets the expected screen and returns it so
	 * the test can read its extras.
	 */
	private static Intent next(Activity activity, Class<?> screen) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void contestPageShowsTheHeaderTheMembersEntryAndSixTabs() throws Exception {
		Screens.logIn(2);
		ProjectInfoActivity page = open(ProjectInfoActivity.class, "ProjectID", 1);
		List<String> texts = Screens.texts(page);
		for (String shown : new String[] { "校园程序设计大赛", "计算机学院", "奖金与证书", "26.03.01 至 26.06.30",
				"陈老师 02100000001", "代码先锋", "简介", "联系", "文档", "新闻", "团队", "评论", "编程改变校园", "用代码解决校园里的真问题", "初赛作品提交" }) {
			assertTrue(shown + " in " + texts, texts.contains(shown));
		}
		// the contest is past its enrolment flow: no enrol button
		assertEquals(View.GONE, page.findViewById(R.id.enrollBt).getVisibility());
		// The picture shown must have an intrinsic width of 160.
		assertEquals(160, ((ImageView) page.findViewById(R.id.proImg)).getDrawable().getIntrinsicWidth());

		// a drag up on the tabs folds the header away, a drag down brings it back
		View tabs = page.findViewById(R.id.dragContentView);
		// The header is fully open here. A 300 px upward drag folds it until the tabs reach the
		// top, and a downward drag brings them back to the same top.
		int open = tabs.getTop();
		drag(page.findViewById(R.id.drag_layout), open + 20, open - 280);
		assertEquals(0, tabs.getTop());
		drag(page.findViewById(R.id.drag_layout), 20, 300);
		assertEquals(open, tabs.getTop());

		Screens.click(page, R.id.bbsBts);
		// Member 2's team in contest 1 has id 1, passed to the team forum as TeamID.
		assertEquals(1, next(page, MyGroupBBSActivity.class).getIntExtra("TeamID", 0));
		tapRow(page, "代码先锋");
		Intent team = next(page, MyGroupInfoActivity.class);
		assertEquals(1, team.getIntExtra("ProjectID", 0));
		assertEquals(1, team.getIntExtra("GroupID", 0));
	}

	@Test
	public void enrolApplyAndForumGoWhereTheCodeRoutesThem() throws Exception {
		Screens.logIn(1);
		ProjectInfoActivity page = open(ProjectInfoActivity.class, "ProjectID", 3);
		Screens.click(page, R.id.enrollBt);
		// entered in the contest, the member goes on to its team list
		assertEquals(3, next(page, GroupListActivity.class).getIntExtra("ProjectID", 0));
		// The loading dialog must be closed once enrolling is done.
		assertFalse(page.loadingDialog.isShowing());
		// The ids are compared as strings, so the check holds whatever number type the row stores.
		assertTrue(Backend.shared().rows("enroll").stream().anyMatch(row -> "3".equals(String.valueOf(row.get("projectid")))
				&& "1".equals(String.valueOf(row.get("memberid")))));

		Screens.click(page, R.id.infoBt);
		assertEquals(3, next(page, MyApplyActivity.class).getIntExtra("ProjectID", 0));
		// With isimp set to 0 the same button opens PersonalActivity instead of MyApplyActivity.
		SharedPrefs.put(page, "isimp", 0);
		Screens.click(page, R.id.infoBt);
		assertEquals(3, next(page, PersonalActivity.class).getIntExtra("ProjectID", 0));

		Screens.click(page, R.id.bbsBt);
		assertEquals(3, next(page, BbsActivity.class).getIntExtra("ProjectID", 0));
		Screens.click(page, R.id.bbsBts);
		// Member 1 has no team in contest 3, so the team forum button only shows a toast.
		assertEquals("您还没有参赛队伍！", Screens.toast());
	}

	@Test
	public void checkStatusRunsOnEveryResumeAndPicksTheButtonsAndRows() throws Exception {
		Screens.logIn(1);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectInfoActivity.class).putExtra("ProjectID", 3);
		// A controller is kept so that pause and resume can be driven by hand; setup runs create,
		// start and resume.
		ActivityController<ProjectInfoActivity> controller = Robolectric.buildActivity(ProjectInfoActivity.class, intent).setup();
		Screens.settle();
		ProjectInfoActivity page = controller.get();
		assertEquals(View.VISIBLE, page.findViewById(R.id.enrollBt).getVisibility());
		// enrolled here (the team list opens), then back on the contest page
		Screens.click(page, R.id.enrollBt);
		// The status is checked again on resume, so the enrol button is gone after enrolling.
		controller.pause().resume();
		Screens.settle();
		assertEquals(View.GONE, page.findViewById(R.id.enrollBt).getVisibility());
		tapRow(page, "尚未加入团队");
		assertEquals(3, next(page, MyApplyActivity.class).getIntExtra("ProjectID", 0));
		// Removing the last enroll row, the one just added, proves that the next resume reads the
		// status again from the server.
		Backend.shared().rows("enroll").remove(Backend.shared().rows("enroll").size() - 1); // withdrawn elsewhere
		controller.pause().resume();
		Screens.settle();
		assertEquals(View.VISIBLE, page.findViewById(R.id.enrollBt).getVisibility());

		Screens.logIn(2);
		ProjectInfoActivity individual = open(ProjectInfoActivity.class, "ProjectID", 2);
		// In the individual contest 2, member 2's entry row opens InvInfoActivity with InvID 1.
		tapRow(individual, "城市交通流建模");
		assertEquals(1, next(individual, InvInfoActivity.class).getIntExtra("InvID", 0));

		ProjectInfoActivity ended = open(ProjectInfoActivity.class, "ProjectID", 4);
		// Ended and not yet started contests hide the enrol area, and the ended contest also hides
		// the info area.
		assertEquals(View.GONE, ended.findViewById(R.id.enrollLayout).getVisibility());
		assertEquals(View.GONE, ended.findViewById(R.id.infoLayout).getVisibility());
		ProjectInfoActivity notStarted = open(ProjectInfoActivity.class, "ProjectID", 5);
		assertEquals(View.GONE, notStarted.findViewById(R.id.enrollLayout).getVisibility());
	}

	@Test
	public void contactTabDialsThePhoneAfterAConfirm() throws Exception {
		Screens.logIn(1);
		ProjectInfoActivity page = open(ProjectInfoActivity.class, "ProjectID", 1);
		// A tab is chosen by clicking its label text.
		Screens.click(find(page, "联系"));
		for (String shown : new String[] { "陈老师", "contest@school.example", "800100001", "东方理工大学计算机学院 302 室" }) {
			assertTrue(Screens.texts(page).contains(shown));
		}
		Screens.click(find(page, "02100000001"));
		Screens.confirm();
		Intent call = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:02100000001", call.getDataString());
	}

	@Test
	public void documentTabDownloadsADocumentAfterAConfirm() throws Exception {
		Screens.logIn(1);
		ProjectInfoActivity page = open(ProjectInfoActivity.class, "ProjectID", 1);
		Screens.click(find(page, "文档"));
		assertTrue(Screens.texts(page).contains("2026.02.20更新"));
		tapRow(page, "参赛指南.txt");
		Screens.confirm();
		File file = Screens.download();
		// The saved file is read as UTF-8 and must begin with the document's title.
		assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).startsWith("参赛指南"));
		assertEquals("参赛指南.txt下载完成！", Screens.toast());

		ProjectInfoActivity none = open(ProjectInfoActivity.class, "ProjectID", 4);
		Screens.click(find(none, "文档"));
		// Contest 4 has no documents, so the tab shows its empty note.
		assertTrue(Screens.texts(none).contains("暂无文档"));
	}

	@Test
	public void aDocumentTheServerLacksFailsToDownload() throws Exception {
		Screens.logIn(1);
		// Pointing the first document at a path the server lacks makes the download fail: no file
		// is left and a failure toast appears.
		Backend.shared().rows("projectdoc").get(0).put("path", "/doc/missing.txt");
		ProjectInfoActivity page = open(ProjectInfoActivity.class, "ProjectID", 1);
		Screens.click(find(page, "文档"));
		tapRow(page, "参赛指南.txt");
		Screens.confirm();
		assertFalse(Screens.download().exists());
		assertEquals("下载失败！", Screens.toast());
	}

	@Test
	public void newsTabOpensTheNoticeWithItsPicture() throws Exception {
		Screens.logIn(1);
		ProjectInfoActivity page = open(ProjectInfoActivity.class, "ProjectID", 1);
		Screens.click(find(page, "新闻"));
		tapRow(page, "程序设计大赛开始报名");
		Intent intent = next(page, NewsInfoAcitity.class);
		assertEquals(1, intent.getIntExtra("NewsID", 0));
		NewsInfoAcitity news = Screens.start(intent);
		assertTrue(Screens.texts(news).contains("2026-03-01 09:00:00"));
		TextView content = (TextView) news.findViewById(R.id.newsContentText);
		assertTrue(content.getText().toString().startsWith("报名通道已经开放。"));
		// The notice body holds exactly one ImageSpan.
		ImageSpan[] pictures = ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class);
		assertEquals(1, pictures.length);
		// Reflection reads PlaceholderDrawable's private placeholder field to check the picture
		// loaded into the span is 160 wide.
		Field loaded = PlaceholderDrawable.class.getDeclaredField("placeholder");
		loaded.setAccessible(true);
		assertEquals(160, ((Drawable) loaded.get(pictures[0].getDrawable())).getIntrinsicWidth());

		ProjectInfoActivity none = open(ProjectInfoActivity.class, "ProjectID", 2);
		Screens.click(find(none, "新闻"));
		assertTrue(Screens.texts(none).contains("暂无新闻"));
		open(NewsInfoAcitity.class, "NewsID", 99);
		// An unknown news id shows a toast instead of content.
		assertEquals("该新闻不存在！", Screens.toast());
	}

	@Test
	public void teamsTabOpensATeamAndTheFullTeamList() throws Exception {
		Screens.logIn(1);
		ProjectInfoActivity page = open(ProjectInfoActivity.class, "ProjectID", 1);
		Screens.click(find(page, "团队"));
		tapRow(page, "算法小队");
		Intent team = next(page, UGroupInfoActivity.class);
		// The row for the second team opens UGroupInfoActivity with GroupID 2.
		assertEquals(2, team.getIntExtra("GroupID", 0));
		Screens.click(find(page, "更多"));
		ProGroupMoreActivity more = Screens.start(next(page, ProGroupMoreActivity.class));
		assertTrue(Screens.texts(more).containsAll(Arrays.asList("校园程序设计大赛", "代码先锋", "李华", "算法小队", "陈静")));
		tapRow(more, "代码先锋");
		assertEquals(1, next(more, UGroupInfoActivity.class).getIntExtra("GroupID", 0));

		// an individual contest lists its entrants, whose rows open no team
		ProjectInfoActivity individual = open(ProjectInfoActivity.class, "ProjectID", 2);
		Screens.click(find(individual, "团队"));
		assertTrue(Screens.texts(individual).containsAll(Arrays.asList("城市交通流建模", "参赛者")));
		tapRow(individual, "城市交通流建模");
		// In the individual contest a row tap starts no activity.
		assertEquals(null, shadowOf(individual).getNextStartedActivity());
	}

	@Test
	public void repliesComeTenAPageAndAnEmptyListShowsItsNote() throws Exception {
		Screens.logIn(1);
		ProjectInfoActivity page = open(ProjectInfoActivity.class, "ProjectID", 1);
		Screens.click(find(page, "评论"));
		Screens.click(find(page, "查看全部评论"));
		ProReplyMoreActivity replies = Screens.start(next(page, ProReplyMoreActivity.class));
		assertTrue(Screens.texts(replies).contains("第10条评论"));
		// The first page holds ten replies.
		assertEquals(10, replies.replyAdapter.getCount());
		// the finger drags the list up to its end and lets go
		ListView list = (ListView) replies.findViewById(R.id.groupListView);
		for (int i = 0; i < 3; i++) {
			// Three upward drags reach the end of the list and load the next page, after which the
			// adapter holds 12 replies.
			drag(list, 400, 100);
		}
		assertEquals(12, replies.replyAdapter.getCount());

		ProReplyMoreActivity none = open(ProReplyMoreActivity.class, "ProjectID", 5);
		// Contest 5 has no replies, so the screen shows its empty note.
		assertTrue(Screens.texts(none).contains("暂无评论"));
	}

	@Test
	public void rankingShowsRefreshesAndShowsErrors() throws Exception {
		Screens.logIn(1);
		ProjectRankActivity rank = open(ProjectRankActivity.class, "ProjectID", 4);
		assertTrue(Screens.texts(rank).containsAll(Arrays.asList("一等奖", "声动小队", "二等奖", "英语角")));
		// A third rank row for contest 4 is added, and after the refresh button it must appear
		// without reopening the screen.
		Map<String, Object> third = new HashMap<String, Object>();
		third.put("id", 3);
		third.put("projectid", 4);
		third.put("groupname", "新星队");
		third.put("rank", 3);
		third.put("rankname", "三等奖");
		Backend.shared().rows("projectrank").add(third);
		Screens.click(rank, R.id.refreshBt);
		assertTrue(Screens.texts(rank).containsAll(Arrays.asList("三等奖", "新星队")));

		assertTrue(Screens.texts(open(ProjectRankActivity.class, "ProjectID", 1)).contains("暂无排行"));
		// Contest id 99 does not exist, so the screen shows the 大赛不存在 toast.
		open(ProjectRankActivity.class, "ProjectID", 99);
		assertEquals("大赛不存在！", Screens.toast());
	}
}
