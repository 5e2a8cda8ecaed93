package com.mivorio.dev83089.app201997;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Base for banners. FallbackAdManager sets loaded and adNetwork on the banner it chooses, and the
 * lifecycle hooks default to no-ops.
 */
public abstract class AdBanner {

	boolean loaded = false;
	AdNetwork adNetwork;
	
	/**
	 * Called when the activity starts.
	 * 
	 * @param activity
	 */
	protected void onStart(Activity activity) {
		// override in derived classes 
	}
	
	/**
	 * Called when the activity resumes.
	 * 
	 * @param activity
	 */
	protected void onResume(Activity activity) {
		// override in derived classes 
	}
	
	/**
	 * Called when the activity pauses.
	 * 
	 * @param activity
	 */
	protected void onPause(Activity activity) {
		// override in derived classes 
	}
	
	/**
	 * Checks whether this banner may be shown.
	 * 
	 * @return
	 * <strong>true</strong> if the banner may be shown
	 */
	protected abstract boolean canShow();
	
	/**
	 * Returns the XML layout resource ID for the banner's view.
	 * 
	 * @return
	 * the XML layout resource ID for the banner's view
	 */
	protected abstract int getLayoutId();
	
	/**
	 * Inflates and configures the banner's view.
	 * 
	 * @param inflater
	 * The LayoutInflater instance to use to inflate the banner's view
	 * @return
	 * the banner's view, or <strong>null</strong> if it cannot be shown
	 */
	public View createView(LayoutInflater inflater) {
		
		View theView = null;
		
		int layoutResId = getLayoutId();

		if(canShow() && inflater != null) {
			// Inflated with no parent, so the layout root's layout parameters are not applied; the
			// caller attaches the view.
			theView = inflater.inflate(layoutResId, null);
			if(theView != null) {
				// The result of configureView is not checked here, and the view is returned either
				// way.
				configureView(theView);
			}
		}
		return theView;
	}
	
	/**
	 * Configures the inflated banner view.
	 * 
	 * @param theView View where ad will be show
	 */
	protected abstract boolean configureView(View theView);
	
	/**
	 * Adds the banner view to the given layout and, if enabled, schedules it
	 * to slide out in the given direction.
	 * 
	 * @return
	 * <strong>true</strong> if the banner view was added
	 */
	public boolean show(final Activity activity, final ViewGroup bannerLayout,
			ContentMode contentMode) {
		// Nothing is added when either argument is null or createView returns null; false tells
		// the caller.
		if(activity == null
				|| bannerLayout == null
				) {
			return false;
		}
		
		LayoutInflater inflater = activity.getLayoutInflater();
		View panelView = createView(inflater);
		if(panelView == null) {
			return false;
		}
		
		// The view is added before the switch, so a null contentMode throws NullPointerException
		// after the banner is already in the layout. Modes other than UP and DOWN leave the banner
		// in place.
		bannerLayout.addView(panelView);
		
		// slide the banner out after a delay, in the requested direction
		switch (contentMode) {
		case UP:
			// The slide is scheduled only when AdEligibilityChecker.isEligible returns true for
			// this activity.
			if (AdEligibilityChecker.isEligible(activity)) {
				// new Handler() binds to the calling thread's looper, so show must run on a thread
				// that has one.
				Handler theHandler = new Handler();
				// Moves from 0 to -1 of its own height, fully out above its origin, over 500 ms,
				// starting 20000 ms (20 s) after show.
				final TranslateAnimation delayedAnimAd = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
						0, Animation.RELATIVE_TO_SELF, -1);
				delayedAnimAd.setDuration(500);
				delayedAnimAd.setInterpolator(new AccelerateInterpolator(1.0f));
				delayedAnimAd.setAnimationListener(new AnimationVisibilityListener(
						panelView));
				theHandler.postDelayed(new DelayedViewAnimator(panelView,
						delayedAnimAd), 20000);
			}
			break;
		case DOWN:
			if (AdEligibilityChecker.isEligible(activity)) {
				Handler theHandler = new Handler();
				// Same as UP but ends at +1 of its own height, sliding down out of place.
				final TranslateAnimation delayedAnimAd = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
						Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
						0, Animation.RELATIVE_TO_SELF, 1);
				delayedAnimAd.setDuration(500);
				delayedAnimAd.setInterpolator(new AccelerateInterpolator(1.0f));
				delayedAnimAd.setAnimationListener(new AnimationVisibilityListener(
						panelView));
				theHandler.postDelayed(new DelayedViewAnimator(panelView,
						delayedAnimAd), 20000);
			}
			break;
		}
		
		return true;
	}

}
