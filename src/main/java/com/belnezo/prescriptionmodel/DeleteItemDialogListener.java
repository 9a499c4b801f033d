/*
 * Confirmation handler that removes one saved prescription date: it hides that date's two views in
 * dateContainer, deletes the stored canvas for the date and person, then selects the first entry
 * of dateList and draws its stored bitmap, or clears the canvas when none is stored, and finally
 * recounts the visible dates.
 */
package com.belnezo.prescriptionmodel;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

class DeleteItemDialogListener
  implements DialogInterface.OnClickListener
{
  final FingerPaint paint;
  private final String pageKey;
  private final int personId;
  private final View itemView;

  DeleteItemDialogListener(FingerPaint paramFingerPaint, View itemView, String date, int personId)
  {
    this.paint = paramFingerPaint;
    this.itemView = itemView;
    this.pageKey = date;
    this.personId = personId;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Each date uses two children of dateContainer, at tag and tag+1. Tag 4 hides children 4 and
    // 5.
    this.paint.dateContainer.getChildAt(Integer.parseInt(this.itemView.getTag().toString()) + 1).setVisibility(View.GONE);

    this.paint.dateContainer.getChildAt(Integer.parseInt(this.itemView.getTag().toString())).setVisibility(View.GONE);

    FingerPaint.prescriptionStore.deleteCanvas(this.pageKey, this.personId);

    // With an empty dateList nothing is loaded and only the visible-date count is refreshed.
    if (FingerPaint.dateList.size() >= 1)
    {
      FingerPaint.selectedPrescriptionDate = FingerPaint.dateList.get(0);
      FingerPaint.prescriptionLoaded = false;
      Bitmap localBitmap = FingerPaint.prescriptionStore.loadCanvas(FingerPaint.selectedPrescriptionDate, this.personId);

      if (localBitmap != null)
      {
        FingerPaint.drawPrescriptionBitmap(this.paint, localBitmap);
        // The bitmap is recycled once drawn, so it must not be used after this point.
        localBitmap.recycle();
        System.gc();
      }
      else
     {
        this.paint.clearCanvas(false);
     }
    }
    this.paint.countVisibleDates();
  }
}
