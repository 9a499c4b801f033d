/*
 * Dialog button handler that ignores the button index and finishes the activity, doing exactly
 * what ExitOnClickListener does.
 */
package com.belnezo.prescriptionmodel;

import android.content.DialogInterface;

class FinishOnClickListener
  implements DialogInterface.OnClickListener
{
  final FingerPaint paint;

  FinishOnClickListener(FingerPaint paramFingerPaint)
  {
    this.paint = paramFingerPaint;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.paint.finish();
  }
}
