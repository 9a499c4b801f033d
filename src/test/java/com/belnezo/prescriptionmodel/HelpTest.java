/*
 * Robolectric test that the help buttons on the main screen, gallery, camera and print preview
 * each start the help activity, and that help's close button finishes it. Each screen is built on
 * its own, so no navigation between them is needed.
 */
package com.belnezo.prescriptionmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.belnezo.android.cam.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Job 11: help from each of its buttons, and its close button.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {
	/**
	 * Idles first so a start done in posted work is seen too, then expects the next started
	 * activity to be help.
	 */
	static void opensHelp(Activity from) {
		Screen.idle();
		Intent help = shadowOf(from).getNextStartedActivity();
		assertEquals(PrescriptionHelp.class.getName(), help.getComponent().getClassName());
	}

	@Test
	public void eachHelpButtonOpensHelpAndCloseClosesIt() {
		FingerPaint paint = Screen.open();
		Screen.click(paint, R.id.helpButton);
		opensHelp(paint);

		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
		gallery.findViewById(R.id.gallery_help).performClick();
		opensHelp(gallery);

		CameraActivity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
		camera.findViewById(R.id.prnt_helpButton).performClick();
		opensHelp(camera);

		Print_Preview_Activity preview = Robolectric.buildActivity(Print_Preview_Activity.class).setup().get();
		preview.findViewById(R.id.prnt_helpButton).performClick();
		// The print preview shows a dialog first, and help opens only after its negative button.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		opensHelp(preview);

		PrescriptionHelp help = Robolectric.buildActivity(PrescriptionHelp.class).setup().get();
		help.findViewById(R.id.help_close).performClick();
		assertTrue(help.isFinishing());
	}
}
