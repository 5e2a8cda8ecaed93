/*
 * Launcher screen that fills a grid from DashboardGridAdapter and opens the matching Website
 * screen on a tap. The grid's position is the only link between an adapter item and a screen
 * class, and the adapter is recycled when the screen is destroyed.
 */
package com.mivorio.dev83089.app201997;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The launcher: a grid of buttons, one per Website screen, in the order of activity_titles.
 */
public class MivorioDashboardActivity extends SherlockActivity implements AdapterView.OnItemClickListener {

	/**
	 * Indexed directly by the clicked grid position, so it must list one class per grid item, in
	 * the adapter's order; position 0 opens Website90248 and position 10 opens Website90270.
	 */
	private static final Class<?>[] SCREENS = {
		Website90248.class, Website90249.class, Website90250.class, Website90251.class,
		Website90256.class, Website90257.class, Website90258.class, Website90259.class,
		Website90260.class, Website90261.class, Website90270.class
	};

	private DashboardGridAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mivorio_dashboard);

		GridView grid = (GridView) findViewById(R.id.gridview);
		adapter = new DashboardGridAdapter(this);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		// Columns are fitted once the grid has been laid out, because its width is only known
		// then.
		grid.getViewTreeObserver().addOnGlobalLayoutListener(new GridColumnsLayoutListener(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		startActivity(new Intent(this, SCREENS[position]));
	}

	@Override
	protected void onDestroy() {
		// The adapter is released before the superclass tears the activity down.
		adapter.recycle();
		super.onDestroy();
	}
}
