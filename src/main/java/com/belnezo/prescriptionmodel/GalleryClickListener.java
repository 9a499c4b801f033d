/*
 * Opens GalleryActivity from the FingerPaint screen when the attached view is clicked.
 */
package com.belnezo.prescriptionmodel;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class GalleryClickListener implements OnClickListener {
	final FingerPaint paint;

	GalleryClickListener(FingerPaint parent) {
		paint = parent;
	}

	@Override
	public void onClick(View v) {
		// The parent activity serves as the intent's context, so the gallery is launched on top of
		// FingerPaint.
		Intent goToGallery = new Intent(paint,GalleryActivity.class);
		paint.startActivity(goToGallery);
	}

}
