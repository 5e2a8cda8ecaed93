/*
 * Counts screen creations in a shared static counter.
 */
package com.mivorio.dev83089.app201997;

import android.app.Activity;

/**
 * Called at the end of every screen's onCreate.
 */
final class StartupHelper {
	static void onActivityCreated(Activity activity) {
		++LaunchCounters.launchCount;
	}
}
