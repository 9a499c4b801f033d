/*
 * Click handler for a date button: the button's tag is its index into dateList, and after the
 * canvas and its undo and redo stacks are cleared, that date's stored prescription is loaded for
 * the person. The new-date button is enabled only when a bitmap was found, the clicked button is
 * highlighted, and the pending-clear and dirty flags are reset.
 */
package com.belnezo.prescriptionmodel;

import android.graphics.Bitmap;
import android.view.View;

import com.belnezo.android.utils.DateUtils;

import java.util.Date;

class PageSelectListener
  implements View.OnClickListener
{
  final FingerPaint paint;
  private final int personId;
  private final DateUtils formatter;

  PageSelectListener(FingerPaint paramFingerPaint, int personId, DateUtils formatter)
  {
    this.paint = paramFingerPaint;
    this.personId = personId;
    this.formatter = formatter;
  }

  public void onClick(View paramView)
  {
    this.paint.clearCanvas(false);

    this.paint.prescriptionUndo.clear();
    this.paint.prescriptionRedo.clear();

    // A tag of "2" selects dateList.get(2), and the same index is kept in lastIndex.
    FingerPaint.selectedPrescriptionDate = FingerPaint.dateList.get(Integer.parseInt(paramView.getTag().toString()));
    FingerPaint.prescriptionLoaded = false;
    FingerPaint.lastIndex = Integer.parseInt(paramView.getTag().toString());

    Bitmap localBitmap = FingerPaint.prescriptionStore.loadCanvas(FingerPaint.selectedPrescriptionDate, this.personId);

    if (localBitmap != null)
   {
      FingerPaint.drawPrescriptionBitmap(this.paint, localBitmap);
      this.paint.addNewDateButton.setEnabled(true);
      // The bitmap is recycled once drawn, so it must not be used afterwards.
      localBitmap.recycle();
      System.gc();
    }
    else
   {
      this.paint.addNewDateButton.setEnabled(false);
   }
    this.paint.highlightDate(this.paint.dateContainer, paramView);
    this.paint.clearPending = false;

    String currentDate = FingerPaint.dateList.get(0).substring(0, 10);
    Date calendar = new Date();
    String newDate = this.formatter.formatDateTime(calendar).substring(0, 10);
	
    // The result of this comparison is not used.
    if (currentDate.equalsIgnoreCase(newDate))
   {
   }
	
    this.paint.dirtyFlag = false;
  }
}
