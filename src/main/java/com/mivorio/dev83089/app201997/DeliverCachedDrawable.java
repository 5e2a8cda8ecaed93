/*
 * Runs on the loader's handler to hand an already cached drawable to a request's callback.
 */
package com.mivorio.dev83089.app201997;

import android.graphics.drawable.Drawable;

final class DeliverCachedDrawable implements Runnable {
    final IconLoadTask worker;
    final LoadRequest request;
    
    DeliverCachedDrawable(IconLoadTask worker, LoadRequest request) {
        this.worker = worker;
        this.request = request;
    }
    
    @Override
    public final void run() {
        if(request.callback != null) {
            // The drawable is looked up again when the runnable runs, and if it is gone by then,
            // the callback is not called.
            Drawable cachedDrawable = worker.loader.cache.getDrawable(request.position);
            if(cachedDrawable != null) {
                request.callback.onDrawableLoaded(cachedDrawable);
            }
        }
    }
}
