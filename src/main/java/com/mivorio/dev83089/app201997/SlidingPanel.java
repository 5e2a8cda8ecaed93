/*
 * A LinearLayout whose constructor reads a duration attribute from the layout and loads the fade
 * animation resource. It also holds an open flag and an animation listener built with this view.
 * The nested SavedState writes one int after the base view state and reads it back in that same
 * order.
 */
package com.mivorio.dev83089.app201997;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class SlidingPanel extends LinearLayout {
    private int duration = 300;
    private boolean isOpen = false;
    private Animation animation = null;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);
        // Reads the duration attribute. 300 is used when the layout does not set it.
        duration = a.getInt(R.styleable.SlidingPanel_duration, 300);
        // The array is recycled only after the duration has been read, and it must not be used
        // after this call.
        a.recycle();
        animation = AnimationUtils.loadAnimation(context, R.anim.fade);
    }

    Animation.AnimationListener animationListener = new AnimationVisibilityListener(this);

    /** Saves the value of the sliding panel. */
    static class SavedState extends View.BaseSavedState {
        int value;

        /**
         * Gives package-level access to the private parcel constructor; the byte is never read.
         */
        SavedState(Parcel in, byte unused) {
            this(in);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // This must stay in step with the private constructor, which reads this int after the
            // base state.
            out.writeInt(value);
        }

        /**
         * Reads the saved state from a parcel.
         */
        private SavedState(Parcel in) {
            super(in);
            value = in.readInt();
        }

        @SuppressWarnings("UnusedDeclaration")
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();
    }
}
