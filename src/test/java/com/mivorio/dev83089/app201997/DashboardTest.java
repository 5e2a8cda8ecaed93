/*
 * Robolectric tests of the launcher dashboard. Most tests start with launch, which fills the
 * dashboard and grid fields that every later helper and assertion reads. Row contents are checked
 * only after awaitIcons lets the icon loader post its results to the main looper. Taps are checked
 * against the order of SCREENS. The last two tests drive TagCheckedDrawableCallback and
 * IconImageLoader directly, to pin down how stale callbacks and out-of-range positions are
 * handled.
 */
package com.mivorio.dev83089.app201997;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

	/**
	 * Website screens in grid order: index i is the screen that tapping item i must start, so the
	 * eleven entries line up with the eleven titles asserted below.
	 */
	private static final Class<?>[] SCREENS = {
		Website90248.class, Website90249.class, Website90250.class, Website90251.class,
		Website90256.class, Website90257.class, Website90258.class, Website90259.class,
		Website90260.class, Website90261.class, Website90270.class
	};

	private MivorioDashboardActivity dashboard;
	private GridView grid;

	/**
	 * Fails first if the manifest's launcher is not the dashboard, so later failures are never
	 * about a different start activity. setup() runs the lifecycle through resume and visible, so
	 * the grid has laid-out child rows when this returns.
	 */
	private void launch() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		String launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(main, 0).activityInfo.name;
		assertEquals(MivorioDashboardActivity.class.getName(), launcher);
		dashboard = Robolectric.buildActivity(MivorioDashboardActivity.class, main).setup().get();
		grid = (GridView) dashboard.findViewById(R.id.gridview);
	}

	/** Waits for the loader thread to post every visible row's icon, then runs the posts. */
	private void awaitIcons() throws InterruptedException {
		// Polls up to 100 times at 20 ms, about two seconds in all. It then returns quietly even
		// if an icon is still missing, leaving that case to the callers' own assertions.
		for (int tries = 0; tries < 100; tries++) {
			Thread.sleep(20);
			// Results the loader posts to the main looper run only when the looper is idled here,
			// so sleeping alone would never set the icons.
			shadowOf(dashboard.getMainLooper()).idle();
			boolean done = true;
			for (int i = 0; i < grid.getChildCount(); i++) {
				// Only rows currently laid out as grid children are awaited; positions outside
				// them are not checked.
				done &= ((ImageView) grid.getChildAt(i).findViewById(R.id.dashboard_thumbnail)).getDrawable() != null;
			}
			if (done) {
				return;
			}
		}
	}

	@Test
	public void launcherOpensTheDashboardWithItsGridFilled() {
		launch();
		String[] titles = dashboard.getResources().getStringArray(R.array.activity_titles);
		// Eleven titles, matching the eleven SCREENS, with one adapter item per title.
		assertEquals(11, titles.length);
		assertEquals(titles.length, grid.getAdapter().getCount());
		assertTrue(grid.getChildCount() > 0);
	}

	@Test
	public void rowsShowTitlesSubtitlesAndIconsLoadedOnTheLoaderThread() throws Exception {
		launch();
		String[] titles = dashboard.getResources().getStringArray(R.array.activity_titles);
		String[] subtitles = dashboard.getResources().getStringArray(R.array.activity_subtitles);
		awaitIcons();
		for (int i = 0; i < grid.getChildCount(); i++) {
			View row = grid.getChildAt(i);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.dashboard_title)).getText().toString());
			TextView subtitle = (TextView) row.findViewById(R.id.dashboard_subtitle);
			assertEquals(subtitles[i], subtitle.getText().toString());
			assertEquals(View.VISIBLE, subtitle.getVisibility());
			ImageView icon = (ImageView) row.findViewById(R.id.dashboard_thumbnail);
			assertNotNull("icon " + i, icon.getDrawable());
			// The tag is cleared once the icon is set, so a drawable with a null tag means the
			// callback matched this row.
			assertNull(icon.getTag());
		}
		// the last entry has an empty subtitle, which the row hides
		View last = grid.getAdapter().getView(10, null, grid);
		assertEquals(View.GONE, last.findViewById(R.id.dashboard_subtitle).getVisibility());

		// a row built later for a cached position takes the icon at once, without the loader
		ImageView cached = (ImageView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.dashboard_thumbnail);
		// No sleep or idle runs between getView and this check, so a non-null drawable here can
		// only come from the cache that awaitIcons filled.
		assertNotNull(cached.getDrawable());
		assertNull(cached.getTag());
	}

	@Test
	public void gridHasTwoColumnsWhenNarrow() {
		launch();
		// The default screen keeps the grid at most 1000 px wide, which is what the two-column
		// choice depends on.
		assertTrue(grid.getWidth() <= 1000);
		assertEquals(2, grid.getNumColumns());
	}

	@Test
	@Config(qualifiers = "w1100dp-h800dp")
	public void gridHasThreeColumnsWhenWiderThan1000PxAndSetsThemOnce() {
		launch();
		// The w1100dp qualifier makes the grid wider than 1000 px, so three columns are chosen.
		assertTrue(grid.getWidth() > 1000);
		assertEquals(3, grid.getNumColumns());

		// Forcing one column and laying out again checks that the width rule is applied only once:
		// a later layout pass must not reset the count to three.
		grid.setNumColumns(1);
		grid.requestLayout();
		shadowOf(dashboard.getMainLooper()).idle();
		assertEquals(1, grid.getNumColumns());
	}

	@Test
	public void tappingButtonIOpensTheIthWebsiteScreen() {
		launch();
		for (int i = 0; i < SCREENS.length; i++) {
			// A null view works only while the click listener picks the screen from the position
			// alone; the id passed equals the position.
			grid.performItemClick(null, i, i);
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// launch from its own tap.
			Intent started = shadowOf(dashboard).getNextStartedActivity();
			assertEquals(SCREENS[i].getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void staleCallbackWhoseTagNoLongerMatchesIsDropped() {
		// Needs no launch: the callback works with just an ImageView and an expected tag.
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		Drawable icon = new ColorDrawable(0xFF00FF00);
		view.setTag(Integer.valueOf(5));
		// Expected tag 3 against the view's tag 5 means a stale load, so neither the drawable nor
		// the tag may change.
		new TagCheckedDrawableCallback(view, 3).onDrawableLoaded(icon);
		assertNull(view.getDrawable());
		assertEquals(Integer.valueOf(5), view.getTag());

		// With a matching tag of 5, the drawable is set and the tag is cleared.
		new TagCheckedDrawableCallback(view, 5).onDrawableLoaded(icon);
		assertSame(icon, view.getDrawable());
		assertNull(view.getTag());
	}

	@Test
	public void outOfRangePositionGetsNoCallbackAndNothingCached() {
		launch();
		// workerTask is run below on the test thread, so this request is processed synchronously
		// instead of on the loader's thread.
		IconImageLoader loader = new IconImageLoader(new LruDrawableCache(dashboard), dashboard);
		final boolean[] called = {false};
		LoadRequest request = new LoadRequest(loader, (byte) 0);
		// Position 40 is past the 11 entries, so the worker must skip it: no callback and nothing
		// cached, yet the request is still removed from the queue.
		request.position = 40;
		request.callback = drawable -> called[0] = true;
		loader.pendingRequests.add(request);
		loader.workerTask.run();
		// Idling lets any callback the worker posted to the main looper run before the called flag
		// is checked.
		shadowOf(dashboard.getMainLooper()).idle();
		assertFalse(called[0]);
		assertFalse(loader.cache.containsDrawable(40));
		assertTrue(loader.pendingRequests.isEmpty());
	}
}
