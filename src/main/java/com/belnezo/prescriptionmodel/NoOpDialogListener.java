/*
 * Dialog button handler that does nothing, so pressing the button only closes the dialog, as
 * Android dialog buttons do by default.
 */
package com.belnezo.prescriptionmodel;

import android.content.DialogInterface;

class NoOpDialogListener
  implements DialogInterface.OnClickListener
{
  final FingerPaint paint;

  NoOpDialogListener(FingerPaint paramFingerPaint)
  {
    this.paint = paramFingerPaint;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
