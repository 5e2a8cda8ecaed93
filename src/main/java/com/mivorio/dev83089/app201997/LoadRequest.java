/*
 * A single queued icon load: callers set position and callback after construction, and the worker
 * reads both.
 */
package com.mivorio.dev83089.app201997;

final class LoadRequest {
    public int position;
    public DrawableLoadCallback callback;
    
    final IconImageLoader loader;
    
    private LoadRequest(IconImageLoader loader) {
        this.loader = loader;
    }

    LoadRequest(IconImageLoader loader, byte unused) {
        this(loader);
    }
}
