/*
 * Asserts nothing. It starts whichever activity the package's launcher intent names, with a
 * NAVIGATION_PAGE taken from the page system property when one is set, and prints the title, the
 * loaded URL and the options-menu items.
 */
package com.veltatec.akbarumardev;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the launcher does, under Robolectric, and prints what the screen shows:
 * mvn test -Dtest=Start [-Dpage=/x.html]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.veltatec.akbarumardev");
		// When the property is unset, the intent carries no extra and the screen picks its own
		// page.
		String page = System.getProperty("page");
		if (page != null) {
			intent.putExtra("com.veltatec.akbarumardev.NAVIGATION_PAGE", page);
		}
		// The class comes from the launch intent's component, so the run follows whatever screen
		// the manifest marks as the launcher.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();

		System.out.println("Title: " + activity.getTitle());
		WebView webView = activity.findViewById(R.id.webView1);
		System.out.println("Loaded: " + shadowOf(webView).getLastLoadedUrl());
		Menu menu = shadowOf(activity).getOptionsMenu();
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("Menu: " + menu.getItem(i).getTitle());
		}
	}

}
