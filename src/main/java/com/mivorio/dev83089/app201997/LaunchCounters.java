/*
 * Two package-visible static counters shared across the app, which start at zero.
 */
package com.mivorio.dev83089.app201997;

public final class LaunchCounters {
    
	static int sessionCount;
	static int launchCount;

}
