/*
 * Calls invalidate on the preview for each frame, so the view's draw, with its label, runs again
 * as frames arrive.
 */
package com.belnezo.android.cam;

import android.hardware.Camera;

class PreviewFrameCallback implements Camera.PreviewCallback{

	final CameraPreview preview ; 
	PreviewFrameCallback(CameraPreview preview){
		this.preview = preview ;
	}
	
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
	    preview.invalidate();
	}
}
