/*
 * Robolectric test that walks the picture flow from a patient's main screen to the gallery, then
 * into the camera. It simulates a capture and a save, and returns to the gallery, where the saved
 * picture is listed under today and shown large. The next helper links the screens: it takes the
 * intent each activity started and builds the target activity from that intent. So each step must
 * have started exactly one activity before next is called. Camera surface and picture callbacks
 * are called by the test itself rather than by a device.
 */
package com.belnezo.android.cam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnezo.android.utils.DateUtils;
import com.belnezo.prescriptionmodel.DrawingTest;
import com.belnezo.prescriptionmodel.FingerPaint;
import com.belnezo.prescriptionmodel.GalleryActivity;
import com.belnezo.prescriptionmodel.R;
import com.belnezo.prescriptionmodel.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.Date;

/**
 * Job 12: the patient's pictures, through the gallery and the camera.
 */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {
	/**
	 * Checks that the activity passed as from started the given class, then builds it from that
	 * same intent so extras arrive as they would in the app. If nothing was started the intent is
	 * null and the check fails.
	 */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void aCapturedPictureIsStoredForThePatientAndShownInTheGallery() {
		FingerPaint paint = DrawingTest.patient();
		Screen.click(paint, R.id.btn_pictures);
		GalleryActivity gallery = next(paint, GalleryActivity.class);
		// A new patient has no dated picture groups yet.
		assertEquals(0, ((LinearLayout) gallery.findViewById(R.id.gallery_dates)).getChildCount());

		gallery.findViewById(R.id.gallery_camera).performClick();
		// Opening the camera finishes the gallery, so the gallery checked later is a fresh
		// instance started by the camera.
		assertTrue(gallery.isFinishing());
		CameraActivity camera = next(gallery, CameraActivity.class);
		// The host's surface appears, and the camera opens on it.
		camera.preview.surfaceCreated(camera.preview.getHolder());
		// A surface of a size the camera does not list takes a preview size that it does.
		camera.preview.surfaceChanged(camera.preview.getHolder(), 0, 1000, 700);
		assertTrue(camera.preview.camera.getParameters().getSupportedPreviewSizes().contains(camera.preview.camera.getParameters().getPreviewSize()));
		// The JPEG arrives after takePicture returns; Save waits for it.
		Camera.PictureCallback jpegCallback = camera.saveCallback;
		// The real callback is kept and another put in its place, so the JPEG reaches the camera
		// screen only when the test hands it to the kept callback below.
		camera.saveCallback = new NoOpPictureCallback(camera);
		camera.findViewById(R.id.btn_cam_retry).performClick();
		assertEquals("Retry", ((Button) camera.findViewById(R.id.btn_cam_retry)).getText().toString());
		assertFalse(camera.findViewById(R.id.btn_cam_save).isEnabled());
		// A solid 640 by 480 frame is compressed at quality 90. Its red channel, 0x33, is checked
		// again on the large photo at the end.
		Bitmap shot = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		shot.eraseColor(0xFF3366CC);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		shot.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		jpegCallback.onPictureTaken(jpeg.toByteArray(), camera.preview.camera);
		assertTrue(camera.findViewById(R.id.btn_cam_save).isEnabled());
		camera.findViewById(R.id.btn_cam_save).performClick();
		assertTrue(camera.isFinishing());

		gallery = next(camera, GalleryActivity.class);
		LinearLayout days = (LinearLayout) gallery.findViewById(R.id.gallery_dates);
		assertEquals(1, days.getChildCount());
		// The day button shows the first 11 characters of the formatted current time, so the test
		// expects the capture and this check to fall on the same day.
		assertEquals(new DateUtils().formatDateTime(new Date()).substring(0, 11), ((Button) days.getChildAt(0)).getText().toString());
		days.getChildAt(0).performClick();
		Gallery strip = (Gallery) gallery.findViewById(R.id.gallery_strip);
		assertEquals(1, strip.getAdapter().getCount());
		// performItemClick with a view built by the strip's own adapter stands for tapping the
		// first thumbnail.
		strip.performItemClick(strip.getAdapter().getView(0, null, strip), 0, 0);
		Bitmap large = ((BitmapDrawable) ((ImageView) gallery.findViewById(R.id.gallery_photo)).getDrawable()).getBitmap();
		assertNotNull(large);
		// JPEG is lossy, so the centre pixel's red may differ from 0x33 by up to 8.
		assertEquals(0x33, android.graphics.Color.red(large.getPixel(large.getWidth() / 2, large.getHeight() / 2)), 8);
	}
}
