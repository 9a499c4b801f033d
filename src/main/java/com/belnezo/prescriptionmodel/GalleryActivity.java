/*
 * onCreate binds the strip and three buttons to their listeners, adds one day button for each date
 * PhotoStore lists for the selected patient, and loads the first day. updateGallery is the reload
 * step shared with the listener classes: it fetches photos for selectedDate, rebuilds the strip's
 * adapter and blanks the large view. decodeSampledBitmap turns stored image bytes into a reduced
 * Bitmap.
 */
package com.belnezo.prescriptionmodel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnezo.android.photodb.PhotoStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The selected patient's photos: a button for each day they were taken on, that day's photos in a
 * strip, and the tapped one large.
 */
public class GalleryActivity extends Activity {
	/**
	 * Starts empty and is replaced by each updateGallery.
	 */
	List photoData = new ArrayList();
	ImageView photoView;
	String selectedDate;
	Gallery gallery;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		photoView = (ImageView) findViewById(R.id.gallery_photo);
		gallery = (Gallery) findViewById(R.id.gallery_strip);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		findViewById(R.id.gallery_camera).setOnClickListener(new GalleryCameraClickListener(this));
		findViewById(R.id.gallery_close).setOnClickListener(new GalleryCloseClickListener(this));
		findViewById(R.id.gallery_help).setOnClickListener(new GalleryHelpClickListener(this));
		LinearLayout days = (LinearLayout) findViewById(R.id.gallery_dates);
		for (Object date : new PhotoStore(getApplicationContext()).getDates(FingerPaint.selectedPatientId)) {
			// The day part, which getPhotos matches as a prefix.
			Button day = new Button(this);
			// Every date string must have at least 11 characters, or substring throws.
			day.setText(((String) date).substring(0, 11));
			day.setOnClickListener(new GalleryButtonClickListener(this, day));
			days.addView(day);
			// Only the first button sets it, so the first listed day is the one that opens.
			if (selectedDate == null) {
				selectedDate = day.getText().toString();
			}
		}
		// With no dates nothing is queried and the strip stays empty.
		if (selectedDate != null) {
			updateGallery();
		}
	}

	void updateGallery() {
		photoData = new PhotoStore(getApplicationContext()).getPhotos(selectedDate, FingerPaint.selectedPatientId);
		gallery.setAdapter(new GalleryImageAdapter(this, this));
		photoView.setImageBitmap(null);
	}

	/**
	 * Decodes at the largest power-of-two reduction that still covers the requested size.
	 */
	static Bitmap decodeSampledBitmap(byte[] data, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		options.inSampleSize = 1;
		// The size doubles while halving again still keeps both sides at or above the request. For
		// a 2000x1500 image asked at 400x300, 1 becomes 2 (1000x750) and then 4 (500x375); 8
		// stops, since 250 < 400. The max with 1 ends the loop for zero or negative requests.
		while (options.outWidth / (options.inSampleSize * 2) >= Math.max(width, 1)
				&& options.outHeight / (options.inSampleSize * 2) >= Math.max(height, 1)) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}
}
