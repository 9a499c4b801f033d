/*
 * Dialog button handler that finishes the activity it was given, whatever button index is passed.
 */
package com.belnezo.prescriptionmodel;

import android.content.DialogInterface;

class ExitOnClickListener
  implements DialogInterface.OnClickListener
{
  final FingerPaint paint;

  ExitOnClickListener(FingerPaint paramFingerPaint)
  {
    this.paint = paramFingerPaint;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.paint.finish();
  }
}
