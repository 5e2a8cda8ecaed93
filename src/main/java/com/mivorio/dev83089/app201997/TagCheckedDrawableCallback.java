package com.mivorio.dev83089.app201997;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

/**
 * A DrawableLoadCallback implementation that sets the drawable on the associated view
 * only while its tag still matches, then calls setTag(null) on it.
 */
public final class TagCheckedDrawableCallback implements DrawableLoadCallback {
	
	/**
	 * Soft reference, so a pending load does not keep the view alive; a cleared view drops the
	 * result.
	 */
	private final SoftReference<ImageView> viewRef;
	private final int tagId;

	public TagCheckedDrawableCallback(ImageView view, int tagId) {
		this.viewRef = new SoftReference<ImageView>(view);
		this.tagId = tagId;
	}

	@Override
	public final void onDrawableLoaded(Drawable drawable) {
		ImageView view = viewRef.get();
		if(view == null) {
			return;
		}
		
		Object tag = view.getTag();
		
		if(tag == null
				|| !(tag instanceof Integer)) {
			return;
		}
		
		Integer id = (Integer) tag;
		
		// A different Integer means the view was reused for another position, so this stale
		// drawable is dropped.
		if(id.intValue() != tagId) {
			return;
		}
		
		// Cleared first so any later callback for the same id finds no match and cannot overwrite
		// this image.
		view.setTag(null);
		
		view.setImageDrawable(drawable);
	}
	
}
