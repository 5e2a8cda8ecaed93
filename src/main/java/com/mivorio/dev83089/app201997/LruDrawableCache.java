/*
 * Implements DrawableCache on top of Picasso's LruCache, with entries keyed by the decimal string
 * of the position. Drawables are stored as bitmaps and wrapped in a new BitmapDrawable on each
 * read. The context is held weakly, and reads need it to supply Resources.
 */
package com.mivorio.dev83089.app201997;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {
	
	private final LruCache lruCache;
	private WeakReference<Context> contextRef = null;
	
	public LruDrawableCache(Context context) {
		lruCache = new LruCache(context);
		contextRef = new WeakReference<Context>(context);
	}

	@Override
	public final Drawable getDrawable(int position) {
		// Example: position 3 looks up key "3".
		Bitmap bitmap = lruCache.get(Integer.toString(position));
		
		Context theContext = null;
		Resources res = null;
		if(contextRef != null) {
			theContext = contextRef.get();
			if(theContext != null) {
				res = theContext.getResources();
			}
		}
		
		// A null is returned if the entry is missing or the context has been collected, even when
		// the bitmap is cached.
		if(bitmap != null && res != null) {
			return new BitmapDrawable(res, bitmap);
		}
		return null;
	}

	@Override
	public final void putDrawable(int position, Drawable drawable) {
		// The drawable must not be null, because a non-bitmap drawable is dereferenced for its
		// size.
		Bitmap bitmap = null;
		if( drawable instanceof BitmapDrawable ) {
			bitmap = ((BitmapDrawable)drawable).getBitmap();
		} else {
			// render the drawable into a bitmap of at least 1x1
			int beginningWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
			int beginningHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
		    // A drawable that is not a bitmap is drawn into a new ARGB_8888 bitmap at its
		    // intrinsic size. A dimension of 0 or less, such as -1, becomes 1.
		    bitmap = Bitmap.createBitmap(beginningWidth, beginningHeight, Bitmap.Config.ARGB_8888);
		    Canvas canvas = new Canvas(bitmap);
		    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		    drawable.draw(canvas);
		}
		
		if(bitmap != null) {
			lruCache.set(Integer.toString(position), bitmap);
		}
	}

	@Override
	public final boolean containsDrawable(int position) {
		// Presence is tested by fetching the bitmap, with no separate key lookup.
		Bitmap bitmap = lruCache.get(Integer.toString(position));
		return(bitmap != null);
	} 
	
}
