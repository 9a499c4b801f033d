package com.belnezo.prescriptionmodel;

import android.view.View;

class EditClickListener
  implements View.OnClickListener
{
  final FingerPaint paint;

  EditClickListener(FingerPaint paramFingerPaint)
  {
    this.paint = paramFingerPaint;
  }

  public void onClick(View paramView)
  {
    // Turns vertical hints on first, then shows the phone hint.
    FingerPaint.vertHintsEnabled = true;
    this.paint.showPhoneHelp();
  }
}
