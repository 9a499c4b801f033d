/*
 * Click handler for a date button in the gallery: the button's label text becomes the activity's
 * selectedDate, then updateGallery is called to refresh the gallery for that date.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;
import android.widget.Button;

class GalleryButtonClickListener
  implements View.OnClickListener
{
    final GalleryActivity activity;
    private final Button button;

    GalleryButtonClickListener(GalleryActivity activity, Button button)
        {
          this.activity = activity;
          this.button = button;
        }

  public void onClick(View view)
  {
    activity.selectedDate = button.getText().toString();
    activity.updateGallery();
  }
}
