/*
 * Backs the dashboard grid: each position gets a row showing a title, an optional subtitle and an
 * icon thumbnail. Titles and subtitles come from string-array resources, and the icons are loaded
 * off the UI thread by an IconImageLoader. getView serves a thumbnail straight from the loader's
 * cache when it can. Otherwise it queues a LoadRequest, makes sure the loader thread is running,
 * and tags the ImageView with its position so a late result for a recycled row is dropped. The
 * caller should call recycle when done and refreshResources after resources change.
 */
package com.mivorio.dev83089.app201997;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public final class DashboardGridAdapter extends BaseAdapter {

	private final Context context;
	protected final LayoutInflater inflater;
	protected int rowLayoutId;
	protected int thumbnailId;
	protected int titleId;
	protected int subtitleId;

	private String [] titles;
	private String [] subtitles;
	private TypedArray iconArray;
	private IconImageLoader imageLoader = null;
	private Bitmap placeholderBitmap = null;
	private int titleColor;
	
	/**
	 * Reads both string arrays and builds the image loader with an LRU-backed cache. If Resources
	 * is null, none of this happens and titles stays null.
	 */
	public DashboardGridAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		rowLayoutId = R.layout.mivorio_dashboard_buttongrid_row;
		thumbnailId = R.id.dashboard_thumbnail;
		titleId = R.id.dashboard_title;
		subtitleId = R.id.dashboard_subtitle;
		Resources res = context.getResources();
		if(res != null) {
			titles = res.getStringArray(R.array.activity_titles);
			subtitles = res.getStringArray(R.array.activity_subtitles);
			imageLoader = new IconImageLoader(new LruDrawableCache(context), context);
			// The early return keeps the theme color. The fixed color below is used only when
			// Resources is null or the color resource is not found.
			try {
				titleColor = res.getColor(R.color.secondary_color);
				return;
			} catch(Resources.NotFoundException notFound) {
			}
		}
		titleColor = 0xFF0084C1;
	}
	
	// deallocate resources
	public final void recycle() {
		if (iconArray != null) {
			iconArray.recycle();
		}
		if(imageLoader != null) {
			imageLoader.recycleIcons();
		}
	}        
	
	/**
	 * Rebuilds the loader's icon TypedArray from the new context's resources. A null context or a
	 * missing loader is ignored.
	 */
	public final void refreshResources(Context context) {
		if(context != null
				&& imageLoader != null) {
			Resources res = context.getResources();
			if(res != null) {
				imageLoader.reloadIcons(res);
			}
		}
	}
	
	@Override
	public final int getCount() {
		// The row count follows the titles array, so the subtitles array must be at least as long,
		// or getView throws when it indexes it.
		return titles.length;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
    public final long getItemId(int position) {
        // The id is the position itself, and it stays tied to that row because the arrays are
        // fixed for the adapter's lifetime.
        return position;
    }

	@Override
	public final boolean hasStableIds() {
		return true;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a row only when no view is recycled, and attaches a holder so later calls skip
		// the findViewById lookups.
		if(convertView == null)
        {
            convertView = inflater.inflate(rowLayoutId, parent, false);
            if(convertView != null)
            {
                DashboardViewHolder dashboardViewHolder = new DashboardViewHolder();
                dashboardViewHolder.titleView = convertView.findViewById(titleId);
                dashboardViewHolder.subtitleView = convertView.findViewById(subtitleId);
                dashboardViewHolder.thumbnailView = convertView.findViewById(thumbnailId);
                convertView.setTag(dashboardViewHolder);
            } // end if
        } // end if
        
        if(convertView != null)
        {
            // get the holder
            DashboardViewHolder dashboardViewHolder = (DashboardViewHolder)convertView.getTag();
            if(dashboardViewHolder != null)
            {
                if(dashboardViewHolder.thumbnailView != null)
                {
                    // load the bitmap of the thumbnail
                    DrawableLoadCallback loadCallback = new TagCheckedDrawableCallback(dashboardViewHolder.thumbnailView, position);
                    // The position tag marks which row this ImageView now serves.
                    // TagCheckedDrawableCallback applies a result only while the tag still equals
                    // its position, so an earlier request's drawable cannot land on a reused view.
                    dashboardViewHolder.thumbnailView.setTag(Integer.valueOf(position));
                    IconImageLoader loader = imageLoader;
                    Drawable drawable = null;
                    // This is a cache-only lookup on the UI thread, and a miss falls through to an
                    // asynchronous load.
                    if(loader.cache.containsDrawable(position))
                    {
                        drawable = loader.cache.getDrawable(position);
                    }
                    if(drawable == null)
                    {
                        // not cached yet: queue a request for the loader thread
                        LoadRequest request = new LoadRequest(loader, (byte) 0);
                        request.position = position;
                        request.callback = loadCallback;
                        loader.pendingRequests.add(request);
                        // A NEW thread is started and a TERMINATED one is replaced with a fresh
                        // thread over the same worker task. A thread that is still running picks
                        // up the new request in its own loop over pendingRequests.
                        if(loader.loaderThread.getState() == Thread.State.NEW)
                        {
                            loader.loaderThread.start();
                        }
                        else if(loader.loaderThread.getState() == Thread.State.TERMINATED)
                        {
                            loader.loaderThread = new Thread(loader.workerTask);
                            loader.loaderThread.start();
                        }
                    }
                    // On a cache hit the tag is cleared, so any pending callback for this view
                    // sees a null tag and does nothing.
                    if(drawable != null)
                    {
                        dashboardViewHolder.thumbnailView.setImageDrawable(drawable);
                        // reset the tag to null to signify that we've retrieved our image
                        dashboardViewHolder.thumbnailView.setTag(null);
                    }
                    else
                    {
                        // set an empty bitmap for now
                        dashboardViewHolder.thumbnailView.setImageBitmap (null);
                    } // end if
                } // end if
                if(dashboardViewHolder.subtitleView != null)
                {
                	String subtitle = subtitles[position];
                	dashboardViewHolder.subtitleView.setText(subtitle);
                	// An empty subtitle hides its view entirely, so the title is not followed by a
                	// blank line. Any other value makes it visible again, which matters for
                	// recycled rows.
                	if(subtitle.equals("")) {
                		dashboardViewHolder.subtitleView.setVisibility(View.GONE);
                	}
                	else{
                		dashboardViewHolder.subtitleView.setVisibility(View.VISIBLE);
                	}
                }
                if(dashboardViewHolder.titleView != null)
                {
                    dashboardViewHolder.titleView.setText(titles[position]);
                }
            } // end if
        } // end if
		
		return convertView;
	}
	
}
