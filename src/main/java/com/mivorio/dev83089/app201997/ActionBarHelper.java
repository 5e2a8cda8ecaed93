/*
 * Shared action-bar handling for the Website screens: a screen reads the display options its theme
 * gave the bar, can write them back later, switches the home button to act as up, and sends the
 * about item to dialog 0. Every method is static and keeps no state.
 */
package com.mivorio.dev83089.app201997;

import android.app.Activity;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

/**
 * Action bar set-up and the default options menu shared by the Website screens.
 */
final class ActionBarHelper {

	/**
	 * The display options the screen's action bar has from its theme, 0 when it has no bar.
	 */
	static int resolveActionBarTheme(SherlockActivity activity) {
		ActionBar actionBar = activity.getSupportActionBar();
		return actionBar != null ? actionBar.getDisplayOptions() : 0;
	}

	static void configureHome(ActionBar actionBar, boolean enabled) {
		actionBar.setDisplayHomeAsUpEnabled(enabled);
		actionBar.setHomeButtonEnabled(enabled);
	}

	static void applyTheme(ActionBar actionBar, int displayOptions) {
		// A null bar is skipped, which matches the 0 that resolveActionBarTheme returns for a
		// screen without one.
		if (actionBar != null) {
			actionBar.setDisplayOptions(displayOptions);
		}
	}

	/**
	 * The about item shows dialog 0, which every screen's onCreateDialog builds as the about dialog.
	 */
	static boolean handleOptionsItem(Activity activity, MenuItem item) {
		if (item.getItemId() == R.id.about) {
			activity.showDialog(0);
			return true;
		}
		return false;
	}
}
