/*
 * Dialog button handler that ignores the button index and dismisses the activity's alertDialog
 * field rather than the dialog it receives.
 */
package com.belnezo.prescriptionmodel;

import android.content.DialogInterface;

class DismissDialogListener
  implements DialogInterface.OnClickListener
{
  final FingerPaint paint;

  DismissDialogListener(FingerPaint paramFingerPaint)
  {
    this.paint = paramFingerPaint;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.paint.alertDialog.dismiss();
  }
}
