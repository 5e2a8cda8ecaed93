/*
 * Runs once per Website screen class and checks which asset URL its WebView loads first. The
 * expected folder is built from the class's simple name, so the test relies on each screen's pages
 * living under a folder of that name.
 */
package com.mivorio.dev83089.app201997;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Every Website screen loads its default page, or the page the navigation extra names unless it leaves the folder. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebsitePageLoadTest {

	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static List<Object[]> screens() {
		return Arrays.asList(new Object[][] {
			{Website90248.class}, {Website90249.class}, {Website90250.class}, {Website90251.class},
			{Website90256.class}, {Website90257.class}, {Website90258.class}, {Website90259.class},
			{Website90260.class}, {Website90261.class}, {Website90270.class}
		});
	}

	private final Class<? extends Activity> screen;

	public WebsitePageLoadTest(Class<? extends Activity> screen) {
		this.screen = screen;
	}

	/**
	 * Each call builds a new activity. getLastLoadedUrl gives the last URL passed to loadUrl
	 * during setup.
	 */
	private String loadedUrl(Intent intent) {
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		return shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadedUrl();
	}

	@Test
	public void loadsTheDefaultPageOrTheNavigationPage() {
		String folder = "file:///android_asset/" + screen.getSimpleName();
		Intent plain = new Intent(RuntimeEnvironment.getApplication(), screen);
		assertEquals(folder + "/index.html", loadedUrl(plain));

		// The extra's value starts with a slash and is appended to the folder unchanged.
		Intent navigation = new Intent(plain).putExtra("com.mivorio.dev83089.app201997.NAVIGATION_PAGE", "/news.html");
		assertEquals(folder + "/news.html", loadedUrl(navigation));

		// A path with ../ that climbs out of the screen's folder must be ignored, with index.html
		// loaded instead. For Website90248 the path would name its own index too, so that run
		// cannot tell the two cases apart.
		Intent escape = new Intent(plain).putExtra("com.mivorio.dev83089.app201997.NAVIGATION_PAGE", "/../Website90248/index.html");
		assertEquals(folder + "/index.html", loadedUrl(escape));
	}
}
