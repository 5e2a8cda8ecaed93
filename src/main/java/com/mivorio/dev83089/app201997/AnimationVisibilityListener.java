/*
 * Animation listener that hides its view once the animation has finished, and does nothing at
 * start or on repeat.
 */
package com.mivorio.dev83089.app201997;

import android.view.View;
import android.view.animation.Animation;

/**
 * Sets its view GONE when the animation ends.
 */
final class AnimationVisibilityListener implements Animation.AnimationListener {
	private final View view;

	AnimationVisibilityListener(View view) {
		this.view = view;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Hiding only at the end lets the slide play out in full; GONE also frees the banner's
		// space in the layout.
		view.setVisibility(View.GONE);
	}
}
