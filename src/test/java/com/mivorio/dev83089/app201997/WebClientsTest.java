/*
 * Runs over three Website screens, each paired with a lambda that casts to that class to set its
 * geolocationEnabled field. Each test builds the screen and reaches its WebViewClient,
 * DownloadListener or WebChromeClient through Robolectric's ShadowWebView. It then calls those
 * callbacks by hand, as a loading page or the user would.
 */
package com.mivorio.dev83089.app201997;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clients each screen sets on its WebView, one screen of each generation. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class WebClientsTest {

	/**
	 * The name pattern {0} labels each run with its screen class.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static List<Object[]> screens() {
		return Arrays.asList(new Object[][] {
			{Website90248.class, (Consumer<Activity>) a -> ((Website90248) a).geolocationEnabled = true},
			{Website90256.class, (Consumer<Activity>) a -> ((Website90256) a).geolocationEnabled = true},
			{Website90261.class, (Consumer<Activity>) a -> ((Website90261) a).geolocationEnabled = true}
		});
	}

	private final Class<? extends Activity> screen;
	private final Consumer<Activity> enableGeolocation;

	public WebClientsTest(Class<? extends Activity> screen, Consumer<Activity> enableGeolocation) {
		this.screen = screen;
		this.enableGeolocation = enableGeolocation;
	}

	/**
	 * Only builds the controller; each test chooses how far through the lifecycle to drive it.
	 */
	private ActivityController<? extends Activity> build() {
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	private static ShadowWebView web(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webView1));
	}

	/**
	 * Searches the whole tree depth first and counts only ProgressBars for which isShown is true,
	 * which needs the bar and every ancestor to be visible; a hidden bar adds 0.
	 */
	private static int progressBars(View view) {
		int count = view instanceof ProgressBar && view.isShown() ? 1 : 0;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				count += progressBars(((ViewGroup) view).getChildAt(i));
			}
		}
		return count;
	}

	@Test
	public void loadStartedBeforeTheMenuShowsProgressOnRefreshAndRefreshReloads() {
		// Only create runs before the page start, so the load begins before any options menu
		// exists; the progress indicator must still appear once the screen is resumed.
		ActivityController<? extends Activity> controller = build().create();
		Activity activity = controller.get();
		WebView webView = (WebView) activity.findViewById(R.id.webView1);
		// Calls the client directly, because Robolectric loads no real page.
		web(activity).getWebViewClient().onPageStarted(webView, "file:///android_asset/page.html", null);

		controller.start().postCreate(null).resume().visible();
		// Idling runs anything the lifecycle calls posted before the bars are counted.
		shadowOf(activity.getMainLooper()).idle();
		View decor = activity.getWindow().getDecorView();
		// Exactly one shown ProgressBar in the whole window while the page is loading.
		assertEquals(1, progressBars(decor));

		web(activity).getWebViewClient().onPageFinished(webView, "file:///android_asset/page.html");
		shadowOf(activity.getMainLooper()).idle();
		assertEquals(0, progressBars(decor));

		// Fires the refresh item as if it were chosen from the options menu; true means a handler
		// consumed it.
		assertTrue(activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.refresh, 0));
		// ShadowWebView counts reload calls, so one refresh must give exactly one reload.
		assertEquals(1, web(activity).getReloadInvocations());
	}

	@Test
	public void downloadUrlIsHandedOnAsActionView() {
		Activity activity = build().setup().get();
		// The agent, disposition, type and length are arbitrary; only the URL is checked.
		web(activity).getDownloadListener().onDownloadStart("http://example.com/file.pdf", "agent", "", "application/pdf", 10);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("http://example.com/file.pdf"), started.getData());
	}

	@Test
	public void geolocationPromptIsAnsweredWithTheScreensFlag() {
		Activity activity = build().setup().get();
		boolean[] answer = new boolean[2];
		// The array lets the lambda report its answer; the callback runs inside the prompt call.
		web(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("file://", (origin, allow, retain) -> {
			answer[0] = allow;
			answer[1] = retain;
		});
		// The flag is off by default, so the prompt is answered with allow set to false.
		assertFalse(answer[0]);

		enableGeolocation.accept(activity);
		// Only allow is recorded this time; answer[1] keeps the retain value from the first
		// prompt.
		web(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("file://", (origin, allow, retain) -> answer[0] = allow);
		assertTrue(answer[0]);
		// This retain value came from the first prompt, so it shows that call did not ask to
		// remember the answer.
		assertFalse(answer[1]);
	}
}
