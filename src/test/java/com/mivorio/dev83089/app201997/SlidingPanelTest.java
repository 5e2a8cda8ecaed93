/*
 * Checks SlidingPanel built from attribute sets made in code, and its Parcelable SavedState. The
 * first test runs the same layout and hide checks with and without the custom duration attribute,
 * so a missing duration must not break construction. The second reads a hand-written parcel
 * through CREATOR and writes it back out.
 */
package com.mivorio.dev83089.app201997;

import android.app.Activity;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SlidingPanelTest {

	@Test
	public void panelIsBuiltFromAttributesWithOrWithoutItsDurationAndLaysOutItsChildren() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Both sets are vertical; only the first one supplies R.attr.duration.
		AttributeSet[] attributeSets = {
			Robolectric.buildAttributeSet().addAttribute(android.R.attr.orientation, "vertical")
					.addAttribute(R.attr.duration, "500").build(),
			Robolectric.buildAttributeSet().addAttribute(android.R.attr.orientation, "vertical").build()
		};
		for (AttributeSet attrs : attributeSets) {
			SlidingPanel panel = new SlidingPanel(activity, attrs);
			TextView first = new TextView(activity);
			first.setText("first");
			panel.addView(first);
			panel.addView(new TextView(activity));
			// Exact specs of 300 by 600 fix the panel's size, so the stacking check does not
			// depend on any parent.
			panel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
			panel.layout(0, 0, 300, 600);
			// Vertical orientation stacks the second child directly under the first.
			assertEquals(first.getBottom(), panel.getChildAt(1).getTop());

			// its animation listener hides the panel when the slide ends
			panel.animationListener.onAnimationEnd(null);
			assertEquals(View.GONE, panel.getVisibility());
		}
	}

	@Test
	public void savedStateReadThroughCreatorWritesTheSameValueBack() {
		Parcel in = Parcel.obtain();
		// The parcel must start with what BaseSavedState writes for an empty superstate, followed
		// by one int, which CREATOR reads back as value.
		new View.BaseSavedState(AbsSavedState.EMPTY_STATE).writeToParcel(in, 0);
		in.writeInt(42);
		in.setDataPosition(0);
		SlidingPanel.SavedState state = (SlidingPanel.SavedState) SlidingPanel.SavedState.CREATOR.createFromParcel(in);
		assertEquals(42, state.value);

		Parcel out = Parcel.obtain();
		state.writeToParcel(out, 0);
		// Rewinding is needed before reading. writeToParcel must emit the same layout for the copy
		// to read 42 again.
		out.setDataPosition(0);
		SlidingPanel.SavedState copy = (SlidingPanel.SavedState) SlidingPanel.SavedState.CREATOR.createFromParcel(out);
		assertEquals(42, copy.value);
		assertEquals(2, SlidingPanel.SavedState.CREATOR.newArray(2).length);
	}
}
