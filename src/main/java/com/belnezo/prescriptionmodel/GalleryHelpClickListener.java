/*
 * Click handler that opens the PrescriptionHelp screen on top of the gallery, which is not
 * finished, so going back returns to it.
 */
package com.belnezo.prescriptionmodel;

import android.content.Intent;
import android.view.View;

class GalleryHelpClickListener
  implements View.OnClickListener
{
  final GalleryActivity activity;

  GalleryHelpClickListener(GalleryActivity paramGalleryActivity)
  {
    this.activity = paramGalleryActivity;
  }

  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, PrescriptionHelp.class);
    this.activity.startActivity(localIntent);
  }
}
