package com.mivorio.dev83089.app201997;

import android.graphics.drawable.Drawable;

/**
 * Interface that represents a cache of drawables.
 */
public interface DrawableCache{
	
	Drawable getDrawable(int position);
	
    void putDrawable(int position, Drawable drawable);

	/**
	 * Takes the same int key as getDrawable and putDrawable.
	 */
	boolean containsDrawable(int id);  
	
} // end DrawableCache
