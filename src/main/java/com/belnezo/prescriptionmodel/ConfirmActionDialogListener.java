/*
 * Dialog button handler that ignores which button was pressed and its index, and calls openWebsite
 * on the activity.
 */
package com.belnezo.prescriptionmodel;

import android.content.DialogInterface;

class ConfirmActionDialogListener
  implements DialogInterface.OnClickListener
{
  final FingerPaint paint;

  ConfirmActionDialogListener(FingerPaint paramFingerPaint)
  {
    this.paint = paramFingerPaint;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.paint.openWebsite();
  }
}
