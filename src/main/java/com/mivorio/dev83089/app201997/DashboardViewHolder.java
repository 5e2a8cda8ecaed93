/*
 * Caches a grid row's child views so getView can skip repeated findViewById lookups.
 */
package com.mivorio.dev83089.app201997;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 
 * View holder for dashboard layout.
 */
final class DashboardViewHolder {
	TextView titleView = null;
	TextView subtitleView = null;
	ImageView thumbnailView = null;
	int position = 0;
}
