/*
 * Worker body of the icon loader thread, which drains pendingRequests from the front. For each
 * request it either posts delivery of a cached drawable, or reads the drawable from the icon
 * TypedArray, caches it and posts the result. Every callback runs through the loader's handler,
 * never on this thread. Requests that fail the checks or hit a missing resource are dropped with
 * no callback.
 */
package com.mivorio.dev83089.app201997;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoadTask implements Runnable {
    final IconImageLoader loader;
    
    private IconLoadTask(IconImageLoader loader) {
        this.loader = loader;
    }

    IconLoadTask(IconImageLoader loader, byte unused) {
        this(loader);
    }
    
    @Override
    public final void run() {
        // Each worker thread shares this one task instance, so the lock allows only one of them
        // into the draining loop at a time.
        synchronized(this){
            
            while(loader.pendingRequests.size() > 0) 
            {
                // pop the top request
                LoadRequest request = loader.pendingRequests.remove(0);
                
                if(request != null)
                {
                    // The entry must both be reported present and come back non-null, so a cached
                    // hit posts only delivery and does not reload.
                    if(loader.cache.containsDrawable(request.position)
                            && loader.cache.getDrawable(request.position) != null)
                    {
                        loader.handler.post(new DeliverCachedDrawable(this, request));
                    }
                    else
                    {
                    	
                    	// load the drawable
                		Context context = null;
                		if(loader.contextRef != null) {
                			context = loader.contextRef.get();
                		}
                		TypedArray icons = null;
                		if(loader.iconArrayRef != null) {
                			icons = loader.iconArrayRef.get();
                		}
                		
                		// If the weakly held array has been collected but the context is still
                		// alive, it is rebuilt from the context's resources before loading.
                		if(icons == null
                				&& context != null) {
                			loader.reloadIcons(context.getResources());
                			if(loader.iconArrayRef != null) {
                				icons = loader.iconArrayRef.get();
                			}
                		}
                		// The position must be non-negative, below the fixed upper limit and
                		// inside the array. For example, with 6 icons, position 6 is skipped.
                		if(context != null
                        		&& icons != null
                        		&& request != null
                                && request.position >= 0 && request.position < 0xFFFFFF
                                && request.position < icons.length()) {
                        	try {
                        		Drawable drawable = icons.getDrawable(request.position);
                                // A null drawable is neither cached nor delivered, so the row
                                // keeps its empty image.
                                if (drawable != null) {	                		
                                	// cache the drawable
                                	loader.cache.putDrawable(request.position, drawable);                                
	                                
	                                // deliver the result
	                                loader.handler.post(new DeliverLoadedDrawable(this, request, drawable));
                                }
                        	} catch(Resources.NotFoundException notFound) {
                    			// resource not found; skip this request
                    		}
                        	
                        }
                    } // end else
                } // end if
            } // end while
        } // end synchronized        
    } // end run
}
