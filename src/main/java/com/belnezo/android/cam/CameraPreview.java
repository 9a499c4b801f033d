/*
 * Shows the live camera picture on a SurfaceView and owns the Camera instance for the life of the
 * surface. The camera is opened in surfaceCreated, sized and started in surfaceChanged, and
 * released in surfaceDestroyed. Every preview frame triggers a redraw that paints a red label in
 * the centre of the view.
 */
package com.belnezo.android.cam;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
	
	SurfaceHolder holder;
	public Camera camera;

	@Override
	public void draw(Canvas canvas) {
		   // draws a "PREVIEW" label in the middle of the surface
		   super.draw(canvas);
		   Paint p = new Paint();
		   p.setColor(Color.RED);
		   canvas.drawText("PREVIEW", canvas.getWidth()/2, canvas.getHeight()/2, p);
	}

	CameraPreview(Context context) {
		super(context);
		holder = this.getHolder();
		holder.addCallback(this) ;
		// Push buffers are the surface type that older Android versions require for camera
		// preview.
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

		Camera.Parameters parameters = camera.getParameters();
		// setParameters throws for a size the camera does not list, so the preview takes the listed
		// size nearest the surface's area.
		Camera.Size previewSize = null;
		for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
			// Keeps the listed size whose pixel count is closest to the surface's; for example, on
			// a 480x800 surface (384000), 800x480 differs by 0 and beats 640x480, which differs by
			// 76800. Ties keep the earlier size, because the comparison is strict.
			if (previewSize == null || Math.abs(size.width * size.height - width * height) < Math.abs(previewSize.width * previewSize.height - width * height)) {
				previewSize = size;
			}
		}
		parameters.setPreviewSize(previewSize.width, previewSize.height);
		camera.setParameters(parameters);
		camera.startPreview();

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Opens the default back-facing camera; surfaceChanged follows this callback and relies on
		// the field being set.
		camera = Camera.open() ;
		
		try {
	    	camera.setPreviewDisplay(holder);
	        // Rotates the preview by 90 degrees for portrait display.
	        camera.setDisplayOrientation(90);
	        camera.setPreviewCallback(new PreviewFrameCallback(this));
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
		

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		camera.stopPreview();
		camera.release();
		// Clearing the field after release keeps the released camera from being used again.
		camera = null;
	}

}
