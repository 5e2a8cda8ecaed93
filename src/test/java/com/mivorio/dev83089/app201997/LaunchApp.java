/*
 * Starts whatever activity the manifest names as launcher, without assuming it is the dashboard,
 * but then expects that activity's layout to hold the gridview with title and subtitle rows. It
 * makes no assertions and its output is console text plus a PNG, so it fails only on an exception,
 * such as a missing view or an unwritable target folder.
 */
package com.mivorio.dev83089.app201997;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, as its host does it: resolves the manifest's launcher activity, starts it in
 * Robolectric, prints the dashboard's rows and writes a picture of the window to
 * target/dashboard.png. Run it with: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
		Class<? extends Activity> activityClass =
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(activityClass, main).setup().get();
		System.out.println("Started " + activityClass.getSimpleName());

		GridView grid = (GridView) activity.findViewById(R.id.gridview);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// A null convertView inflates a fresh row, so every position is printed, not just the
			// ones the grid laid out.
			View row = grid.getAdapter().getView(i, null, grid);
			System.out.println("  " + ((TextView) row.findViewById(R.id.dashboard_title)).getText()
					+ " | " + ((TextView) row.findViewById(R.id.dashboard_subtitle)).getText());
		}
		// Sleeping, then idling, gives the icon loader time to post its icons so they appear in
		// the picture; icons slower than 500 ms are missing from it.
		Thread.sleep(500);
		shadowOf(activity.getMainLooper()).idle();

		View window = activity.getWindow().getDecorView();
		// The size comes from the layout done by setup, and a zero width or height would make
		// createBitmap throw. NATIVE graphics mode is what makes draw produce real pixels.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The path is relative to the working directory, so the target folder must already exist.
		// try-with-resources closes the stream even if compress fails.
		try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wrote target/dashboard.png");
	}
}
