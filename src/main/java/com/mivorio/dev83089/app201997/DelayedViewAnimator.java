/*
 * Runnable that starts an animation on a view when it runs, as posted with a delay by the banner
 * code.
 */
package com.mivorio.dev83089.app201997;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class DelayedViewAnimator implements Runnable {
	/**
	 * The weak reference keeps a pending post from holding the view. If the view is collected or
	 * set to GONE, the animation is skipped.
	 */
	private final WeakReference<View> viewRef;
	private final Animation animation;
	
	public DelayedViewAnimator(View view, Animation animation) {
		this.viewRef = new WeakReference<View>(view);
		this.animation = animation;
	}
	
	@Override
	public final void run() {
		final View view = viewRef.get();
		if (view != null
				&& animation != null
				&& view.getVisibility() != View.GONE
				) {
			
			view.startAnimation(animation);
		}
	}
}
