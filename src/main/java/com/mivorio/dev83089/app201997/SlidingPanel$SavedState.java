package com.mivorio.dev83089.app201997;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** Saves the value of the sliding panel. */
class SlidingPanel$SavedState extends View.BaseSavedState {
    int value;

    /**
     * The byte argument only tells this constructor apart from the private one it delegates to.
     */
    SlidingPanel$SavedState(Parcel in, byte unused) {
        this(in);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The int is written after the parent state, so the reading constructor must take it in
        // that same order.
        super.writeToParcel(out, flags);
        out.writeInt(value);
    }

    /**
     * Reads the saved state from a parcel.
     */
    private SlidingPanel$SavedState(Parcel in) {
        super(in);
        value = in.readInt();
    }

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator CREATOR = new SavedStateCreator();
}
