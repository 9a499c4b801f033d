/*
 * Shutter callback for takePicture that does nothing when the shutter fires.
 */
package com.belnezo.android.cam;

import android.hardware.Camera;

class ShutterListener implements Camera.ShutterCallback{
	
	final CameraActivity activity ;
	
	ShutterListener(CameraActivity activity){
		this.activity = activity ;
	}
	@Override
	public void onShutter() {
	}
}
