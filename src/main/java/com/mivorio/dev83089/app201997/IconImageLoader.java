/*
 * Shared state for asynchronous icon loading: the cache, the queue of pending requests, the worker
 * thread, and a handler for sending results back. The icon TypedArray and the context are held
 * only weakly, and IconLoadTask reloads the array when its reference has cleared.
 */
package com.mivorio.dev83089.app201997;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconImageLoader {
	
	/**
	 * Handler() binds to the looper of the constructing thread, so the loader must be built on the
	 * UI thread for results to be delivered there.
	 */
	final Handler handler = new Handler();
	final IconLoadTask workerTask = new IconLoadTask(this, (byte) 0);
	
	final DrawableCache cache;
	final ArrayList<LoadRequest> pendingRequests;
	WeakReference<Context> contextRef = null;
	WeakReference<TypedArray> iconArrayRef = null;
    private int iconArrayResId = 0;
	 
	/**
	 * Created here but not started; the adapter starts it, or replaces it once it has terminated.
	 */
	Thread loaderThread = new Thread(workerTask);
	 
	IconImageLoader(DrawableCache cache, Context context) {
		this.cache = cache;
		this.pendingRequests = new ArrayList<LoadRequest>();
		iconArrayResId = R.array.activity_icons;
		contextRef = new WeakReference<Context>(context);
		Resources res = context.getResources();
		if(res != null) {
			// The array is held weakly, so it may be collected and must then be obtained again
			// through reloadIcons.
			iconArrayRef = new WeakReference<TypedArray>(res.obtainTypedArray(R.array.activity_icons));
		}
	}
	
	public final void recycleIcons() {
		if(iconArrayRef != null) {
			TypedArray icons = iconArrayRef.get();
			if(icons != null) {
				icons.recycle();
			}
		}
	}
	
    public final void reloadIcons(Resources resources) {
    	recycleIcons();
    	if(resources != null) {
    		iconArrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(iconArrayResId));
    	}
    }
	
}
