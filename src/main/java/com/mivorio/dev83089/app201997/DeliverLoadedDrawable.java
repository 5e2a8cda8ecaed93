/*
 * Runs on the loader's handler to pass a freshly loaded drawable to the request's callback, if the
 * request has one.
 */
package com.mivorio.dev83089.app201997;

import android.graphics.drawable.Drawable;

final class DeliverLoadedDrawable implements Runnable {
    final IconLoadTask worker;
    final LoadRequest request;
    final Drawable drawable;
    
    DeliverLoadedDrawable(IconLoadTask worker, LoadRequest request, Drawable drawable) {
        this.worker = worker;
        this.request = request;
        this.drawable = drawable;
    }
    
    @Override
    public final void run() {
        if(request.callback != null)
            request.callback.onDrawableLoaded(drawable);
    }
}
