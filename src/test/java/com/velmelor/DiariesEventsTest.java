/*
 * Drives the diary and event screens under Robolectric. Each test starts an activity from an
 * Intent through Screens.start, acts on it with the Screens helpers, and checks both what its
 * views show and what rows the Backend tables hold afterwards. The private helpers flatten a view
 * tree into its texts, read a list's data rows, tap a row by its text, and replay the end of a
 * scroll so a list asks for its next page. Every test starts from a reset Backend and logs a
 * member in before opening a screen.
 */
package com.velmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.util.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * Diaries (list, a diary with its replies and attachments, writing one) and events (list, an
 * event, applying), through the screens as the app opens them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DiariesEventsTest {

	@Before
	public void standIn() throws Exception {
		// Resets Backend before each test so that rows one test adds (a reply, a diary, an
		// application) cannot shift the counts and indices another test asserts, such as the new
		// diary landing at rows("diary").get(12).
		Backend.shared().reset();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> T open(Class<T> type, String extra, int value) throws Exception {
		// The extra is put only when a name is given, so open(type, null, 0) starts the screen
		// with no extras and ignores the value.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		if (extra != null) {
			intent.putExtra(extra, value);
		}
		// The cast is unchecked because Screens.start returns an Activity; it holds when the
		// started activity is of the class named in the intent.
		return (T) Screens.start(intent);
	}

	/**
	 * Collects the text of every TextView in the tree, depth first in child order, with the root
	 * first. Buttons and EditTexts extend TextView, so their labels and contents count too; a
	 * plain leaf View gives an empty list.
	 */
	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		// The instanceof test sits in the loop condition, so a leaf skips the loop without a
		// separate branch.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		}
		return texts;
	}

	/** The texts of the list's rows, headers and footers left out. */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		// Only positions from the header count up to getCount() minus the footers are data rows.
		// For example, 10 diaries plus one footer give a count of 11 and rows 0 to 9.
		for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
			// Each row is built fresh from the adapter rather than read from attached children, so
			// rows scrolled out of view are included. Joining with "|" lets tests pin a field's
			// end: "演讲练习1|" cannot match a title such as "演讲练习10".
			rows.add(String.join("|", texts(list.getAdapter().getView(i, null, list))));
		}
		return rows;
	}

	/** Taps the row that shows the text. */
	private static void tapRow(ListView list, String text) {
		// Unlike rows, this scans from position 0. The ListView's adapter includes any headers, so
		// position i here is the same position performItemClick expects.
		for (int i = 0; i < list.getCount(); i++) {
			if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
				// Fires the list's item click with the position and the id the list reports for
				// it; the view passed is a freshly built one, not the attached child.
				list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
				// Settles before returning, so callers can check the click's outcome straight
				// away.
				Screens.settle();
				return;
			}
		}
		// The failure message lists every data row, to show what the list held instead.
		throw new AssertionError("no row shows " + text + ": " + rows(list));
	}

	/** Scrolls the list to its end, as a fling that stops at the last row. */
	private static void scrollToEnd(ListView view) {
		// The ListView itself is cast to OnScrollListener, so the screen's list class must
		// implement that interface or this line throws ClassCastException.
		AbsListView.OnScrollListener list = (AbsListView.OnScrollListener) view;
		// Selecting the last position brings it into view; settling lets layout update the visible
		// range read below.
		view.setSelection(view.getCount() - 1);
		Screens.settle();
		int first = view.getFirstVisiblePosition();
		// Replays onScroll with the values a real scroll passes: first visible position, visible
		// count (last minus first plus one) and total. For example, if positions 5 to 10 of 11 are
		// visible, the call is 5, 6 and 11.
		list.onScroll(view, first, view.getLastVisiblePosition() - first + 1, view.getCount());
		// Idle is reported after onScroll, as when a fling ends, so a listener that loads only
		// once scrolling stops has already seen the end position.
		list.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// Settles so the next page's rows are in the adapter before the caller counts them.
		Screens.settle();
	}

	@Test
	public void diariesPageAndSwitchToMineAndARowOpensTheDiary() throws Exception {
		Screens.logIn(5);
		DiaryActivity screen = open(DiaryActivity.class, null, 0);
		ListView list = (ListView) screen.findViewById(R.id.diaryListView);
		// The first page holds 10 diaries; scrolling to the end loads 2 more, for 12 in all.
		assertEquals(10, rows(list).size());
		assertTrue(rows(list).get(0), rows(list).get(0).contains("原型设计"));
		scrollToEnd(list);
		assertEquals(12, rows(list).size());
		assertTrue(rows(list).get(11).contains("演讲练习1|"));

		screen.myTab.performClick(); // a radio button checks itself, with no click listener
		Screens.settle();
		// The mine tab reloads the same ListView with member 5's own diaries, which leave out the
		// first row of the all-diaries page.
		assertEquals(10, rows(list).size());
		assertFalse(rows(list).toString().contains("原型设计"));
		tapRow(list, "第一次组会");
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(DiaryInfoActivity.class.getName(), next.getComponent().getClassName());
		// The diary id travels as the int extra "DiaryID", the key DiaryInfoActivity is opened
		// with in the tests below.
		assertEquals(1, next.getIntExtra("DiaryID", 0));
	}

	@Test
	public void theMyTabOpensOnMyDiariesAndAnErrorEndsTheLoading() throws Exception {
		Screens.logIn(2);
		// An "IsMy" extra of 1 opens the screen with the mine tab already checked and only the
		// member's own diaries listed.
		DiaryActivity mine = open(DiaryActivity.class, "IsMy", 1);
		ListView list = (ListView) mine.findViewById(R.id.diaryListView);
		assertTrue(mine.myTab.isChecked());
		assertEquals(1, rows(list).size());
		assertTrue(rows(list).get(0).contains("原型设计"));

		Screens.logIn(1);
		DiaryActivity none = open(DiaryActivity.class, "IsMy", 1);
		// A member with no diaries gets the empty-list text instead of rows.
		assertTrue(Screens.texts(none).contains("暂无日记"));

		// Writing an unknown id straight into SharedPrefs under "id" changes which member the
		// screen asks for, without going through logIn; Backend answers with an error.
		SharedPrefs.put(RuntimeEnvironment.getApplication(), "id", 99);
		DiaryActivity refused = open(DiaryActivity.class, null, 0);
		assertEquals("用户不存在！", Screens.toast());
		// No footer is left after the error, so the loading footer is taken down on a failed load
		// as well as on a successful one.
		assertEquals(0, ((ListView) refused.findViewById(R.id.diaryListView)).getFooterViewsCount());
	}

	@Test
	public void aDiaryShowsItsTeamTextAndRepliesAndAReplyIsStored() throws Exception {
		Screens.logIn(1);
		DiaryInfoActivity screen = open(DiaryInfoActivity.class, "DiaryID", 1);
		List<String> shown = Screens.texts(screen);
		for (String text : new String[] { "校园程序设计大赛", "算法小队", "第一次组会", "陈静", "学生", "2026.03.10",
				"确定了排课系统的需求。" }) {
			assertTrue(text + " in " + shown, shown.contains(text));
		}
		assertEquals(1, rows(screen.replyListView).size());
		// A reply row reads name|role|time|content; the time is matched loosely because it depends
		// on when the seed data was made.
		assertTrue(rows(screen.replyListView).get(0).matches("周杰\\|学生\\|.+\\|加油！"));

		// An empty reply is refused with a toast before any request is sent.
		Screens.click(screen, R.id.replyBt);
		assertEquals("评论内容不能为空！", Screens.toast());
		// The padding is typed on purpose; the stored content must come back trimmed.
		Screens.type(screen, R.id.replyText, "  写得很清楚  ");
		Screens.click(screen, R.id.replyBt);
		// get(1) is the table's second row, where the new reply is expected to be appended.
		Map<String, Object> reply = Backend.shared().rows("diaryreply").get(1);
		assertEquals("写得很清楚", reply.get("content"));
		// Backend keeps ids as Long, so the expected values are written as 1L; an int 1 would not
		// equal them.
		assertEquals(1L, reply.get("diaryid"));
		assertEquals(1L, reply.get("memberid"));
		assertEquals(2, rows(screen.replyListView).size());
		// A fresh reply shows its age as a count of seconds, followed by 秒前.
		assertTrue(rows(screen.replyListView).get(1).matches("张明\\|学生\\|\\d+秒前\\|写得很清楚"));
		// The input is cleared once the reply is sent.
		assertEquals("", screen.replyEdit.getText().toString());
	}

	@Test
	public void anAttachmentIsDownloadedAfterConfirming() throws Exception {
		Screens.logIn(1);
		DiaryInfoActivity screen = open(DiaryInfoActivity.class, "DiaryID", 1);
		android.widget.GridView docs = (android.widget.GridView) screen.findViewById(R.id.docGrid);
		assertEquals(1, docs.getCount());
		// Tapping an attachment first asks for confirmation; the download starts only after
		// Screens.confirm.
		docs.performItemClick(docs.getChildAt(0), 0, 0);
		Screens.settle();
		Screens.confirm();
		File file = Screens.download();
		try (InputStream in = Backend.class.getResourceAsStream("/backend/files/doc/guide.txt")) {
			// The saved file must match, as UTF-8 text, the resource Backend serves for this
			// attachment.
			assertEquals(new String(in.readAllBytes(), "UTF-8"), new String(Files.readAllBytes(file.toPath()), "UTF-8"));
		}
		// The toast names the attachment by its display name, not by the served file's name.
		assertEquals("会议记录.txt下载完成！", Screens.toast());
	}

	/** Picks the team in the create screen's team picker. */
	private static void pickTeam(CreateDiaryActivity screen, String team) {
		// Clicking the team field opens a picker dialog; Screens.dialog() below is the dialog
		// shown last.
		Screens.click(screen, R.id.groupIDText);
		tapRow((ListView) Screens.dialog().findViewById(R.id.dataList), team);
		Screens.confirm();
	}

	@Test
	public void aNewDiaryWithAnAttachmentIsStoredAndListed() throws Exception {
		Screens.logIn(5);
		DiaryActivity list = open(DiaryActivity.class, null, 0);
		Screens.click(list, R.id.createBt);
		// Screens.next returns the activity that the diary list started.
		CreateDiaryActivity screen = (CreateDiaryActivity) Screens.next(list);
		pickTeam(screen, "声动小队");
		assertEquals("声动小队", ((TextView) screen.findViewById(R.id.groupIDText)).getText().toString());
		Screens.type(screen, R.id.titleEdit, "决赛总结");
		Screens.type(screen, R.id.contentEdit, "整理了评委意见。");
		((android.widget.CheckBox) screen.findViewById(R.id.isPublicCheckBox)).setChecked(false);

		android.widget.GridView docs = (android.widget.GridView) screen.findViewById(R.id.docGrid);
		// The first grid cell's image opens the file picker for a result.
		Screens.click(docs.getChildAt(0).findViewById(R.id.ItemImage));
		Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(FileUCSelectorActivity.class.getName(), picker.getComponent().getClassName());
		// A real file is written into the app's files directory, so the upload has content to
		// send.
		File notes = new File(screen.getFilesDir(), "评委意见.txt");
		Files.write(notes.toPath(), "评委意见：表达清晰。".getBytes("UTF-8"));
		ArrayList<String> picked = new ArrayList<String>();
		picked.add(notes.getPath());
		// Hands back the picker's result through Robolectric, with a "result" extra holding the
		// list of chosen paths.
		shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("result", picked));
		assertEquals(2, docs.getAdapter().getCount());

		Screens.click(screen, R.id.submitBt);
		// Index 12 is the 13th row, right after the 12 diaries the table holds before any test
		// adds one.
		Map<String, Object> diary = Backend.shared().rows("diary").get(12);
		assertEquals("决赛总结", diary.get("title"));
		assertEquals("整理了评委意见。", diary.get("content"));
		// groupid 3 and projectid 4 come from the team picked. ispublic is compared as an Integer
		// 0, unlike the Long ids.
		assertEquals(3L, diary.get("groupid"));
		assertEquals(4L, diary.get("projectid"));
		assertEquals(0, diary.get("ispublic"));
		Map<?, ?> doc = (Map<?, ?>) ((List<?>) diary.get("docs")).get(0);
		assertEquals("评委意见.txt", doc.get("name"));
		// The stored path is made into an http URL on files.example. The URI constructor
		// percent-encodes the Chinese file name, so toASCIIString gives a URL that openStream
		// accepts.
		try (InputStream in = new URL(new java.net.URI("http", "files.example", (String) doc.get("path"), null).toASCIIString()).openStream()) {
			assertEquals("评委意见：表达清晰。", new String(in.readAllBytes(), "UTF-8"));
		}

		// After the success dialog is confirmed, the screen finishes and opens the diary list,
		// with the new diary as its first row.
		Screens.confirm();
		assertTrue(screen.isFinishing());
		List<String> after = rows((ListView) Screens.next(screen).findViewById(R.id.diaryListView));
		assertTrue(after.toString(), after.get(0).startsWith("决赛总结|"));
	}

	@Test
	public void aDiaryNeedsATeamATitleAndAText() throws Exception {
		Screens.logIn(5);
		CreateDiaryActivity screen = open(CreateDiaryActivity.class, null, 0);
		Screens.type(screen, R.id.titleEdit, "标题");
		Screens.type(screen, R.id.contentEdit, "内容");
		Screens.click(screen, R.id.submitBt);
		// Validation runs in a fixed order: team first, then title, then content.
		assertEquals("请选择比赛项目！", Screens.toast());
		pickTeam(screen, "算法小队");
		// A single space counts as no title, so the title is trimmed before the check.
		Screens.type(screen, R.id.titleEdit, " ");
		Screens.click(screen, R.id.submitBt);
		assertEquals("请输入标题！", Screens.toast());
		Screens.type(screen, R.id.titleEdit, "标题");
		Screens.type(screen, R.id.contentEdit, "");
		Screens.click(screen, R.id.submitBt);
		assertEquals("请输入日记内容！", Screens.toast());
		// The table still holds 12 diaries: none of the refused submits reached Backend.
		assertEquals(12, Backend.shared().rows("diary").size());

		// Member 3 is in no team, so the team field shows a message dialog instead of a list.
		Screens.logIn(3);
		CreateDiaryActivity noTeam = open(CreateDiaryActivity.class, null, 0);
		Screens.click(noTeam, R.id.groupIDText);
		assertEquals("您还未参加任何比赛项目！", ((TextView) Screens.dialog().findViewById(R.id.messageText)).getText().toString());
	}

	@Test
	public void eventsPageAndARowOpensTheEvent() throws Exception {
		Screens.logIn(1);
		ActiveActivity screen = open(ActiveActivity.class, null, 0);
		ListView list = (ListView) screen.findViewById(R.id.listView);
		assertEquals(10, rows(list).size());
		// An event row starts with title|place|date, and the date is shown with a two-digit year.
		assertTrue(rows(list).get(0), rows(list).get(0).startsWith("英语角志愿者招募|外语楼 105|27年03月03日"));
		scrollToEnd(list);
		// Scrolling to the end loads one more event, for 11 rows.
		assertEquals(11, rows(list).size());
		assertTrue(rows(list).get(10).startsWith("学术讲座第1期|"));
		tapRow(list, "英语角志愿者招募");
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(ActiveInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("ActiveID", 0));
	}

	@Test
	public void applyingToAnEventAddsMeToItsApplicants() throws Exception {
		Screens.logIn(1);
		// Event 3 has 5 applicants and a limit of 8.
		ActiveInfoActivity screen = open(ActiveInfoActivity.class, "ActiveID", 3);
		List<String> shown = Screens.texts(screen);
		for (String text : new String[] { "英语角志愿者招募", "外语楼 105", "已有5人报名", "限8人报名", "26", "5人已报名", "我要报名" }) {
			assertTrue(text + " in " + shown, shown.contains(text));
		}
		assertEquals("招募英语角志愿者。", ((TextView) screen.findViewById(R.id.contentText)).getText().toString().trim());
		assertEquals(5, rows(screen.applyListView).size());
		assertTrue(rows(screen.applyListView).get(0).startsWith("李华|"));
		// The applicant list shows at most 5 names; the more row is shown only when there are more
		// applicants than that.
		assertFalse(screen.moreLayout.isShown());

		Screens.click(screen, R.id.applyBt);
		Screens.confirm();
		// Eight rows after one application means the table held 7 before.
		assertEquals(8, Backend.shared().rows("activeapply").size());
		Map<String, Object> apply = Backend.shared().rows("activeapply").get(7);
		assertEquals(3L, apply.get("activeid"));
		assertEquals(1L, apply.get("memberid"));
		shown = Screens.texts(screen);
		// The same screen updates both counts from 5 to 6 and relabels the button, without being
		// reopened.
		assertTrue(shown.toString(), shown.contains("已有6人报名") && shown.contains("6人已报名") && shown.contains("您已报名"));
		assertTrue(rows(screen.applyListView).get(5).startsWith("张明|"));

		// A reopened screen shows the first 5 of the 6 applicants with the more row visible;
		// clicking it loads the sixth and hides the row.
		ActiveInfoActivity again = open(ActiveInfoActivity.class, "ActiveID", 3);
		assertTrue(Screens.texts(again).contains("您已报名"));
		assertEquals(5, rows(again.applyListView).size());
		Screens.click(again.moreLayout);
		assertEquals(6, rows(again.applyListView).size());
		assertFalse(again.moreLayout.isShown());
	}

	@Test
	public void applyingTwiceOrPastTheLimitShowsTheStandInsMessage() throws Exception {
		Screens.logIn(1);
		ActiveInfoActivity first = open(ActiveInfoActivity.class, "ActiveID", 3);
		// Both screens are open before either applies, so the second still offers applying, and
		// Backend's own duplicate check produces the toast.
		ActiveInfoActivity second = open(ActiveInfoActivity.class, "ActiveID", 3);
		Screens.click(first, R.id.applyBt);
		Screens.confirm();
		Screens.click(second, R.id.applyBt);
		Screens.confirm();
		assertEquals("您已报名该活动！", Screens.toast());

		Screens.logIn(5);
		ActiveInfoActivity mine = open(ActiveInfoActivity.class, "ActiveID", 4);
		Screens.logIn(6);
		// Event 4 takes one applicant. The test relies on each screen applying as the member
		// logged in when it was opened, so mine applies as member 5 after member 6 has logged in.
		ActiveInfoActivity late = open(ActiveInfoActivity.class, "ActiveID", 4);
		assertTrue(Screens.texts(late).contains("限1人报名") && Screens.texts(late).contains("我要报名"));
		Screens.click(mine, R.id.applyBt);
		Screens.confirm();
		Screens.click(late, R.id.applyBt);
		Screens.confirm();
		assertEquals("报名人数已满！", Screens.toast());
		// The count is 9: the 8 from the first part plus member 5's application; member 6's
		// attempt added nothing.
		assertEquals(9, Backend.shared().rows("activeapply").size());

		ActiveInfoActivity full = open(ActiveInfoActivity.class, "ActiveID", 4);
		// A screen opened after the event is full shows 人员已满 instead of the apply label.
		assertTrue(Screens.texts(full).contains("人员已满"));
	}
}
