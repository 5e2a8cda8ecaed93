/*
 * Decides from the activity's state alone whether a shown banner may later slide out.
 */
package com.mivorio.dev83089.app201997;

import android.app.Activity;

final class AdEligibilityChecker {

	/**
	 * Whether a banner's slide-out may be scheduled: only while the activity is not finishing.
	 */
	static boolean isEligible(Activity activity) {
		return !activity.isFinishing();
	}
}
