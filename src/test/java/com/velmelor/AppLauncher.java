package com.velmelor;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.bc.util.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import backend.Backend;

/**
 * The app's start, run by the README's start command and left out of the normal test run:
 * launches SplashScreen as Android would (BaseApplication first), lets its delayed redirect
 * happen, prints the screen that then shows with its visible texts and saves a picture of it.
 * With -Dmember.id=ID -Dmember.school=ID it starts as a member who logged in before.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		Backend backend = Backend.shared();
		System.out.println("Backend stand-in on 127.0.0.1:" + backend.port());
		if (System.getProperty("member.id") != null) {
			SharedPrefs.put(RuntimeEnvironment.getApplication(), "id", Integer.valueOf(System.getProperty("member.id")));
			SharedPrefs.put(RuntimeEnvironment.getApplication(), "schoolid", Integer.valueOf(System.getProperty("member.school", "0")));
		}
		Activity shown = Screens.launch();
		assertNotNull("SplashScreen opened no screen", shown);
		System.out.println("Screen: " + shown.getClass().getSimpleName());
		System.out.println("Texts: " + Screens.texts(shown));
		File picture = new File("target/start-" + shown.getClass().getSimpleName() + ".png");
		Screens.savePicture(shown, picture);
		System.out.println("Picture: " + picture.getAbsolutePath());
	}
}
