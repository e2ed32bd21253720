/*
 * Drives the account screens under Robolectric. Each test opens a real activity and types into and
 * clicks its views through the Screens helper. It then checks the toast, the dialog text, the next
 * started intent, the values kept in SharedPrefs and the rows held by the Backend. The @Before
 * method resets the shared Backend, so every test starts from the same members and codes whatever
 * an earlier test changed. canLogIn calls the member/login action directly through NetClient,
 * without any screen, to show which password the backend now accepts. Tests that need a member
 * already logged in call Screens.logIn first.
 */
package com.velmelor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.bc.netcore.NetClient;
import com.bc.netcore.RequestParams;
import com.bc.util.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.Backend;

/**
 * The account jobs: log in, register, the agreement, a forgotten password, the school, a password
 * change, log out and About, through the real screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Set before each test to the one Backend instance that Backend.shared returns.
	 */
	private Backend backend;

	@Before
	public void standIn() throws Exception {
		backend = Backend.shared();
		// Without this reset, rows added or edited by an earlier test, such as new members, sent
		// codes or changed passwords, would still be there and change the counts and logins
		// checked here.
		backend.reset();
	}

	/**
	 * Reads an int preference with default 0, so a missing key and a stored 0 read the same; the
	 * log-out test relies on this when it expects id to be 0.
	 */
	private static int pref(String key) {
		return SharedPrefs.getInt(RuntimeEnvironment.getApplication(), key, 0);
	}

	/**
	 * Builds an explicit Intent from the application context and lets Screens.start run the
	 * activity, returning the started instance.
	 */
	private static Activity open(Class<? extends Activity> screen) throws Exception {
		return Screens.start(new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	/**
	 * Robolectric's shadow hands out the recorded intents one at a time, so each call consumes
	 * one: a second call sees the following start, or null.
	 */
	private static Intent started(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	/**
	 * Scans the "member" rows in order and returns the first row whose mobile matches, or null;
	 * calling equals on the argument keeps a row without a mobile from throwing.
	 */
	private Map<String, Object> member(String mobile) {
		for (Map<String, Object> row : backend.rows("member")) {
			if (mobile.equals(row.get("mobile"))) {
				return row;
			}
		}
		return null;
	}

	/**
	 * Walks the smscode rows from the end so the newest code for that mobile wins: after two sends
	 * it returns the second. String.valueOf turns a numeric code into text, and the method returns
	 * null if no code was sent.
	 */
	private String lastCode(String mobile) {
		List<Map<String, Object>> codes = backend.rows("smscode");
		for (int i = codes.size() - 1; i >= 0; i--) {
			if (mobile.equals(codes.get(i).get("mobile"))) {
				return String.valueOf(codes.get(i).get("code"));
			}
		}
		return null;
	}

	/**
	 * Reads the message view of the dialog that Screens.dialog returns, which is how the tests see
	 * server messages shown in a dialog rather than a toast.
	 */
	private static String dialogMessage() {
		return ((TextView) Screens.dialog().findViewById(R.id.messageText)).getText().toString();
	}

	/**
	 * Sends member/login with the given mobile and password straight through NetClient and reports
	 * only whether the response is a success.
	 */
	private static boolean canLogIn(String mobile, String password) {
		RequestParams rp = new RequestParams();
		rp.setController("member");
		rp.setAction("login");
		rp.addParam("mobile", mobile);
		rp.addParam("password", password);
		return NetClient.fetch(rp).isSuccess();
	}

	@Test
	public void loginStoresTheMemberAndOpensTheMainScreen() throws Exception {
		Activity login = open(LoginActivity.class);
		Screens.click(login, R.id.login_bt);
		// An empty mobile is rejected on the screen itself, before any request.
		assertEquals("手机号不能为空！", Screens.toast());
		Screens.type(login, R.id.edit_mobile, "13800000001");
		Screens.type(login, R.id.edit_password, "654321");
		Screens.click(login, R.id.login_bt);
		// A wrong password shows a toast and leaves the login screen open.
		assertEquals("密码错误！", Screens.toast());
		assertFalse(login.isFinishing());

		Screens.type(login, R.id.edit_password, "123456");
		Screens.click(login, R.id.login_bt);
		assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
		assertTrue(login.isFinishing());
		// These values come from member 1's row: logging in copies the ids, the type flags, the
		// name, the mobile and the avatar path into SharedPrefs.
		assertEquals(1, pref("id"));
		assertEquals(1, pref("schoolid"));
		assertEquals(1, pref("isimp"));
		assertEquals(1, pref("membertype"));
		assertEquals("张明", SharedPrefs.getString(login, "name", ""));
		assertEquals("13800000001", SharedPrefs.getString(login, "mobile", ""));
		assertEquals("/img/avatar.png", SharedPrefs.getString(login, "avatar", ""));
	}

	@Test
	public void backTwiceLeavesTheLoginScreen() throws Exception {
		Activity login = open(LoginActivity.class);
		// Two back presses with no time passing between them: the first only warns, the second
		// finishes the screen.
		login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出", Screens.toast());
		assertFalse(login.isFinishing());
		login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(login.isFinishing());
	}

	@Test
	public void registrationSendsACodeAndLogsTheNewMemberIn() throws Exception {
		Activity login = open(LoginActivity.class);
		Screens.click(login, R.id.regBt);
		Activity reg = Screens.next(login);
		Screens.type(reg, R.id.edit_mobile, "13800000001");
		Screens.click(reg, R.id.getmobilecode_bt);
		// An already registered mobile gets a dialog, and the test keeps using the same
		// registration screen.
		assertEquals("该手机号已经注册！", dialogMessage());

		Screens.type(reg, R.id.edit_mobile, "13900000009");
		Screens.click(reg, R.id.getmobilecode_bt);
		Intent toCode = started(reg);
		assertEquals("13900000009", toCode.getStringExtra("mobile"));
		Activity code = Screens.start(toCode);
		TextView getCode = (TextView) code.findViewById(R.id.button_getcode);
		// The code screen starts its countdown at once, so the button shows the seconds left and
		// cannot be clicked.
		assertTrue(getCode.getText().toString().endsWith("秒)重新获取"));
		assertFalse(getCode.isClickable());

		String first = lastCode("13900000009");
		// Moving the main looper's clock on by 61 s lets the countdown run out, after which the
		// button reads 获取验证码 again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("获取验证码", getCode.getText().toString());
		// The first click sends a new code. The immediate second performClick falls inside the new
		// countdown, so the smscode table holds two rows, not three.
		Screens.click(getCode);
		String second = lastCode("13900000009");
		getCode.performClick();
		Screens.settle();
		assertEquals(2, backend.rows("smscode").size());

		Screens.type(code, R.id.edit_code, second);
		Screens.type(code, R.id.edit_password, "abcde");
		Screens.click(code, R.id.reg_bt);
		// The five-character password fails the 6 to 16 length check before the code is checked.
		assertEquals("密码需6到16个字符！", Screens.toast());
		// A wrong code is needed: the first code, or if both sends happened to give the same code,
		// that code with an x in front so it cannot match.
		Screens.type(code, R.id.edit_code, first.equals(second) ? "x" + first : first);
		Screens.type(code, R.id.edit_password, "abcdef");
		Screens.click(code, R.id.reg_bt);
		assertEquals("验证码错误！", dialogMessage());

		Screens.type(code, R.id.edit_code, second);
		Screens.click(code, R.id.reg_bt);
		// Success leads to SchoolActivity; the new member's id is stored and schoolid stays 0
		// because a new member has no school yet.
		assertEquals(SchoolActivity.class.getName(), started(code).getComponent().getClassName());
		Map<String, Object> created = member("13900000009");
		assertEquals("abcdef", created.get("password"));
		assertEquals(((Number) created.get("id")).intValue(), pref("id"));
		assertEquals(0, pref("schoolid"));
	}

	@Test
	public void theAgreementOpensFromRegistrationAndFromAbout() throws Exception {
		Screens.logIn(1);
		Activity reg = open(RegActivity.class);
		Screens.click(reg, R.id.agree_bt);
		Activity agreement = Screens.next(reg);
		assertEquals(AgreementActivity.class, agreement.getClass());
		assertTrue(((TextView) agreement.findViewById(R.id.agreementText)).getText().toString().startsWith("使用本平台即表示你同意"));

		Activity about = open(AboutActivity.class);
		Screens.click(about, R.id.agreementText);
		assertEquals(AgreementActivity.class.getName(), started(about).getComponent().getClassName());
	}

	@Test
	public void aForgottenPasswordIsSetAgainWithACode() throws Exception {
		Activity find = open(FindPwdActivity.class);
		Screens.click(find, R.id.button_getcode);
		assertEquals("请输入手机号！", Screens.toast());
		Screens.type(find, R.id.edit_mobile, "13800000002");
		Screens.click(find, R.id.button_getcode);
		assertEquals("验证码已发送，请注意查收！", dialogMessage());
		// Types "000000" as the wrong code, or "111111" if "000000" is the code just sent.
		Screens.type(find, R.id.edit_code, "000000".equals(lastCode("13800000002")) ? "111111" : "000000");
		Screens.click(find, R.id.next_bt);
		assertEquals("验证码错误！", dialogMessage());

		Screens.type(find, R.id.edit_code, lastCode("13800000002"));
		Screens.click(find, R.id.next_bt);
		Intent toNew = started(find);
		// This screen passes the mobile and code under the keys "Mobile" and "Code", with
		// capitals, unlike the "mobile" extra used for registration.
		assertEquals("13800000002", toNew.getStringExtra("Mobile"));
		assertEquals(lastCode("13800000002"), toNew.getStringExtra("Code"));

		Activity newPassword = Screens.start(toNew);
		Screens.type(newPassword, R.id.newPasswordEdit, "newpass1");
		Screens.type(newPassword, R.id.repPasswordEdit, "newpass1");
		Screens.click(newPassword, R.id.submitBt);
		// The new password is saved only after the success dialog is confirmed, and then the login
		// screen is started.
		Screens.confirm();
		assertEquals(LoginActivity.class.getName(), started(newPassword).getComponent().getClassName());
		assertTrue(canLogIn("13800000002", "newpass1"));
		// Both checks go through the login action, so the old password must stop working, not only
		// the new one start.
		assertFalse(canLogIn("13800000002", "123456"));
	}

	@Test
	public void aMemberWithoutASchoolSearchesAndBindsOne() throws Exception {
		// Member 3 has no school, so the main screen sends them straight to SchoolActivity.
		Screens.logIn(3);
		Activity main = open(MainActivity.class);
		Activity school = Screens.next(main);
		assertEquals(SchoolActivity.class, school.getClass());
		ListView list = (ListView) school.findViewById(R.id.listView);
		// Three schools are listed at first; the search for 师范 narrows the list to one and changes
		// the tip text.
		assertEquals(3, list.getAdapter().getCount());

		Screens.type(school, R.id.edit_search, "师范");
		Screens.click(school, R.id.searchBt);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("搜索的学校", ((TextView) school.findViewById(R.id.TipText)).getText().toString());
		shadowOf(list).performItemClick(0);
		Screens.settle();
		Screens.confirm();
		// The Backend keeps schoolid as a long, hence 2L, while the preference holds the int 2.
		assertEquals(2L, member("13800000003").get("schoolid"));
		assertEquals(2, pref("schoolid"));
		assertEquals(MainActivity.class.getName(), started(school).getComponent().getClassName());
	}

	@Test
	public void thePasswordChangesWithTheRightCurrentOne() throws Exception {
		Screens.logIn(1);
		Activity set = open(SetActivity.class);
		Screens.click(set, R.id.modifyPasswordText);
		Activity password = Screens.next(set);
		Screens.type(password, R.id.curPasswordEdit, "wrong1");
		Screens.type(password, R.id.newPasswordEdit, "changed1");
		Screens.type(password, R.id.repPasswordEdit, "changed1");
		Screens.click(password, R.id.submitBt);
		assertEquals("当前密码错误！", dialogMessage());
		// A wrong current password leaves the stored password unchanged.
		assertTrue(canLogIn("13800000001", "123456"));

		Screens.type(password, R.id.curPasswordEdit, "123456");
		Screens.click(password, R.id.submitBt);
		assertEquals("密码修改成功！", dialogMessage());
		assertTrue(canLogIn("13800000001", "changed1"));
		assertFalse(canLogIn("13800000001", "123456"));
	}

	@Test
	public void loggingOutClearsTheMemberAndTheSplashLeadsToLogin() throws Exception {
		Screens.logIn(1);
		Activity set = open(SetActivity.class);
		Screens.click(set, R.id.exitBt);
		Screens.confirm();
		// Logging out resets the stored id to 0, and with no member id Screens.launch ends on the
		// login screen.
		assertEquals(0, pref("id"));
		assertEquals(LoginActivity.class.getName(), started(set).getComponent().getClassName());
		assertEquals(LoginActivity.class, Screens.launch().getClass());
	}

	@Test
	public void aboutChecksTheVersionDownloadsAnUpdateAndDials() throws Exception {
		Screens.logIn(1);
		Activity about = open(AboutActivity.class);
		assertTrue(Screens.texts(about).contains("Velmelor 1.0.0"));
		Screens.click(about, R.id.versionUpdateText);
		assertEquals("当前已经是最新版本！", dialogMessage());

		// Raising the first appversion row's vcode to 2 makes the server report a newer version,
		// whose description ends the update dialog.
		Map<String, Object> version = backend.rows("appversion").get(0);
		version.put("vcode", 2L);
		version.put("vname", "1.1.0");
		version.put("description", "修复了已知问题");
		Screens.click(about, R.id.versionUpdateText);
		assertTrue(dialogMessage().endsWith("修复了已知问题"));
		Screens.confirm();
		File update = Screens.download();
		assertTrue(update.getName().endsWith(".apk"));
		assertEquals(update.getName() + "下载完成！", Screens.toast());
		// The downloaded file must match the packaged apk resource byte for byte.
		try (InputStream in = Backend.class.getResourceAsStream("/backend/files/pkg/velmelor.apk")) {
			assertArrayEquals(in.readAllBytes(), Files.readAllBytes(update.toPath()));
		}
		Intent installer = started(about);
		// After the download, the screen starts a VIEW intent with the apk MIME type to install
		// it.
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals("application/vnd.android.package-archive", installer.getType());

		Screens.click(about, R.id.telText);
		Screens.confirm();
		Intent dial = started(about);
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		// The phone number dialled comes from the contactTel string resource.
		assertEquals("tel:" + about.getString(R.string.contactTel), dial.getDataString());

		Screens.click(about, R.id.aboutContestText);
		Activity contest = Screens.next(about);
		assertNotNull(contest);
		assertTrue(Screens.texts(contest).contains("本平台汇集校内外学科竞赛，学生可在此报名、组队、提交作品并查看成绩。"));
	}
}
