package com.mivorio.dev83089.app201997;

import android.graphics.drawable.Drawable;

/**
 * 
 * Callback interface for asynchronous drawable loading.
 */
public interface DrawableLoadCallback {

    /**
     * In the shown delivery runnables this runs on the loader's handler thread and only with a
     * non-null drawable.
     */
    void onDrawableLoaded(Drawable drawable);
	
} // end DrawableLoadCallback
