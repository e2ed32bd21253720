/*
 * Launches the app through Screens.launch, which starts SplashScreen and waits out its delayed
 * redirect. The tests then check which screen it lands on, depending on the member stored in
 * SharedPrefs. Each test begins from a reset backend.
 */
package com.velmelor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;

import com.bc.util.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * The app's start as Android runs it: BaseApplication, then SplashScreen's delayed redirect.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void standIn() throws Exception {
		Backend.shared().reset();
	}

	@Test
	public void withNoMemberStoredTheAppLandsOnLogin() throws Exception {
		Activity shown = Screens.launch();
		assertEquals(LoginActivity.class, shown.getClass());
		assertTrue(Screens.texts(shown).contains("登录"));
	}

	@Test
	public void withAStoredMemberTheAppLandsOnTheMainScreenWithFourTabs() throws Exception {
		// Storing both id and schoolid before launch leads the redirect to MainActivity; with
		// nothing stored, the other test lands on LoginActivity.
		SharedPrefs.put(RuntimeEnvironment.getApplication(), "id", 1);
		SharedPrefs.put(RuntimeEnvironment.getApplication(), "schoolid", 1);
		Activity shown = Screens.launch();
		assertEquals(MainActivity.class, shown.getClass());
		// The tabs and titles arrays are parallel, so index i pairs a tab's id with its expected
		// label.
		int[] tabs = { R.id.tab_home, R.id.tab_contest, R.id.tab_find, R.id.tab_my };
		String[] titles = { "首页", "竞赛", "发现", "我的" };
		for (int i = 0; i < tabs.length; i++) {
			assertEquals(titles[i], ((RadioButton) shown.findViewById(tabs[i])).getText().toString());
		}
		// The home tab is the one checked when the main screen opens.
		assertTrue(((RadioButton) shown.findViewById(R.id.tab_home)).isChecked());
	}
}
