/*
 * Click handler that swaps the gallery for the camera screen; finish only schedules the gallery's
 * close, so the later startActivity call still launches CameraActivity.
 */
package com.belnezo.prescriptionmodel;

import android.content.Intent;
import android.view.View;

import com.belnezo.android.cam.CameraActivity;

class GalleryCameraClickListener
  implements View.OnClickListener
{
  final GalleryActivity activity;

  GalleryCameraClickListener(GalleryActivity paramGalleryActivity)
  {
    this.activity = paramGalleryActivity;
  }

  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, CameraActivity.class);
    this.activity.finish();
    this.activity.startActivity(localIntent);
  }
}
