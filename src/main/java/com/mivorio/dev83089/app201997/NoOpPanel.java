/*
 * An AdBanner that never displays anything: createView returns null, canShow, show and
 * configureView all return false, and the layout id is 0, so callers that use it get no panel.
 */
package com.mivorio.dev83089.app201997;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpPanel extends AdBanner {
	@Override
	public final View createView(final LayoutInflater inflater) { return null; }

	@Override
	protected final boolean canShow() { return false; }

	@Override
	public final boolean show(final Activity owner, final ViewGroup inactiveView, final ContentMode profile) { return false; }

	@Override
	protected final boolean configureView(final View view) { return false; }

	@Override
	protected final int getLayoutId() { return 0; }

}
