/*
 * Tests of single Website screens: state restore, back-key handling, the about dialog, the first
 * ad-banner choice and the lifecycle counters. Each feature uses a different screen class and
 * reaches that screen's webView field directly to drive the ShadowWebView history. The ad and
 * counter tests touch static state in FallbackAdManager and LaunchCounters. They either reset that
 * state first or measure against values read before the run.
 */
package com.mivorio.dev83089.app201997;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebsiteScreenTest {

	private static Intent intent(Class<?> screen) {
		return new Intent(RuntimeEnvironment.getApplication(), screen);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void savedStateIsRestoredWhenNoPageIsRequested() {
		ActivityController<Website90250> first = Robolectric.buildActivity(Website90250.class, intent(Website90250.class)).setup();
		// A second history entry makes the saved WebView state differ from the default page.
		shadowOf(first.get().webView).pushEntryToHistory("file:///android_asset/Website90250/second.html");
		Bundle saved = new Bundle();
		first.saveInstanceState(saved);

		// The intent names no page, so the screen must restore the saved history rather than load
		// index.html; the last loaded URL is then the pushed entry.
		Website90250 restored = Robolectric.buildActivity(Website90250.class, intent(Website90250.class)).setup(saved).get();
		assertEquals("file:///android_asset/Website90250/second.html", shadowOf(restored.webView).getLastLoadedUrl());
	}

	@Test
	public void backGoesBackThroughTheHistoryThenClosesTheScreen() {
		Website90260 activity = Robolectric.buildActivity(Website90260.class, intent(Website90260.class)).setup().get();
		ShadowWebView web = shadowOf(activity.webView);
		web.pushEntryToHistory("file:///android_asset/Website90260/index.html");
		// With two entries the first press can go back; after that there is nothing to go back to,
		// so the second press closes the screen.
		web.pushEntryToHistory("file:///android_asset/Website90260/second.html");

		pressBack(activity);
		assertEquals(1, web.getGoBackInvocations());
		assertFalse(activity.isFinishing());

		pressBack(activity);
		// Still one: the second press must finish the activity instead of calling goBack.
		assertEquals(1, web.getGoBackInvocations());
		assertTrue(activity.isFinishing());
	}

	/**
	 * Sends both DOWN and UP, so the test passes whichever event the screen acts on.
	 */
	private static void pressBack(Website90260 activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void aboutItemOpensTheAboutDialog() {
		Website90248 activity = Robolectric.buildActivity(Website90248.class, intent(Website90248.class)).setup().get();
		// Fires the about item through the window's options panel, as a menu tap would.
		assertTrue(activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.about, 0));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("About Mivorio Dashboard", shadowOf(dialog).getTitle().toString());
		assertEquals("Version 4.0.6", text(dialog.getWindow().getDecorView(), R.id.app_version));
		View about = dialog.getWindow().getDecorView();
		assertEquals("Developed by Sample Studio", text(about, R.id.app_developer));
		assertEquals("Build 4.0.6/296", text(about, R.id.build_version));
		assertEquals("Copyright © 2014", text(about, R.id.copyright));
		assertEquals("This app was made with Mivorio.", text(about, R.id.about_mivorio));
		assertEquals(View.GONE, about.findViewById(R.id.about_separator).getVisibility());
		assertEquals(View.GONE, about.findViewById(R.id.analytics_notice).getVisibility());

		Uri link = Uri.parse("http://www.mivorio.com/profiles/sampledev");
		// The logo and the banner must both open the same link as a VIEW intent.
		for (int id : new int[] {R.id.mivorio_logo, R.id.mivorio_banner}) {
			about.findViewById(id).performClick();
			Intent started = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals(link, started.getData());
		}

		// The dismissal may be posted to the looper, so idling runs it before isShowing is
		// checked.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(activity.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void firstScreenAfterAResetChoosesTheLeadBoltBanner() throws Exception {
		// Resets the fallback choice, so this screen is the first one after a reset whatever
		// earlier tests did.
		new FallbackAdManager().resetFallback();
		Robolectric.buildActivity(Website90261.class, intent(Website90261.class)).setup();
		// The field is not accessible here, so it is read by reflection; get(null) works only
		// because the field is static.
		Field network = FallbackAdManager.class.getDeclaredField("bannerNetwork");
		network.setAccessible(true);
		AdBanner banner = (AdBanner) network.get(null);
		assertTrue(banner.loaded);
		assertTrue(banner.adNetwork instanceof FallbackAdManager);
	}

	@Test
	public void eachGenerationsLifecycleReachesTheHooksAndCountsLaunchesAndSessions() {
		// One screen from each generation, since each may reach the lifecycle hooks in its own
		// way.
		for (Class<? extends android.app.Activity> screen : new Class[] {Website90249.class, Website90258.class, Website90270.class}) {
			// The counters are static and shared, so each pass compares against their values
			// before this screen rather than against zero.
			int launches = LaunchCounters.launchCount;
			int sessions = LaunchCounters.sessionCount;
			ActivityController<? extends android.app.Activity> controller = Robolectric.buildActivity(screen, intent(screen)).setup();
			// One launch but two resumes: setup resumes once and restart().resume() once more, so
			// launches rise by 1 and sessions by 2.
			controller.pause().stop().restart().resume().pause().stop().destroy();
			assertEquals(launches + 1, LaunchCounters.launchCount);
			assertEquals(sessions + 2, LaunchCounters.sessionCount);
		}
	}
}
