/*
 * Stands in for a launcher. It resolves the manifest's launcher activity and opens it, then polls
 * for up to five real seconds for the activity it starts, and opens that one too. After each
 * activity has been set up and the looper idled, the window is drawn into a bitmap and saved as a
 * numbered PNG.
 */
package com.belnezo.prescriptionmodel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The launcher's part, under Robolectric as the app's host: starts the manifest's launcher
 * activity, lets its timer hand over, starts the activity asked for, and writes a PNG of each
 * screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		// Takes the first match; an app with no launcher activity fails here.
		ResolveInfo launcher = context.getPackageManager().queryIntentActivities(intent, 0).get(0);
		intent.setClassName(context, launcher.activityInfo.name);
		Activity splash = open(intent, 0);
		Intent next = null;
		// Polls on real time, sleeping 50 ms between checks. If nothing starts within five
		// seconds, next stays null and open fails.
		for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
			next = shadowOf(splash).getNextStartedActivity();
		}
		open(next, 1);
	}

	static Activity open(Intent intent, int shot) throws Exception {
		// The class is loaded by name from the intent's component and built with the intent, so
		// its extras reach the activity.
		Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		save(screen, shot);
		return screen;
	}

	static void save(Activity screen, int shot) throws Exception {
		View root = screen.getWindow().getDecorView();
		// Sized to the decor view after setup and idling; createBitmap refuses a zero width or
		// height.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		File folder = new File("target/screens");
		folder.mkdirs();
		// Files are named by shot number and the activity's simple class name.
		try (FileOutputStream out = new FileOutputStream(new File(folder, shot + "-" + screen.getClass().getSimpleName() + ".png"))) {
			// PNG is lossless, so Android ignores the quality argument of 100.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
