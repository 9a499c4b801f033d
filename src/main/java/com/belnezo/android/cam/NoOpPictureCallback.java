/*
 * Raw-picture callback for takePicture that ignores the data it receives and keeps the activity it
 * was built with.
 */
package com.belnezo.android.cam;

import android.hardware.Camera;

class NoOpPictureCallback implements Camera.PictureCallback {

	final CameraActivity activity ;
	
	NoOpPictureCallback(CameraActivity activity){
		this.activity = activity ;
	}
	
	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
	}

}
