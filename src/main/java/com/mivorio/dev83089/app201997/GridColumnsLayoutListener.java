/*
 * Sets the dashboard grid to two or three columns once the first layout pass gives it a width.
 */
package com.mivorio.dev83089.app201997;

import android.view.ViewTreeObserver;
import android.widget.GridView;

final class GridColumnsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MivorioDashboardActivity activity;
	
	GridColumnsLayoutListener(MivorioDashboardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onGlobalLayout() {
		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		if (grid != null) {
			ViewTreeObserver vto = grid.getViewTreeObserver();
			// The listener removes itself first, so the column count is set only once. For
			// example, a width of 1080 px gives 3 columns and 720 px gives 2.
			vto.removeGlobalOnLayoutListener(this);
			if(grid.getWidth() > 1000) {
				grid.setNumColumns(3);
			}
			else{
				grid.setNumColumns(2);
			}
		}
	}
}
