package com.velmelor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import backend.Backend;

/**
 * The app's start, run by the README's start command and left out of the normal test run:
 * launches SplashScreen as Android would (BaseApplication first), lets its delayed redirect
 * happen, prints the screen that then shows with its visible texts and saves a picture of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

	@Test
	public void start() throws Exception {
		Backend backend = Backend.shared();
		System.out.println("Backend stand-in on 127.0.0.1:" + backend.port());
		Intent launch = new Intent(Intent.ACTION_MAIN);
		try {
			launch.setClassName(RuntimeEnvironment.getApplication(), Class.forName("com.velmelor.SplashScreen").getName());
		} catch (ClassNotFoundException e) {
			throw new AssertionError("The app's start is not in the build yet: SplashScreen and the screens it leads to don't compile (see the README).");
		}
		Activity splash = Screens.start(launch);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Activity shown = Screens.next(splash);
		assertNotNull("SplashScreen opened no screen", shown);
		Screens.settle();
		System.out.println("Screen: " + shown.getClass().getSimpleName());
		System.out.println("Texts: " + Screens.texts(shown));
		File picture = new File("target/start-" + shown.getClass().getSimpleName() + ".png");
		Screens.savePicture(shown, picture);
		System.out.println("Picture: " + picture.getAbsolutePath());
	}
}
