package com.belnezo.android.cam;

import android.hardware.Camera;

/**
 * JPEG callback that stores the bytes in activity.photo, which must be set before takePicture, and
 * then enables Save.
 */
class SavePictureCallback implements Camera.PictureCallback{
	
	final CameraActivity activity ;
	SavePictureCallback(CameraActivity activity){
		this.activity = activity ;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
        activity.photo.setImage(data);
        activity.saveButton.setEnabled(true);
	}
	

}
