/*
 * Exercises the contest entry screens: creating a team or an individual entry, editing either, and
 * the page that shows an entry at each stage of its contest. Each test opens a screen with a
 * "ProjectID" extra and usually one record id, then fills fields through Screens. Contest-specific
 * inputs are addressed by numeric view ids such as 101 or 301, and each submit raises dialogs that
 * the test confirms. Results are read straight from Backend's tables with row, last and count,
 * which compare values as strings because Backend returns Long ids where the tests pass ints. Some
 * tests also write into those tables directly to set up a state.
 */
package com.velmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * Entering a contest: creating and editing a team or an individual entry, and the entry's pages,
 * through the real screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryFormsTest {

	@Before
	public void standIn() throws Exception {
		// Reset so that last() and count() see only what this test adds.
		Backend.shared().reset();
	}

	/**
	 * Every screen gets "ProjectID"; the optional key names the record extra, such as "GroupID" or
	 * "InvID".
	 */
	private static Activity open(Class<?> screen, int projectId, String key, int id) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		intent.putExtra("ProjectID", projectId);
		if (key != null) {
			intent.putExtra(key, id);
		}
		return Screens.start(intent);
	}

	/** Taps the rows of the select dialog shown last, then its OK. */
	private static void pick(int... rows) {
		ListView list = (ListView) Screens.dialog().findViewById(R.id.dataList);
		for (int row : rows) {
			// Clicks rows by their position among the attached children, so the row must be laid
			// out; the position also serves as the id. Several positions in one call select
			// several options before a single OK, as pick(0, 2) does.
			list.performItemClick(list.getChildAt(row), row, row);
		}
		Screens.confirm();
	}

	private static Map<String, Object> row(String table, Object id) throws Exception {
		for (Map<String, Object> row : Backend.shared().rows(table)) {
			// String.valueOf on both sides makes an int 1, a Long 1L and a String "1" all match.
			if (String.valueOf(row.get("id")).equals(String.valueOf(id))) {
				return row;
			}
		}
		// Returns null when no row has that id, so a caller's next get would throw
		// NullPointerException.
		return null;
	}

	private static Map<String, Object> last(String table) throws Exception {
		List<Map<String, Object>> rows = Backend.shared().rows(table);
		// The last row is the one appended most recently; an empty table throws
		// IndexOutOfBoundsException.
		return rows.get(rows.size() - 1);
	}

	private static int count(String table, String field, Object value, String field2, Object value2) throws Exception {
		int n = 0;
		for (Map<String, Object> row : Backend.shared().rows(table)) {
			// Both pairs use the same string comparison; a missing field reads as "null", which
			// matches only a null value or the string "null".
			if (String.valueOf(row.get(field)).equals(String.valueOf(value))
					&& String.valueOf(row.get(field2)).equals(String.valueOf(value2))) {
				n++;
			}
		}
		return n;
	}

	@Test
	public void createTeamFillsTheContestsInputsAndOpensTheNewTeam() throws Exception {
		Screens.logIn(1);
		Activity form = open(CreateGroupActivity.class, 1, null, 0);
		// The form fills in the logged-in member's school, name and major, and shows the contest's
		// own input labels.
		List<String> texts = Screens.texts(form);
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("东方理工大学", "张明", "软件工程",
				"项目名称", "组队要求", "作品名称", "参赛组别", "技术方向", "同意参赛规则")));
		Screens.type(form, R.id.groupNameEdit, "智慧食堂");
		Screens.type(form, R.id.descEdit, "食堂排队预测");
		Screens.type(form, R.id.requirementEdit, "会数据分析");
		Screens.click(form, R.id.submitBt);
		// Required contest inputs are checked in view id order: 101 before 102.
		assertEquals("请填写作品名称", Screens.toast());
		Screens.type(form, 101, "排队预测");
		Screens.click(form, R.id.submitBt);
		assertEquals("请选择参赛组别", Screens.toast());

		Screens.click(form, 102);
		pick(1);
		Screens.click(form, 104);
		// Input 102 takes one choice and 104 takes several. Here picking row 1 stores "2", and
		// rows 0 and 2 store "1,3", joined with a comma.
		pick(0, 2);
		assertTrue(Screens.texts(form).toString(), Screens.texts(form).containsAll(
				java.util.Arrays.asList("研究生组", "移动应用,人工智能")));
		Screens.type(form, 103, "用历史数据预测排队");
		Screens.click(form, R.id.submitBt);
		// Submitting raises two dialogs in turn, and each must be confirmed before the team is
		// stored.
		Screens.confirm();
		Screens.confirm();

		// inputValues holds one entry for each of the five contest inputs, 101 to 105, including
		// 105, which the test never touches and which is stored as "1".
		assertEquals(5, ((CreateGroupActivity) form).inputValues.length());
		Map<String, Object> team = last("group");
		assertEquals("智慧食堂", team.get("name"));
		assertEquals("会数据分析", team.get("requirement"));
		assertEquals("1", String.valueOf(team.get("ownerid")));
		Map<?, ?> inputs = (Map<?, ?>) team.get("inputs");
		assertEquals("排队预测", inputs.get("101"));
		assertEquals("2", inputs.get("102"));
		assertEquals("用历史数据预测排队", inputs.get("103"));
		assertEquals("1,3", inputs.get("104"));
		assertEquals("1", inputs.get("105"));
		// Creating the team also adds the owner to groupmember and enrolls them in contest 1.
		assertEquals(1, count("groupmember", "groupid", team.get("id"), "memberid", 1));
		assertEquals(1, count("enroll", "projectid", 1, "memberid", 1));
		Intent next = shadowOf(form).getNextStartedActivity();
		assertEquals(MyGroupInfoActivity.class.getName(), next.getComponent().getClassName());
		// The new team's id arrives as a Number, so it is converted to int to compare with the
		// "GroupID" extra.
		assertEquals(((Number) team.get("id")).intValue(), next.getIntExtra("GroupID", 0));
		Activity page = Screens.start(next);
		AdapterView<?> grid = page.findViewById(R.id.teamerGrid);
		// Tapping the first teammate in the grid opens that member's page.
		grid.performItemClick(grid.getChildAt(0), 0, grid.getItemIdAtPosition(0));
		assertTrue(Screens.texts(Screens.next(page)).contains("数学建模")); // the owner's 个人特长 kept

		// Copies the owner's membership row and changes only memberid, so member 3 joins the same
		// team directly in Backend's table.
		Map<String, Object> teammate = new java.util.LinkedHashMap<String, Object>(last("groupmember"));
		teammate.put("memberid", 3L);
		Backend.shared().rows("groupmember").add(teammate);
		Screens.logIn(3);
		// Member 3 opens the new team on the participant page and sees the team's current stage.
		Activity forming = open(PGroupInfoActivity.class, 1, "GroupID", ((Number) team.get("id")).intValue());
		assertTrue(Screens.texts(forming).contains("您的团队处在初赛作品提交阶段！"));
	}

	@Test
	public void createTeamInASupervisedContestSendsTheSupervisorAndTheMembersDetails() throws Exception {
		Screens.logIn(1);
		Activity form = open(CreateGroupActivity.class, 3, null, 0);
		// Contest 3 asks for the member's department and specialty on the form as well.
		Screens.click(form, R.id.depText);
		pick(1);
		Screens.click(form, R.id.specialText);
		pick(0);
		Screens.type(form, R.id.groupNameEdit, "校园跑腿");
		Screens.type(form, R.id.descEdit, "同学互助配送");
		Screens.type(form, R.id.requirementEdit, "懂运营");
		Screens.click(form, R.id.subjectTypeText);
		pick(1);
		Screens.click(form, R.id.suTeacherIDText);
		// The supervising teacher cannot be picked before the supervisor's department; the click
		// only raises a toast.
		assertEquals("请先选择学院！", Screens.toast());
		Screens.click(form, R.id.suDepIDText);
		pick(0);
		Screens.click(form, R.id.suTeacherIDText);
		pick(0);
		Screens.click(form, R.id.suOrgIDText);
		pick(1);
		Screens.click(form, 301);
		pick(0);
		Screens.click(form, R.id.submitBt);
		// The teacher's phone is required at submit time, after all the pickers are done.
		assertEquals("请输入指导教师电话！", Screens.toast());
		Screens.type(form, R.id.suTeacherTelEdit, "02100000009");
		Screens.type(form, R.id.fSuTeacherEdit, "王经理");
		Screens.click(form, R.id.submitBt);
		Screens.confirm();
		Screens.confirm();

		Map<String, Object> team = last("group");
		assertEquals("校园跑腿", team.get("name"));
		assertEquals(3L, ((Number) team.get("projectid")).longValue());
		// subjecttype 2 and suorgid 2 came from picking row 1, and sudepid and suteacherid 1 from
		// row 0.
		assertEquals(2L, ((Number) team.get("subjecttype")).longValue());
		assertEquals(1L, ((Number) team.get("sudepid")).longValue());
		assertEquals(1L, ((Number) team.get("suteacherid")).longValue());
		assertEquals(2L, ((Number) team.get("suorgid")).longValue());
		assertEquals("02100000009", team.get("suteachertel"));
		assertEquals("王经理", team.get("fsuteacher"));
		assertEquals("1", ((Map<?, ?>) team.get("inputs")).get("301"));
		// Submitting also writes the member's own department and specialty back to the member row:
		// depid 2 from row 1 and specialid 5 from row 0. These stored values are the options' ids,
		// not their positions.
		Map<String, Object> member = row("member", 1);
		assertEquals(2L, ((Number) member.get("depid")).longValue());
		assertEquals(5L, ((Number) member.get("specialid")).longValue());
	}

	@Test
	public void aSecondTeamOrEntryInTheSameContestIsRefusedByTheCheck() throws Exception {
		Screens.logIn(2);
		Activity form = open(CreateGroupActivity.class, 1, null, 0);
		// Member 2 is already in a team for contest 1, so the form shows a blocking dialog as soon
		// as it opens, and confirming it finishes the form.
		assertEquals("你已经在本大赛的团队中了，不能再创建团队！", message());
		Screens.confirm();
		assertTrue(form.isFinishing());
		// The individual form runs the same check for contest 2, where member 2 is already
		// enrolled.
		open(CreateIndividualActivity.class, 2, null, 0);
		assertEquals("你已经报名参加了本大赛！", message());
	}

	private static String message() {
		// Text of the message view in the dialog shown last.
		return ((android.widget.TextView) Screens.dialog().findViewById(R.id.messageText)).getText().toString();
	}

	@Test
	public void createAnIndividualEntryOpensItsPage() throws Exception {
		Screens.logIn(1);
		Activity form = open(CreateIndividualActivity.class, 2, null, 0);
		assertTrue(Screens.texts(form).contains("论文题目"));
		Screens.type(form, R.id.titleEdit, "食堂客流建模");
		Screens.type(form, R.id.descEdit, "排队论模型");
		Screens.click(form, R.id.submitBt);
		// The contest input 201 is required before the entry can be submitted.
		assertEquals("请填写论文题目", Screens.toast());
		Screens.type(form, 201, "食堂客流的排队论模型");
		Screens.click(form, R.id.submitBt);
		Screens.confirm();
		Screens.confirm();

		Map<String, Object> entry = last("individual");
		assertEquals("食堂客流建模", entry.get("title"));
		assertEquals("排队论模型", entry.get("desc"));
		assertEquals("1", String.valueOf(entry.get("memberid")));
		assertEquals("食堂客流的排队论模型", ((Map<?, ?>) entry.get("inputs")).get("201"));
		assertEquals(1, count("enroll", "projectid", 2, "memberid", 1));
		Activity page = Screens.next(form);
		assertEquals(InvInfoActivity.class, page.getClass());
		// After the two confirms, the entry page opens with "InvID" set to the new entry's id.
		assertEquals(((Number) entry.get("id")).intValue(), page.getIntent().getIntExtra("InvID", 0));
		assertTrue(Screens.texts(page).contains("食堂客流建模"));
	}

	@Test
	public void editATeamShowsItsStoredValuesAndSavesTheChanges() throws Exception {
		Screens.logIn(2);
		// Member 2 owns team 1, and its page's modify button opens the edit form filled with the
		// stored values.
		Activity teamPage = open(MyGroupInfoActivity.class, 1, "GroupID", 1);
		Screens.click(teamPage, R.id.modifyBT);
		Activity form = Screens.next(teamPage);
		assertEquals(MDGroupActivity.class, form.getClass());
		assertTrue(Screens.texts(form).toString(), Screens.texts(form).containsAll(java.util.Arrays.asList(
				"代码先锋", "做一款校园二手交易应用", "会安卓开发", "校园二手", "本科组", "移动应用")));
		Screens.type(form, R.id.groupNameEdit, "代码先锋队");
		Screens.type(form, 101, "二手书交易");
		Screens.click(form, 102);
		pick(1);
		Screens.click(form, 104);
		// Picking in a multi-choice input adds to the stored choices: a stored "1" plus row 2
		// gives "1,3".
		pick(2);
		Screens.click(form, R.id.submitBt);
		// Editing raises a single dialog, where creating raises two.
		Screens.confirm();

		Map<String, Object> team = row("group", 1);
		assertEquals("代码先锋队", team.get("name"));
		// Fields left untouched keep their stored values.
		assertEquals("会安卓开发", team.get("requirement"));
		Map<?, ?> inputs = (Map<?, ?>) team.get("inputs");
		assertEquals("二手书交易", inputs.get("101"));
		assertEquals("2", inputs.get("102"));
		assertEquals("1,3", inputs.get("104"));
		assertTrue(form.isFinishing());
		assertTrue(Screens.texts(open(MyGroupInfoActivity.class, 1, "GroupID", 1)).contains("代码先锋队"));
	}

	@Test
	public void editAnEntryThenConfirmItAndItCanNoLongerBeChanged() throws Exception {
		Screens.logIn(6);
		// Member 6 owns entry 2 in contest 2.
		Activity mine = open(MyInvInfoActivity.class, 2, "InvID", 2);
		assertTrue(Screens.texts(mine).containsAll(java.util.Arrays.asList("校园共享单车调度", "用排队论优化单车投放")));
		Screens.click(mine, R.id.modifyBT);
		Activity form = Screens.next(mine);
		assertEquals(MDIndividualActivity.class, form.getClass());
		assertTrue(Screens.texts(form).contains("校园共享单车调度"));
		Screens.type(form, R.id.titleEdit, "共享单车调度模型");
		Screens.type(form, 201, "共享单车的调度");
		Screens.click(form, R.id.submitBt);
		Screens.confirm();
		Map<String, Object> entry = row("individual", 2);
		assertEquals("共享单车调度模型", entry.get("title"));
		assertEquals("共享单车的调度", ((Map<?, ?>) entry.get("inputs")).get("201"));
		// ispublic keeps its stored value of 1 through the edit.
		assertEquals("1", String.valueOf(entry.get("ispublic")));

		// Confirming the entry raises two dialogs, then opens the entry page.
		Screens.click(mine, R.id.sureGroupBt);
		Screens.confirm();
		Screens.confirm();
		// entry was fetched before the confirm, so this check relies on Backend updating the
		// stored map in place.
		assertEquals("2", String.valueOf(entry.get("status")));
		Intent next = shadowOf(mine).getNextStartedActivity();
		assertEquals(InvInfoActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("InvID", 0));

		Activity again = open(MDIndividualActivity.class, 2, "InvID", 2);
		Screens.type(again, R.id.titleEdit, "再改一次");
		Screens.click(again, R.id.submitBt);
		// Once the entry is confirmed, a later edit is refused with a toast and nothing is saved.
		assertEquals("参赛信息已确认，无法更改！", Screens.toast());
		assertEquals("共享单车调度模型", entry.get("title"));
	}

	@Test
	public void theEntryPageOffersUploadWithdrawAndRankByItsFlowState() throws Exception {
		Screens.logIn(2);
		// Entry 1 of contest 2 is in its paper submission stage, so the page offers upload and
		// withdraw.
		Activity page = open(InvInfoActivity.class, 2, "InvID", 1);
		assertTrue(Screens.texts(page).toString(), Screens.texts(page).containsAll(java.util.Arrays.asList(
				"城市交通流建模", "恭喜！您的项目顺利进入论文提交阶段！\n*本流程需要上传文档")));
		Screens.click(page, R.id.uploadDocBt);
		Intent upload = shadowOf(page).getNextStartedActivity();
		assertEquals(InvUploadActivity.class.getName(), upload.getComponent().getClassName());
		assertEquals(1, upload.getIntExtra("InvID", 0));

		// Withdrawing asks for confirmation, then shows its result in a second dialog. It sets
		// status to 1 and opens the owner's entry page.
		Screens.click(page, R.id.backGroupBt);
		Screens.confirm();
		assertEquals("回退成功！", message());
		Screens.confirm();
		assertEquals("1", String.valueOf(row("individual", 1).get("status")));
		assertEquals(MyInvInfoActivity.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());

		// Moving project 2 to status 3 and adding a projectrank row for it puts the contest at its
		// end.
		row("project", 2).put("status", 3);
		Map<String, Object> rank = new java.util.LinkedHashMap<String, Object>();
		rank.put("id", 9);
		rank.put("projectid", 2);
		Backend.shared().rows("projectrank").add(rank);
		Activity ended = open(InvInfoActivity.class, 2, "InvID", 1);
		// At that stage the upload button is relabelled 查看排名 and opens the ranking, and the
		// withdraw button is hidden.
		assertTrue(Screens.texts(ended).contains("查看排名"));
		assertEquals(View.GONE, ended.findViewById(R.id.backGroupBt).getVisibility());
		Screens.click(ended, R.id.uploadDocBt);
		assertEquals(ProjectRankActivity.class.getName(),
				shadowOf(ended).getNextStartedActivity().getComponent().getClassName());
	}
}
