/*
 * Click listener that opens a fixed web address in whatever app handles ACTION_VIEW, through the
 * context it was given.
 */
package com.mivorio.dev83089.app201997;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the maker's link that the about dialog names.
 */
final class MivorioLinkClickListener implements View.OnClickListener {
	private final Context context;

	MivorioLinkClickListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(View view) {
		// Nothing is cached, so each click builds and starts a new intent.
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.mivorio.com/profiles/sampledev")));
	}
}
