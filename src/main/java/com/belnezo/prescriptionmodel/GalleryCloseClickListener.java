/*
 * Click handler that closes the gallery by finishing its activity, whatever view was clicked.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;

class GalleryCloseClickListener
  implements View.OnClickListener
{
  final GalleryActivity activity;

  GalleryCloseClickListener(GalleryActivity paramGalleryActivity)
  {
    this.activity = paramGalleryActivity;
  }

  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
