/*
 * Robolectric tests for the main screen and its tabs, the home list, the contest tab, search, my
 * contests, messages and push notifications, run against the shared Backend's tables. Each test
 * resets the Backend, logs in a seeded member, starts a screen and then checks the texts shown,
 * the intents started and the table rows changed. Lookups compare ids and values as strings, so
 * Integer and Long values match. The list helpers translate between adapter positions and list
 * positions that count header and footer views. scrollToEnd and pull drive the paging and
 * pull-to-refresh code that the tests check through the row counts.
 */
package com.velmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bc.util.PushHelper;
import com.bc.util.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.security.Permission;
import java.time.Duration;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.Backend;

/**
 * The main screen and its four tabs, search, my contests, messages and push, as a member uses
 * them against the backend stand-in. A tall screen, so that a page of a list shows whole.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainTabsTest {

	/**
	 * Application context, set before each test and used for intents, preferences, broadcasts and
	 * system services.
	 */
	private Context app;

	@Before
	public void standIn() throws Exception {
		Backend.shared().reset();
		app = RuntimeEnvironment.getApplication();
	}

	private static Map<String, Object> row(String table, long id) throws Exception {
		for (Map<String, Object> row : Backend.shared().rows(table)) {
			// A linear scan matching ids as strings; it returns null when no row has the id, so
			// callers such as assertStored then throw NullPointerException.
			if (String.valueOf(row.get("id")).equals(String.valueOf(id))) {
				return row;
			}
		}
		return null;
	}

	private static void assertStored(Object expected, String table, long id, String field) throws Exception {
		assertEquals(String.valueOf(expected), String.valueOf(row(table, id).get(field)));
	}

	/** Adds copies of a seed row, ids from 101, the field set to text + 01, 02... */
	private static void addCopies(String table, long of, int count, String field, String text, Object... values) throws Exception {
		for (int i = 1; i <= count; i++) {
			Map<String, Object> copy = new LinkedHashMap<String, Object>(row(table, of));
			copy.put("id", 100L + i);
			// The copy constructor is shallow: nested lists or maps are shared with the seed row.
			// For addCopies("project", 5, 12, "title", "测试赛") the ids run from 101 to 112 and the
			// titles from 测试赛01 to 测试赛12; only numbers below 10 get the leading zero.
			copy.put(field, text + (i < 10 ? "0" : "") + i);
			// The extra name and value pairs are put after the id and text, so they can override
			// any field of the seed row.
			for (int v = 0; v < values.length; v += 2) {
				copy.put((String) values[v], values[v + 1]);
			}
			Backend.shared().rows(table).add(copy);
		}
	}

	private Activity start(Class<?> screen) throws Exception {
		return Screens.start(new Intent(app, screen));
	}

	private static void assertStarted(Activity from, Class<?> screen, Object... extras) {
		// getNextStartedActivity removes the intent from the shadow's queue, so each started
		// screen can be checked once. If nothing was started it returns null and the next line
		// throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		for (int i = 0; i < extras.length; i += 2) {
			// Extras are compared with equals, so an expected Integer 1 does not match a stored
			// Long 1.
			assertEquals(extras[i + 1], intent.getExtras().get((String) extras[i]));
		}
	}

	private static void assertShows(Activity activity, boolean shown, String... texts) {
		List<String> all = Screens.texts(activity);
		for (String text : texts) {
			// The failure message lists every shown text, which shows why a text was or was not
			// found.
			assertEquals(text + " in " + all, shown, all.contains(text));
		}
	}

	private static ListView list(Activity activity, int id) {
		return (ListView) activity.findViewById(id);
	}

	/** The shown row at the adapter position (headers not counted). */
	private static View rowView(ListView list, int position) {
		// Converts the adapter position into an index among the attached children; it returns null
		// when the row is scrolled out of view.
		return list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	private static int rows(ListView list) {
		// Counts data rows only: the adapter's count includes header and footer views, so both are
		// subtracted.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** Taps the row at the list position (headers counted). */
	private static void itemClick(ListView list, int position) {
		// Unlike rowView, the position here counts header views, so with one header, position 1 is
		// the first data row.
		shadowOf(list).performItemClick(position);
		Screens.settle();
	}

	/** Checks a tab with a tap. */
	private static void tab(Activity activity, int id) {
		Screens.click(activity, id);
		// Fails when the tap does not leave the radio button checked.
		assertTrue(((RadioButton) activity.findViewById(id)).isChecked());
	}

	/** Scrolls the list to its end and lets it come to rest there, as a fling does. */
	private static void scrollToEnd(ListView list) {
		// setSelection jumps without scroll-state callbacks, so the list is cast to its own
		// OnScrollListener and told it is idle; a list that does not implement the interface
		// throws ClassCastException here.
		list.setSelection(list.getCount() - 1);
		Screens.settle();
		((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Screens.settle();
	}

	/** Pulls the list down from its top and lets go. */
	private static void pull(ListView list) {
		long t = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < actions.length; i++) {
			// All four events share the time t: down at y 10, two moves to y 1200, and up there.
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, actions[i], 100, i == 0 ? 10 : 1200, 0));
		}
		Screens.settle();
	}

	private static String dialogText(int id) {
		return ((TextView) Screens.dialog().findViewById(id)).getText().toString();
	}

	private static void back(Activity activity) {
		// Only the key-down event is sent.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Screens.settle();
	}

	@Test
	public void mainScreenSwitchesTabsBackReturnsHomeAndTwiceLeaves() throws Exception {
		// Member 2 has contests, so home shows the "我的竞赛" section, and leaving home hides it.
		Screens.logIn(2);
		Activity main = start(MainActivity.class);
		tab(main, R.id.tab_contest);
		assertShows(main, true, "大学生英语演讲赛");
		assertShows(main, false, "我的竞赛");
		tab(main, R.id.tab_find);
		assertShows(main, true, "不要着急！敬请期待^_^!");
		tab(main, R.id.tab_my);
		assertShows(main, true, "李华");

		// Back on another tab checks Home again instead of leaving.
		back(main);
		assertTrue(((RadioButton) main.findViewById(R.id.tab_home)).isChecked());
		assertShows(main, true, "我的竞赛");
		assertShows(main, false, "李华");
		// The first Back on Home only shows a toast and keeps the screen.
		back(main);
		assertEquals("再按一次退出", Screens.toast());
		assertFalse(main.isFinishing());
		SecurityManager before = System.getSecurityManager();
		// The replacement manager allows every permission and turns System.exit into a
		// SecurityException, so the test can see exit code 0 without the JVM stopping. The old
		// manager is put back in finally even when the assertion fails.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			back(main);
			fail("the second Back on Home does not leave");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		assertTrue(main.isFinishing());
	}

	@Test
	public void mainScreenBindsPushOnceAndChecksTheVersion() throws Exception {
		// A larger stored version code makes the main screen open the new-version dialog.
		row("appversion", 1).put("vcode", 2L);
		Screens.logIn(2);
		start(MainActivity.class);
		assertEquals("发现新版本", dialogText(R.id.tipTitle));
		assertTrue(dialogText(R.id.messageText).startsWith("最新版本：1.0.0"));
		// Starting the main screen binds push and stores pushbound 1 and a non-empty channel id on
		// member 2.
		assertStored(1, "member", 2, "pushbound");
		assertFalse(String.valueOf(row("member", 2).get("channelid")).isEmpty());
		assertTrue(PushHelper.isBound(app));

		// PushHelper still reports the app as bound, so a second start must not bind again and the
		// cleared flag stays 0.
		row("member", 2).put("pushbound", 0L);
		start(MainActivity.class);
		assertStored(0, "member", 2, "pushbound");
	}

	@Test
	public void homeShowsMyContestsWithTheirStepsAndItsButtonsOpenTheirScreens() throws Exception {
		Screens.logIn(2);
		Activity main = start(MainActivity.class);
		assertShows(main, true, "校园程序设计大赛", "大赛处于初赛作品提交阶段", "报名", "初赛作品提交", "决赛",
				"李华您好！您的\"代码先锋\"在组队环节，请确认组队。", "数学建模个人赛", "李华您好！您的\"城市交通流建模\"已经在论文提交环节。");
		ListView list = list(main, R.id.projectListView);
		// Each home row's buttons open the team or entry screen with that contest's ids, and
		// tapping the row opens the contest page.
		Screens.click(rowView(list, 0).findViewById(R.id.myGroupBt));
		assertStarted(main, MyGroupInfoActivity.class, "ProjectID", 1, "GroupID", 1);
		Screens.click(rowView(list, 1).findViewById(R.id.myGroupInfoBt));
		assertStarted(main, InvInfoActivity.class, "ProjectID", 2, "InvID", 1);
		itemClick(list, 1);
		assertStarted(main, ProjectInfoActivity.class, "ProjectID", 2);

		// Each pair is a button id and the screen its click must start with no extras checked.
		Object[][] buttons = { { R.id.searchBt, SearchActivity.class }, { R.id.diaryBt, DiaryActivity.class },
				{ R.id.noticeBt, MessageActivity.class }, { R.id.activityBt, ActiveActivity.class },
				{ R.id.moreText, MyContestActivity.class } };
		for (Object[] button : buttons) {
			Screens.click(main, (Integer) button[0]);
			assertStarted(main, (Class<?>) button[1]);
		}
		// The questionnaire button only shows a dialog.
		Screens.click(main, R.id.questionnaireBt);
		assertEquals("不要着急！敬请期待^_^!", dialogText(R.id.messageText));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void homeMarksEachStepOfAContestAsDoneCurrentOrComing() throws Exception {
		Screens.logIn(2);
		Activity main = start(MainActivity.class);
		// 校园程序设计大赛: 报名 done, 初赛作品提交 current, 决赛 coming
		ViewGroup steps = (ViewGroup) rowView(list(main, R.id.projectListView), 0).findViewById(R.id.flowLayout);
		Set<Integer> colours = new HashSet<Integer>();
		for (int i = 0; i < 3; i++) {
			// Each step name carries a top compound drawable.
			assertNotNull(((TextView) steps.getChildAt(i).findViewById(R.id.flow_name)).getCompoundDrawables()[1]);
			Bitmap dot = ((BitmapDrawable) ((ImageView) steps.getChildAt(i).findViewById(R.id.flow_do)).getDrawable()).getBitmap();
			colours.add(dot.getPixel(dot.getWidth() / 2, dot.getHeight() / 2));
		}
		// Three different centre colours mean done, current and coming steps are each drawn
		// differently; NATIVE graphics mode is needed for real pixels.
		assertEquals(3, colours.size());
	}

	@Test
	public void homeWithoutContestsListsTheCitysContestsAndThePickedSchoolsOnes() throws Exception {
		// Member 3 has no contests and belongs to school 2, so home lists the city's contests plus
		// that school's.
		row("member", 3).put("schoolid", 2L);
		Screens.logIn(3);
		Activity main = start(MainActivity.class);
		assertShows(main, true, "校园程序设计大赛", "师范生教学技能赛");
		assertShows(main, false, "我的竞赛");
		Screens.click(main, R.id.schoolText);
		ListView schools = (ListView) Screens.dialog().findViewById(R.id.dataList);
		// The school dialog lists three schools; picking index 1 and confirming shows only that
		// school's contests.
		assertEquals(3, rows(schools));
		itemClick(schools, 1);
		Screens.confirm();
		assertShows(main, true, "西湖师范学院", "师范生教学技能赛");
		assertShows(main, false, "校园程序设计大赛");
		// Home here has no header, so position 0 is the one listed contest, id 5.
		itemClick(list(main, R.id.projectListView), 0);
		assertStarted(main, ProjectInfoActivity.class, "ProjectID", 5);
	}

	@Test
	public void homeInvitationIsAcceptedAskedForTheProfileOrRefused() throws Exception {
		// Four scenarios, each from freshly reset tables, for the invitation dialog member 1 sees
		// on opening the main screen.
		Screens.logIn(1);
		Activity main = start(MainActivity.class);
		assertEquals("您有邀请信息", dialogText(R.id.tipTitle));
		assertEquals("李华邀请您加入到他的队伍(代码先锋)中,参加大赛！", dialogText(R.id.messageText));
		Screens.confirm();
		// Accepting sets invite 1 to status 1 and adds groupmember row 7 for member 1 in team 1.
		assertEquals("处理成功！", dialogText(R.id.messageText));
		assertStored(1, "invite", 1, "status");
		assertStored(1, "groupmember", 7, "memberid");
		assertStored(1, "groupmember", 7, "groupid");
		assertShows(main, true, "校园程序设计大赛");

		Backend.shared().reset();
		// With an incomplete profile, confirming opens the profile screen carrying the contest and
		// invitation ids and leaves the invite unanswered.
		row("member", 1).put("isimprove", 0L);
		main = start(MainActivity.class);
		Screens.confirm();
		assertStarted(main, PersonalActivity.class, "ProjectID", 1, "InviteID", 1);
		assertStored(0, "invite", 1, "status");

		Backend.shared().reset();
		start(MainActivity.class);
		// The cancel button refuses the invite: status -1.
		Screens.click(Screens.dialog().findViewById(R.id.CancelBt));
		assertEquals("处理成功！", dialogText(R.id.messageText));
		assertStored(-1, "invite", 1, "status");

		Backend.shared().reset();
		start(MainActivity.class);
		// The invite is withdrawn after the dialog is shown, so the status is checked when the
		// member confirms and the invalid-invite message appears.
		row("invite", 1).put("status", -1L);
		Screens.confirm();
		assertEquals("该邀请已失效！", dialogText(R.id.messageText));
	}

	@Test
	public void homeSignsOutAMemberWhoseMobileIsNoLongerKnown() throws Exception {
		Screens.logIn(2);
		// A changed mobile on the stored member makes the main screen sign out, clear the saved id
		// and open login.
		row("member", 2).put("mobile", "13900000002");
		assertStarted(start(MainActivity.class), LoginActivity.class);
		assertEquals(0, SharedPrefs.getInt(app, "id", 0));
	}

	@Test
	public void contestTabFiltersRefreshesAndPages() throws Exception {
		// Twelve copies of contest 5; the contest tab pages by ten, and scrolling to the end
		// brings the list to 17.
		addCopies("project", 5, 12, "title", "测试赛");
		Screens.logIn(2);
		Activity main = start(MainActivity.class);
		tab(main, R.id.tab_contest);
		View contest = ((Fragment) ((MainActivity) main).fragments.get(1)).getView();
		ListView list = (ListView) contest.findViewById(R.id.projectListView);
		assertEquals(10, rows(list));
		scrollToEnd(list);
		assertEquals(17, rows(list));

		// Picks the fourth status and the first school, confirms each, and then searches by
		// keyword. With one header, list position 1 is the one match, contest 4.
		Screens.click(contest.findViewById(R.id.filterBt));
		Screens.click(contest.findViewById(R.id.statusText));
		itemClick((ListView) Screens.dialog().findViewById(R.id.dataList), 3);
		Screens.confirm();
		Screens.click(contest.findViewById(R.id.schoolIDText));
		itemClick((ListView) Screens.dialog().findViewById(R.id.dataList), 0);
		Screens.confirm();
		assertShows(main, true, "已结束", "东方理工大学");
		Screens.type(main, R.id.keyEdit, "演讲");
		Screens.click(contest.findViewById(R.id.searchBt));
		assertEquals(1, rows(list));
		assertShows(main, true, "大学生英语演讲赛");
		itemClick(list, 1);
		assertStarted(main, ProjectInfoActivity.class, "ProjectID", 4);

		// After a copy of contest 4 whose title also matches, a pull reloads the filtered list
		// with two rows.
		addCopies("project", 4, 1, "title", "演讲赛复赛");
		pull(list);
		assertEquals(2, rows(list));
	}

	@Test
	public void aContestTabPullAfterAnEmptyResultShowsTheNewRowsWithoutTheEmptyNote() throws Exception {
		Screens.logIn(2);
		Activity main = start(MainActivity.class);
		tab(main, R.id.tab_contest);
		View contest = ((Fragment) ((MainActivity) main).fragments.get(1)).getView();
		Screens.click(contest.findViewById(R.id.filterBt));
		// A search with no match shows the empty note; after a match is added, a pull must show
		// the row and remove the note.
		Screens.type(main, R.id.keyEdit, "复赛");
		Screens.click(contest.findViewById(R.id.searchBt));
		assertShows(main, true, "暂无赛事");
		addCopies("project", 4, 1, "title", "演讲赛复赛");
		pull((ListView) contest.findViewById(R.id.projectListView));
		assertShows(main, true, "演讲赛复赛01");
		assertShows(main, false, "暂无赛事");
	}

	@Test
	public void myTabShowsTheMemberAndOpensItsScreens() throws Exception {
		Screens.logIn(2);
		Activity main = start(MainActivity.class);
		tab(main, R.id.tab_my);
		assertShows(main, true, "李华");
		Object[][] items = { { R.id.editText, PersonalActivity.class }, { R.id.myContestText, MyContestActivity.class },
				{ R.id.myNoticeText, MessageActivity.class }, { R.id.setupText, SetActivity.class },
				{ R.id.aboutText, AboutActivity.class } };
		for (Object[] item : items) {
			Screens.click(main, (Integer) item[0]);
			assertStarted(main, (Class<?>) item[1]);
		}
		Screens.click(main, R.id.myDiaryText);
		// My diary opens the diary screen with IsMy 1, unlike the home button.
		assertStarted(main, DiaryActivity.class, "IsMy", 1);
	}

	@Test
	public void searchFindsPagesOpensAContestAndShowsAnEmptyResult() throws Exception {
		// Twelve copies match the search; the first page shows ten, and scrolling to the end loads
		// the remaining two.
		addCopies("project", 5, 12, "title", "测试赛");
		Screens.logIn(2);
		Activity search = start(SearchActivity.class);
		Screens.type(search, R.id.edit_search, "测试赛");
		Screens.click(search, R.id.searchBt);
		ListView list = list(search, R.id.projectListView);
		assertEquals(10, rows(list));
		scrollToEnd(list);
		assertEquals(12, rows(list));
		assertShows(search, true, "测试赛12");
		itemClick(list, 2);
		// Position 2 opens the contest with id 102.
		assertStarted(search, ProjectInfoActivity.class, "ProjectID", 102);

		// A search with no matches shows the not-found note.
		Screens.type(search, R.id.edit_search, "没有这样的赛事");
		Screens.click(search, R.id.searchBt);
		assertShows(search, true, "没有找到相关赛事");
	}

	@Test
	public void myContestsShowsAllDoingAndEndedAndTheRowsOpenTheirScreens() throws Exception {
		// Member 5's all tab has two contests, one on each of the ended and ongoing tabs.
		Screens.logIn(5);
		Activity mine = start(MyContestActivity.class);
		ListView list = list(mine, R.id.projectListView);
		assertEquals(2, rows(list));
		assertShows(mine, true, "陈静您好！您的\"算法小队\"已经在初赛作品提交环节。");
		// The first row's info button opens the team screen for contest 1, team 2.
		Screens.click(rowView(list, 0).findViewById(R.id.myGroupInfoBt));
		assertStarted(mine, IGroupInfoActivity.class, "ProjectID", 1, "GroupID", 2);
		tab(mine, R.id.tab_end);
		assertEquals(1, rows(list));
		assertShows(mine, true, "大学生英语演讲赛");
		itemClick(list, 0);
		assertStarted(mine, ProjectInfoActivity.class, "ProjectID", 4);
		tab(mine, R.id.tab_doing);
		assertEquals(1, rows(list));
		assertShows(mine, true, "校园程序设计大赛");
	}

	@Test
	public void messagesPageFilterAndAReadMessageCountsAsRead() throws Exception {
		// Twenty-one older copies of message 3; the list pages by twenty, and scrolling to the end
		// brings it to 24.
		addCopies("message", 3, 21, "title", "旧通知", "createtime", "2026-01-01 08:00:00");
		Screens.logIn(1);
		Activity messages = start(MessageActivity.class);
		ListView list = list(messages, R.id.messageListView);
		assertEquals(20, rows(list));
		scrollToEnd(list);
		assertEquals(24, rows(list));
		// The read tab shows a first page of 20, and the unread tab shows two.
		tab(messages, R.id.tab_read);
		assertEquals(20, rows(list));
		tab(messages, R.id.tab_noread);
		assertEquals(2, rows(list));
		assertEquals("欢迎使用", ((TextView) rowView(list, 1).findViewById(R.id.titleText)).getText().toString());
		// With one header, list position 2 is the second unread row, message 1, which is marked as
		// read in the list at once.
		itemClick(list, 2);
		Intent opened = shadowOf(messages).getNextStartedActivity();
		assertEquals(1, opened.getIntExtra("MessageID", 0));
		assertEquals("已读", ((TextView) rowView(list, 1).findViewById(R.id.statusText)).getText().toString());

		// Opening the message shows its title, text and time, and stores isread 1.
		assertShows(Screens.start(opened), true, "欢迎使用", "欢迎加入学科竞赛平台！", "2026.03.01 08:00:00");
		assertStored(1, "message", 1, "isread");
	}

	/** Plays the push service: its MESSAGE broadcast to the app, with the message's text. */
	private void push(String message) {
		// The package is set so that the broadcast reaches this app's receiver; a second of idle
		// time lets the receiver post its notification.
		app.sendBroadcast(new Intent("com.baidu.android.pushservice.action.MESSAGE").setPackage(app.getPackageName())
				.putExtra("message", message));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void myContestsOpensAnIndividualEntrysOwnScreensWithItsId() throws Exception {
		// Member 6's second row is an individual entry, so its button opens the own-entry screen
		// with entry id 2. Member 2's second row opens the entry screen with entry id 1.
		Screens.logIn(6);
		Activity mine = start(MyContestActivity.class);
		Screens.click(rowView(list(mine, R.id.projectListView), 1).findViewById(R.id.myGroupBt));
		assertStarted(mine, MyInvInfoActivity.class, "ProjectID", 2, "InvID", 2);
		Screens.logIn(2);
		mine = start(MyContestActivity.class);
		Screens.click(rowView(list(mine, R.id.projectListView), 1).findViewById(R.id.myGroupInfoBt));
		assertStarted(mine, InvInfoActivity.class, "ProjectID", 2, "InvID", 1);
	}

	@Test
	public void messagesWithAnEmptyFirstLoadStillSwitchTabs() throws Exception {
		// Member 4 starts with no messages and sees the empty note.
		Screens.logIn(4);
		Activity messages = start(MessageActivity.class);
		assertShows(messages, true, "暂无通知");
		// A copy of message 1 is given to member 4 after the first load; switching tabs must
		// reload the list and hide the note.
		addCopies("message", 1, 1, "title", "新通知", "memberid", 4L);
		tab(messages, R.id.tab_noread);
		assertEquals(1, rows(list(messages, R.id.messageListView)));
		assertShows(messages, true, "新通知01");
		assertShows(messages, false, "暂无通知");
	}

	@Test
	public void aPushedMessageShowsANotificationThatOpensMessagesOrThePost() throws Exception {
		// A notice push and a forum-reply push each post one notification.
		push("{\"cmd\":\"notice\",\"title\":\"新通知\",\"desc\":\"大赛开始报名\"}");
		push("{\"cmd\":\"bbs\",\"bbsid\":2,\"title\":\"新回复\",\"desc\":\"有人回复了你\"}");
		List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(2, shown.size());
		String[][] expected = { { "新通知", "大赛开始报名", MessageActivity.class.getName(), "0" },
				{ "新回复", "有人回复了你", BbsInfoActivity.class.getName(), "2" } };
		for (String[] one : expected) {
			// The order of notifications is not fixed, so each expected entry is matched by its
			// title.
			Notification n = shown.get(one[0].equals(shown.get(0).extras.getString(Notification.EXTRA_TITLE)) ? 0 : 1);
			Intent intent = shadowOf(n.contentIntent).getSavedIntent();
			assertEquals(one[0], n.extras.getString(Notification.EXTRA_TITLE));
			assertEquals(one[1], n.extras.getString(Notification.EXTRA_TEXT));
			assertEquals(one[2], intent.getComponent().getClassName());
			// The notice's intent has no BBSID, so the default 0 is read, while the forum reply
			// carries post id 2.
			assertEquals(one[3], String.valueOf(intent.getIntExtra("BBSID", 0)));
		}
	}
}
