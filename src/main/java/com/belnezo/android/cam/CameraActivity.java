/*
 * Runs the photo-capture screen: it builds a camera preview, then drives capture, retry and save
 * from a single click handler. The Capture/Retry button alternates between taking a picture and
 * restarting the preview. The callbacks passed to takePicture fill the current ImageRecord and
 * enable Save. Save writes that record through PhotoStore and opens the gallery. Back and the back
 * key leave for the gallery without saving.
 */
package com.belnezo.android.cam;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.belnezo.android.model.ImageRecord;
import com.belnezo.android.photodb.PhotoStore;
import com.belnezo.prescriptionmodel.FingerPaint;
import com.belnezo.prescriptionmodel.GalleryActivity;
import com.belnezo.prescriptionmodel.PrescriptionHelp;
import com.belnezo.prescriptionmodel.R;

public class CameraActivity extends Activity implements View.OnClickListener {
	
	Button helpButton,backButton;
    CameraPreview preview ;
    LinearLayout previewLayout ;
	ImageRecord photo; 
	/**
	 * Alternates between 0 and 1: 0 means the next Capture/Retry press takes a picture, and 1
	 * means a shot is held and the press restarts the preview.
	 */
	int captureCount = 0;
	
	//listeners for handling camera events...
		Camera.ShutterCallback shutterCallback = new ShutterListener(this) ;
		/**
		 * takePicture receives shutter, raw and JPEG callbacks in that order; the raw data is
		 * ignored here and only saveCallback keeps the JPEG bytes.
		 */
		Camera.PictureCallback pictureCallback = new NoOpPictureCallback(this) ; 
		Button retryButton;
		Button saveButton;
		Camera.PictureCallback saveCallback = new SavePictureCallback(this) ;
   
	/**
	 * Must run after setContentView, because every findViewById call looks in the inflated layout;
	 * Save starts disabled so it cannot be pressed before an image exists.
	 */
	private void initViews() {
		
		preview = new CameraPreview(this) ;
		retryButton = (Button)findViewById(R.id.btn_cam_retry);
		backButton = (Button)findViewById(R.id.prnt_backButton);
		backButton.setOnClickListener(this);
		
		helpButton = (Button)findViewById(R.id.prnt_helpButton);
		helpButton.setOnClickListener(this);
		saveButton = (Button)findViewById(R.id.btn_cam_save);
		
		previewLayout = (LinearLayout)findViewById(R.id.sv_preview);
		// Adding the preview to the layout creates its surface, and the camera is opened there, so
		// preview.camera is null until that happens.
		previewLayout.addView(preview);
		
		saveButton.setOnClickListener(this);
		saveButton.setEnabled(false);
		
		retryButton.setOnClickListener(this);
	}
	
	/**
	 * Stamps the record with the first entry of FingerPaint.dateList, which must be non-empty, and
	 * with FingerPaint.selectedPatientId before inserting it.
	 */
	private void saveAndExit() {
		photo.setDate(FingerPaint.dateList.get(0));
		photo.setPageId(FingerPaint.selectedPatientId);
		
		new PhotoStore(getApplicationContext()).insertPhoto(photo);
		
		Intent intent = new Intent(CameraActivity.this,GalleryActivity.class);
		// Finishing before starting the gallery takes this screen off the back stack, so returning
		// from the gallery does not come back here.
		CameraActivity.this.finish();
		startActivity(intent);
	}
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(CameraActivity.this,GalleryActivity.class);
		CameraActivity.this.finish();
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		  case R.id.prnt_helpButton :
			  startActivity(new Intent(CameraActivity.this,PrescriptionHelp.class));
			  break;
			  
		  case R.id.prnt_backButton :
		      Intent intent = new Intent(CameraActivity.this,GalleryActivity.class);
		      CameraActivity.this.finish();
			  startActivity(intent);
			  break;
			  
		  case R.id.btn_cam_retry :
			  if( captureCount == 0)
			  {
				  // A fresh record for each shot; saveCallback fills its image and enables Save
				  // later, when the JPEG data arrives after takePicture returns.
				  photo = new ImageRecord(); 
				  preview.camera.takePicture( shutterCallback, pictureCallback, saveCallback) ;  
				  retryButton.setText("Retry");
				  captureCount++;
			  }
			  else {
				  // The camera stops previewing after takePicture, so Retry restarts it and
				  // disables Save until a new JPEG arrives.
				  preview.camera.startPreview();
				  saveButton.setEnabled(false);
				  retryButton.setText("Capture");
				  captureCount = 0;
			  }
			  
			  break;

		  case R.id.btn_cam_save :
		      saveAndExit();
			  break;
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.camera_activity);
		initViews();
	}


}
