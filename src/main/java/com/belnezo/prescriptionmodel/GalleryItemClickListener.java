/*
 * Item click handler that shows the tapped gallery photo large: it decodes the byte array at the
 * clicked position, sized to photoView's current width and height, and puts the result in
 * photoView.
 */
package com.belnezo.prescriptionmodel;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

class GalleryItemClickListener
  implements AdapterView.OnItemClickListener
{
  final GalleryActivity activity;

  GalleryItemClickListener(GalleryActivity paramGalleryActivity)
  {
    this.activity = paramGalleryActivity;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int position, long id)
  {
      byte[] data = ((byte[])this.activity.photoData.get(position));
      Bitmap bitmap = GalleryActivity.decodeSampledBitmap(data, this.activity.photoView.getWidth(), this.activity.photoView.getHeight());
      this.activity.photoView.setImageBitmap(bitmap);
  }
}
