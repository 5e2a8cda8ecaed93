/*
 * Static lifecycle entry points that the Website screens call from their own callbacks; most
 * forward to FallbackAdManager, onStart only bumps a shared counter, and the back and stop hooks
 * do nothing.
 */
package com.mivorio.dev83089.app201997;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Lifecycle hooks every Website screen calls; they forward to the ad networks of FallbackAdManager.
 */
final class ActivityHooks {

	static void setupContent(Activity activity, LinearLayout contentLayout, ContentMode contentMode) {
		// A new manager loads the next fallback ad into contentLayout before the start is
		// dispatched to the networks for this activity.
		new FallbackAdManager().loadNextFallback(contentLayout);
		FallbackAdManager.dispatchStart(activity);
	}

	static void onResume(Activity activity) {
		FallbackAdManager.dispatchResume(activity);
	}

	static void onPause(Activity activity) {
		FallbackAdManager.dispatchPause(activity);
	}

	static void pauseAds() {
		FallbackAdManager.peekNetworks();
	}

	/**
	 * Resets the fallback, so the next screen scans the networks from the start.
	 */
	static void onDestroy(Activity activity) {
		new FallbackAdManager().resetFallback();
	}

	static void onStart() {
		// Counts every screen start in a shared static; StartupHelper counts creations apart from
		// this.
		++LaunchCounters.sessionCount;
	}

	static void onBackPressed(Activity activity) {
	}

	static void onStop() {
	}
}
