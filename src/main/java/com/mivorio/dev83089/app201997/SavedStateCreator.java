/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState when the framework restores saved view
 * state.
 */
package com.mivorio.dev83089.app201997;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads a SlidingPanel.SavedState back from a parcel. */
final class SavedStateCreator implements Parcelable.Creator<SlidingPanel.SavedState> {

	@Override
	public final SlidingPanel.SavedState createFromParcel(Parcel in) {
		// Reading is left to SavedState's (Parcel, byte) constructor.
		return new SlidingPanel.SavedState(in, (byte) 0);
	}

	@Override
	public final SlidingPanel.SavedState[] newArray(int size) {
		// newArray only sizes the array; the framework fills it.
		return new SlidingPanel.SavedState[size];
	}
}
