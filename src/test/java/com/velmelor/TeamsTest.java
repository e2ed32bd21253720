/*
 * Drives the team screens through Robolectric against the in-memory Backend store. Each test logs
 * in as a seeded member, opens a screen with a ProjectID extra and an optional GroupID extra, then
 * taps views and list rows. It checks both the texts shown and the intent of the next screen
 * started. Rows are found by the texts in their view subtree, so taps go through the real adapter
 * views. Store effects are read back with column, and add inserts extra rows before a screen loads
 * them.
 */
package com.velmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.bc.widget.RTPullListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * Teams: my team, team pages, teammates, invitations, joining a team, answering applications.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamsTest {

	/**
	 * Runs before every test, so seeded ids such as group 1 or member 4 mean the same thing in
	 * each one.
	 */
	@Before
	public void standIn() throws Exception {
		// Builds a fresh store from the seed, so rows an earlier test added or changed never leak
		// into this one; the call also points the JVM's HTTP proxy at the server.
		Backend.shared().reset();
	}

	/** The out-field of the stand-in's rows whose field has the value, comma-joined. */
	private static String column(String table, String field, Object value, String out) throws Exception {
		StringBuilder values = new StringBuilder();
		for (Map<String, Object> row : Backend.shared().rows(table)) {
			// Both sides go through String.valueOf, so an Integer 1 in the seed matches an int 1
			// or a string "1" passed here, and a missing field reads as "null".
			if (String.valueOf(row.get(field)).equals(String.valueOf(value))) {
				// Matches are joined in table order with a comma before each one but the first, so
				// group 1 with members 2 and 4 gives "2,4", and no match gives "".
				values.append(values.length() == 0 ? "" : ",").append(row.get(out));
			}
		}
		return values.toString();
	}

	/** Adds a row to the stand-in's table, as if stored before. */
	private static void add(String table, Object... fields) throws Exception {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		// Fields come as name, value pairs; an odd count makes fields[i + 1] throw
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < fields.length; i += 2) {
			row.put((String) fields[i], fields[i + 1]);
		}
		// rows hands back the store's live list, so the app sees this row on its next request; add
		// it before opening the screen that loads it.
		Backend.shared().rows(table).add(row);
	}

	/**
	 * A groupId of 0 leaves the GroupID extra out, for screens keyed by project alone.
	 */
	private static <T extends Activity> T open(Class<T> screen, int projectId, int groupId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ProjectID", projectId);
		return Screens.start(groupId == 0 ? intent : intent.putExtra("GroupID", groupId));
	}

	/** The screen the activity started last, checked by class and int extras (name, value...). */
	private static Intent started(Activity from, Class<?> screen, Object... extras) {
		// getNextStartedActivity consumes the intent it returns, so successive calls check screens
		// in launch order; it gives null when none was started, and the class check then throws
		// NullPointerException.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		for (int i = 0; i < extras.length; i += 2) {
			// A missing extra reads as -1, which fails against any real id; expected values must
			// be Integer, since assertEquals compares boxed objects.
			assertEquals(extras[i + 1], intent.getIntExtra((String) extras[i], -1));
		}
		return intent;
	}

	/** The shown row of the list (or grid) whose texts contain the text. */
	private static View row(AdapterView<?> list, String text) {
		// Only children currently laid out are searched, so a row scrolled out of view is not
		// found.
		for (int i = 0; i < list.getChildCount(); i++) {
			// The match is against whole texts, so "赵强" finds a row showing 赵强 but not one where
			// it is part of a longer text.
			if (texts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row " + text);
	}

	/** Taps the row as a user does. */
	private static void tapRow(AdapterView<?> list, String text) {
		// The position is taken from the view because a child index counts only laid-out views and
		// differs from the adapter position once the list scrolls or has headers.
		int position = list.getPositionForView(row(list, text));
		list.performItemClick(row(list, text), position, list.getItemIdAtPosition(position));
		Screens.settle();
	}

	/** Taps the view with the id in the row. */
	private static void tap(AdapterView<?> list, String text, int id) {
		Screens.click(row(list, text).findViewById(id));
	}

	private static String text(AdapterView<?> list, String text, int id) {
		return ((TextView) row(list, text).findViewById(id)).getText().toString();
	}

	/**
	 * Collects the non-empty texts depth-first in layout order; TextView subclasses such as Button
	 * count too.
	 */
	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		// The instanceof test in the loop condition ends the loop at once for a plain View.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		}
		return texts;
	}

	/** The screen's (or view's) texts include these. */
	private static void shows(Object screen, String... texts) {
		// Anything that is not an Activity is cast to View, so passing another type throws
		// ClassCastException.
		List<String> shown = screen instanceof Activity ? Screens.texts((Activity) screen) : texts((View) screen);
		// The message lists everything found, so a failure shows what was on screen; order and
		// duplicates don't matter.
		assertTrue(shown + "", shown.containsAll(Arrays.asList(texts)));
	}

	/** Taps the view with the id, then checks the screen it starts. */
	private static Intent go(Activity from, int id, Class<?> screen, Object... extras) {
		Screens.click(from, id);
		return started(from, screen, extras);
	}

	/** Taps the call button in the row, confirms, checks the number dialled. */
	private static void call(Activity screen, AdapterView<?> list, String row, String mobile) {
		tap(list, row, R.id.telImg);
		// The prompt must quote the number exactly, for member 4: 您确认拨打电话：13800000004？
		assertEquals("您确认拨打电话：" + mobile + "？", dialogText());
		Screens.confirm();
		Intent call = shadowOf(screen).getNextStartedActivity();
		// Action and data are joined so one assertion checks both, for example
		// android.intent.action.CALL tel:13800000004.
		assertEquals(Intent.ACTION_CALL + " tel:" + mobile, call.getAction() + " " + call.getDataString());
	}

	private static String dialogText() {
		return ((TextView) Screens.dialog().findViewById(R.id.messageText)).getText().toString();
	}

	/** Confirms the dialog shown, then checks and closes the message that follows. */
	private static void confirmed(String message) {
		// The first confirm answers the question dialog; the second closes the result message
		// shown after it.
		Screens.confirm();
		assertEquals(message, dialogText());
		Screens.confirm();
	}

	@Test
	public void myTeamForTheOwner() throws Exception {
		// Member 2 is 李华, the owner of group 1, who sees the owner-only buttons.
		Screens.logIn(2);
		MyGroupInfoActivity team = open(MyGroupInfoActivity.class, 1, 1);
		shows(team, "代码先锋", "组队需要2-4人", "共有1条申请记录！", "李华", "赵强");
		AdapterView<?> grid = team.findViewById(R.id.teamerGrid);
		tapRow(grid, "赵强");
		started(team, StudentInfoActivity.class, "MemberID", 4);
		// The grid's third cell, after the two members, is the add tile that opens the invite
		// screen.
		Screens.click(grid.getChildAt(2).findViewById(R.id.ItemImage));
		started(team, TeamerAddActivity.class, "ProjectID", 1, "GroupID", 1);
		go(team, R.id.teamerBT, MyGroupTeamerActivity.class, "ProjectID", 1, "GroupID", 1);
		go(team, R.id.modifyBT, MDGroupActivity.class, "ProjectID", 1, "GroupID", 1);
		go(team, R.id.viewApplyBT, MyGroupApplyActivity.class, "ProjectID", 1, "GroupID", 1);
		Screens.click(team, R.id.sureGroupBt);
		confirmed("组队成功！您的团队已进入大赛流程。");
		started(team, PGroupInfoActivity.class, "ProjectID", 1, "GroupID", 1);
		// Confirming opens the confirmed-team page, finishes this one and moves group 1's status
		// from 1 to 2.
		assertTrue(team.isFinishing());
		assertEquals("2", column("group", "id", 1, "status"));
	}

	@Test
	public void onlyTheOwnerManagesAndConfirmsWithinTheTeamSize() throws Exception {
		Screens.logIn(4);
		MyGroupInfoActivity team = open(MyGroupInfoActivity.class, 1, 1);
		// Member 4 gets only the two member cells, without the add tile the owner has.
		assertEquals(2, ((AdapterView<?>) team.findViewById(R.id.teamerGrid)).getCount());
		assertFalse(team.findViewById(R.id.applyLayout).isShown() || team.findViewById(R.id.sureGroupBt).isShown());
		// Taking member 4 out of groupmember leaves one member, below the minimum of 2, so the
		// owner's confirm is refused and status stays 1.
		Backend.shared().rows("groupmember").removeIf(row -> String.valueOf(row.get("memberid")).equals("4"));
		Screens.logIn(2);
		team = open(MyGroupInfoActivity.class, 1, 1);
		Screens.click(team, R.id.sureGroupBt);
		confirmed("团队人数需在2-4人之间，现有1人！");
		assertFalse(team.isFinishing());
		assertEquals("1", column("group", "id", 1, "status"));
	}

	@Test
	public void confirmedTeamPage() throws Exception {
		Screens.logIn(5);
		PGroupInfoActivity page = open(PGroupInfoActivity.class, 1, 2);
		// Member 5, as owner of confirmed group 2, sees the upload and back buttons.
		shows(page, "算法小队", "您的团队顺利进入初赛作品提交阶段！\n*本流程需要上传文档", "陈静", "周杰");
		go(page, R.id.uploadDocBt, GroupUploadActivity.class, "ProjectID", 1, "GroupID", 2);
		go(page, R.id.createDiaryBt, DiaryActivity.class);
		// Going back returns group 2's status to 1 and reopens the team's editable page.
		Screens.click(page, R.id.backGroupBt);
		confirmed("回退成功！");
		started(page, MyGroupInfoActivity.class, "ProjectID", 1, "GroupID", 2);
		assertEquals("1", column("group", "id", 2, "status"));
	}

	@Test
	public void confirmedTeamButtonsFollowTheOwnerAndTheContest() throws Exception {
		Screens.logIn(6);
		PGroupInfoActivity page = open(PGroupInfoActivity.class, 1, 2);
		shows(page, "您的团队顺利进入初赛作品提交阶段！");
		assertFalse(page.findViewById(R.id.uploadDocBt).isShown() || page.findViewById(R.id.backGroupBt).isShown());
		Screens.logIn(1);
		// In project 4 the contest has ended, so the upload button becomes the ranking link,
		// opened with only a ProjectID.
		page = open(PGroupInfoActivity.class, 4, 4);
		shows(page, "历经磨练！大赛圆满结束了！", "查看排名");
		assertFalse(page.findViewById(R.id.backGroupBt).isShown());
		go(page, R.id.uploadDocBt, ProjectRankActivity.class, "ProjectID", 4);
	}

	@Test
	public void otherTeamPages() throws Exception {
		Screens.logIn(1);
		GroupInfoActivity info = open(GroupInfoActivity.class, 1, 1);
		shows(info, "代码先锋", "(2-4人)", "李华", "理学院", "做一款校园二手交易应用", "会安卓开发", "赵强");
		tapRow((AdapterView<?>) info.findViewById(R.id.teamerGrid), "赵强");
		started(info, StudentInfoActivity.class, "MemberID", 4);
		go(info, R.id.createGroupBt, CreateGroupActivity.class, "ProjectID", 1);
		go(info, R.id.applyAddBt, ApplyJoinGroupActivity.class, "ProjectID", 1, "GroupID", 1);
		// The three info screens show the same team in different ways; UGroupInfoActivity is
		// checked only for its texts.
		shows(open(UGroupInfoActivity.class, 1, 2), "算法小队", "校园程序设计大赛", "2人", "智能排课系统");
		IGroupInfoActivity i = open(IGroupInfoActivity.class, 1, 2);
		shows(i, "算法小队", "陈静", "计算机学院", "熟悉算法", "周杰");
		tapRow((AdapterView<?>) i.findViewById(R.id.teamerGrid), "周杰");
		started(i, StudentInfoActivity.class, "MemberID", 6);
	}

	@Test
	public void teammatesCallAndRemove() throws Exception {
		Screens.logIn(2);
		MyGroupTeamerActivity teamers = open(MyGroupTeamerActivity.class, 1, 1);
		AdapterView<?> list = teamers.findViewById(R.id.teamerListView);
		// Only 赵强's row is listed; the logged-in owner 李华 is left out, and texts come in layout
		// order.
		assertEquals(Arrays.asList("赵强", "男", "网络工程", "前端开发"), texts(list));
		tapRow(list, "赵强");
		// The started intent is launched to check the profile shown for member 4.
		shows(Screens.start(started(teamers, StudentInfoActivity.class, "MemberID", 4)), "赵强", "男", "东方理工大学", "计算机学院", "网络工程", "2024", "前端开发");
		call(teamers, list, "赵强", "13800000004");
		// Removing asks once with no result message afterwards, and leaves only member 2 in group
		// 1, so the list empties.
		tap(list, "赵强", R.id.removeImg);
		Screens.confirm();
		assertEquals("2", column("groupmember", "groupid", 1, "memberid"));
		assertEquals(0, list.getCount());
	}

	@Test
	public void inviteByMobileThenTheInviteeFindsIt() throws Exception {
		Screens.logIn(2);
		Activity invite = Screens.start(go(open(TeamerAddActivity.class, 1, 1), R.id.mobileRL, MobileInviteActivity.class, "ProjectID", 1, "GroupID", 1));
		// Input and expected toast in pairs: empty, too short, and the owner's own number are each
		// refused before any dialog.
		String[] refused = { "", "手机号不能为空！", "1380000", "请输入正确的手机号！", "13800000002", "自己不能邀请自己哦！" };
		for (int i = 0; i < refused.length; i += 2) {
			Screens.type(invite, R.id.mobileEdit, refused[i]);
			Screens.click(invite, R.id.submitBt);
			assertEquals(refused[i + 1], Screens.toast());
		}
		// This number already holds an invite from group 1, so it is refused with a dialog instead
		// of a toast.
		Screens.type(invite, R.id.mobileEdit, "13800000001");
		Screens.click(invite, R.id.submitBt);
		confirmed("已经邀请过了，请等待对方接受！");
		Screens.type(invite, R.id.mobileEdit, "13800000003");
		Screens.click(invite, R.id.submitBt);
		confirmed("邀请发送成功！请等待对方接受！");
		assertTrue(invite.isFinishing());
		// The new invite row holds groupid 1 and status 0, joined as "1:0".
		assertEquals("1:0", column("invite", "mobile", "13800000003", "groupid") + ":" + column("invite", "mobile", "13800000003", "status"));
		// Logging in as member 3 shows the new invite as pending under the invitations tab.
		Screens.logIn(3);
		MyApplyActivity mine = open(MyApplyActivity.class, 1, 0);
		Screens.click(mine, R.id.myInviteBt);
		shows(mine.findViewById(R.id.applyListView), "代码先锋", "李华", "待确认");
	}

	/** The phone's contacts, as the contacts provider answers the app's query. */
	public static class Phones extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			// Name and number pairs, out of order and with one spaced number, so both sorting by
			// initial and number clean-up are exercised.
			String[] people = { "张伟", "13800000003", "Alice", "13900000011", "李娜", "139 0000 0012", "王磊", "13900000013" };
			// The cursor has only the columns the app asked for; RowBuilder.add(String, Object)
			// silently drops a value for any other column.
			MatrixCursor cursor = new MatrixCursor(columns);
			for (int i = 0; i < people.length; i += 2) {
				// i steps by 2, so the contact ids come out as 1, 3, 5 and 7.
				cursor.newRow().add(Phone.CONTACT_ID, i + 1).add(Phone.PHOTO_ID, 0).add(Phone.DISPLAY_NAME, people[i]).add(Phone.NUMBER, people[i + 1]);
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	@Config(qualifiers = "h1000dp")
	public void inviteFromContacts() throws Exception {
		// Registers Phones under the contacts authority so the app's ContactsContract queries
		// reach it.
		Robolectric.setupContentProvider(Phones.class, ContactsContract.AUTHORITY);
		Screens.logIn(2);
		Activity contacts = Screens.start(go(open(TeamerAddActivity.class, 1, 1), R.id.contactRL, ContactsListActivity.class, "ProjectID", 1, "GroupID", 1));
		ExpandableListView list = contacts.findViewById(R.id.contactsList);
		// Groups come sorted by initial, A L W Z, and each is followed by its contact's name and
		// number.
		assertEquals(Arrays.asList("A", "Alice", "13900000011", "L", "李娜", "139 0000 0012", "W", "王磊", "13900000013", "Z", "张伟", "13800000003"), texts(list));
		View bar = contacts.findViewById(R.id.assort);
		// The touch lands at the middle of slot 25 of 27 equal slots, counting from 0, and the
		// popup then shows Z.
		bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() * 25.5f / 27, 0));
		shows(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Z");
		// 李娜 is selected by its checkbox and 张伟 by a row tap, so both ways are used and the dialog
		// counts 2.
		tap(list, "李娜", R.id.checkContacts);
		tapRow(list, "张伟");
		Screens.click(contacts, R.id.sendBt);
		assertEquals("您确定要对此2人发送邀请信息？", dialogText());
		Screens.confirm();
		assertEquals("邀请发送成功！请等待对方接受！", dialogText());
		// The spaced number is stored as 13900000012, and the trailing empty part shows that
		// 13900000011, never selected, got no invite.
		assertEquals("1,1,", column("invite", "mobile", "13900000012", "groupid") + "," + column("invite", "mobile", "13800000003", "groupid") + ","
				+ column("invite", "mobile", "13900000011", "groupid"));
	}

	@Test
	public void joinATeam() throws Exception {
		Screens.logIn(1);
		GroupListActivity groups = Screens.start(go(open(GroupJoinActivity.class, 1, 0), R.id.joinRL, GroupListActivity.class, "ProjectID", 1));
		AdapterView<?> list = groups.findViewById(R.id.groupListView);
		shows(list, "代码先锋", "李华", "理学院", "2人");
		// The join list is expected to leave out 算法小队 for member 1.
		assertFalse(texts(list).contains("算法小队"));
		tapRow(list, "代码先锋");
		started(groups, GroupInfoActivity.class, "ProjectID", 1, "GroupID", 1);
		go(groups, R.id.createGroupBt, CreateGroupActivity.class, "ProjectID", 1);
		// The row's join text goes straight to the apply screen, while a row tap opens the team's
		// info.
		tap(list, "代码先锋", R.id.addGroupText);
		Activity apply = Screens.start(started(groups, ApplyJoinGroupActivity.class, "ProjectID", 1, "GroupID", 1));
		Screens.click(apply, R.id.submitBt);
		// An empty reason is refused with a toast before anything is sent.
		assertEquals("请输入申请理由！", Screens.toast());
		Screens.type(apply, R.id.reasonEdit, "我会做后端");
		Screens.click(apply, R.id.submitBt);
		confirmed("申请已提交，请等待队长确认！");
		// After submitting, the apply screen finishes and opens My applications, where the new row
		// shows as pending.
		Activity mine = Screens.start(started(apply, MyApplyActivity.class, "ProjectID", 1));
		assertTrue(apply.isFinishing());
		shows(mine.findViewById(R.id.applyListView), "代码先锋", "李华", "我会做后端", "待确认");
		// The stored apply row holds memberid 1 and status 1, the pending state shown as 待确认.
		assertEquals("1,1", column("apply", "reason", "我会做后端", "memberid") + "," + column("apply", "reason", "我会做后端", "status"));
	}

	@Test
	public void ownerAnswersApplications() throws Exception {
		// Adds a pending application (status 1) from member 3, 王芳, next to seeded application 1
		// from 周杰, member 6.
		add("apply", "id", 902, "groupid", 1, "projectid", 1, "memberid", 3, "reason", "我会设计界面", "status", 1);
		Screens.logIn(2);
		MyGroupApplyActivity applies = open(MyGroupApplyActivity.class, 1, 1);
		AdapterView<?> list = applies.findViewById(R.id.applyListView);
		shows(list, "王芳", "我会设计界面", "周杰", "我想学习安卓开发", "共有2条申请");
		tapRow(list, "周杰");
		shows(Screens.start(started(applies, ApplyInfoActivity.class, "MemberID", 6)), "周杰", "男", "东方理工大学", "理学院", "应用数学", "2025", "数据分析");
		call(applies, list, "周杰", "13800000006");
		tap(list, "周杰", R.id.addImg);
		// 周杰 already belongs to a team in this contest, so accepting is refused and nothing is
		// stored.
		confirmed("你已经在本大赛的团队中了！");
		tap(list, "王芳", R.id.addImg);
		assertEquals("您确认通过(王芳)的申请？", dialogText());
		confirmed("同意成功！");
		tap(list, "周杰", R.id.delImg);
		confirmed("拒绝成功！");
		assertEquals("已同意 已拒绝", text(list, "王芳", R.id.statusText) + " " + text(list, "周杰", R.id.statusText));
		// Accepting 王芳 appends member 3 after 2 and 4 and sets application 902 to 2; refusing 周杰
		// sets application 1 to -1.
		assertEquals("2,4,3", column("groupmember", "groupid", 1, "memberid"));
		assertEquals("2 -1", column("apply", "id", 902, "status") + " " + column("apply", "id", 1, "status"));
	}

	@Test
	public void myApplicationsAndInvitations() throws Exception {
		// Adds a pending invite, id 902, from member 5's group 2 to member 1's number.
		add("invite", "id", 902, "groupid", 2, "projectid", 1, "createuserid", 5, "mobile", "13800000001", "status", 0, "invitetype", 1);
		Screens.logIn(1);
		MyApplyActivity mine = open(MyApplyActivity.class, 1, 0);
		// With no applications, the first tab shows the empty prompt.
		shows(mine, "暂无团队申请，赶快加入团队吧！");
		Screens.click(mine, R.id.myInviteBt);
		AdapterView<?> list = mine.findViewById(R.id.applyListView);
		shows(list, "代码先锋", "李华", "算法小队", "陈静");
		tapRow(list, "代码先锋");
		started(mine, IGroupInfoActivity.class, "ProjectID", 1, "GroupID", 1);
		// The call button in an invitation dials the inviting owner, 李华.
		call(mine, list, "代码先锋", "13800000002");
		tap(list, "算法小队", R.id.delImg);
		assertEquals("您确认拒绝(陈静)的邀请？", dialogText());
		confirmed("拒绝成功！");
		tap(list, "代码先锋", R.id.addImg);
		confirmed("同意成功！");
		assertEquals("已拒绝 已同意", text(list, "算法小队", R.id.statusText) + " " + text(list, "代码先锋", R.id.statusText));
		assertEquals("2,4,1", column("groupmember", "groupid", 1, "memberid"));
		// An accepted invite gets status 1 and a refused one -1, unlike applications, where
		// accepting stores 2.
		assertEquals("1 -1", column("invite", "id", 1, "status") + " " + column("invite", "id", 902, "status"));
		go(mine, R.id.joinText, GroupJoinActivity.class, "ProjectID", 1);
		go(mine, R.id.createText, CreateGroupActivity.class, "ProjectID", 1);
	}

	/** Scrolls the list to its end and lets the fling stop; checks the rows before and after. */
	private static void scrollToEnd(Activity screen, int id) {
		RTPullListView list = screen.findViewById(id);
		// The first page holds ten rows; the wrapped adapter is counted because the list's header
		// view wraps it.
		assertEquals(10, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
		list.setSelection(list.getCount() - 1);
		Screens.settle();
		// Selecting the last row and then reporting an idle scroll is what asks for the next page;
		// settling lets that request finish.
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Screens.settle();
		// The eleventh row arrives with the second page.
		assertEquals(11, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
	}

	@Test
	public void longListsLoadTheirNextPageAtTheEnd() throws Exception {
		// Eleven rows of each kind in project 3 give one more than the first page of ten; apply
		// memberids stop at 7.
		for (int i = 1; i <= 11; i++) {
			add("group", "id", 900 + i, "projectid", 3, "name", "新队" + i, "ownerid", 2, "maxnum", 5, "status", 1, "flowid", 6);
			add("invite", "id", 900 + i, "groupid", 900 + i, "projectid", 3, "createuserid", 2, "mobile", "13800000001", "status", 0);
			add("apply", "id", 900 + i, "groupid", 901, "projectid", 3, "memberid", Math.min(i, 7), "reason", "理由" + i, "status", 1);
		}
		Screens.logIn(1);
		scrollToEnd(open(GroupListActivity.class, 3, 0), R.id.groupListView);
		MyApplyActivity mine = open(MyApplyActivity.class, 3, 0);
		Screens.click(mine, R.id.myInviteBt);
		scrollToEnd(mine, R.id.applyListView);
		Screens.logIn(2);
		// Member 2 owns group 901, so its applications page is the third list checked.
		scrollToEnd(open(MyGroupApplyActivity.class, 3, 901), R.id.applyListView);
	}
}
