/*
 * Robolectric tests of AdBanner.show, driven by a small subclass whose canShow answer the test
 * picks. Time is moved forward on the main looper to check when a banner leaves the screen for
 * each ContentMode, that a finishing activity keeps its banner, and that refused shows add no
 * view.
 */
package com.mivorio.dev83089.app201997;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

	/** A banner that can show, as a real network's banner would. */
	static final class ShowingBanner extends AdBanner {
		/**
		 * Fixed per instance, so a test can build a banner that always refuses or always accepts.
		 */
		private final boolean showable;

		ShowingBanner(boolean showable) {
			this.showable = showable;
		}

		@Override
		protected boolean canShow() { return showable; }

		/**
		 * A platform layout, so inflating the banner needs no resource from the app.
		 */
		@Override
		protected int getLayoutId() { return android.R.layout.simple_list_item_1; }

		/**
		 * Accepts any view, so only canShow or a null argument can make show return false here.
		 */
		@Override
		protected boolean configureView(View theView) { return true; }
	}

	private Activity activity;
	private LinearLayout layout;

	@Before
	public void setUp() {
		// The activity is built through setup, so it is resumed and not finishing unless a test
		// calls finish.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		layout = new LinearLayout(activity);
		activity.setContentView(layout);
	}

	private void advance(int seconds) {
		// Moves the main looper's clock on and runs the delayed tasks that come due, including the
		// slide-out and its animation end.
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void upAndDownSlideTheBannerOutAfter20SecondsAndNoneLeavesIt() {
		for (ContentMode mode : ContentMode.values()) {
			// The previous mode's banner is cleared first, so child 0 and the count of 1 refer to
			// this round's banner.
			layout.removeAllViews();
			assertTrue(new ShowingBanner(true).show(activity, layout, mode));
			assertEquals(1, layout.getChildCount());
			View banner = layout.getChildAt(0);

			// 19 seconds in, still before the 20-second delay, every mode shows the banner.
			advance(19);
			assertEquals(View.VISIBLE, banner.getVisibility());
			// 3 more seconds, 22 in all, leave 2 seconds for the slide to finish and set GONE;
			// NONE never slides, so it stays VISIBLE.
			advance(3);
			// The mode's name is the failure message, so a failure says which mode broke.
			assertEquals(mode.name(), mode == ContentMode.NONE ? View.VISIBLE : View.GONE, banner.getVisibility());
		}
	}

	@Test
	public void finishingActivityKeepsTheBannerInPlace() {
		// Once isFinishing is true no slide-out is scheduled; 25 seconds is past the 22 at which
		// the other test already sees GONE.
		activity.finish();
		assertTrue(new ShowingBanner(true).show(activity, layout, ContentMode.UP));
		advance(25);
		assertEquals(View.VISIBLE, layout.getChildAt(0).getVisibility());
	}

	@Test
	public void nullArgumentsAndBannersThatCannotShowAddNothing() {
		// Each refused show must return false without adding a child, which the closing count of 0
		// checks across all five calls.
		assertFalse(new ShowingBanner(true).show(null, layout, ContentMode.UP));
		assertFalse(new ShowingBanner(true).show(activity, null, ContentMode.UP));
		assertFalse(new ShowingBanner(false).show(activity, layout, ContentMode.UP));
		// NoOpBanner and NoOpPanel must refuse too, even in a layout where a real banner would
		// show.
		assertFalse(new NoOpBanner().show(activity, layout, ContentMode.UP));
		assertFalse(new NoOpPanel().show(activity, layout, ContentMode.DOWN));
		assertEquals(0, layout.getChildCount());
	}
}
