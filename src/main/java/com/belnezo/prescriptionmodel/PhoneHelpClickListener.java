package com.belnezo.prescriptionmodel;

import android.view.View;

/**
 * Help button handler for the phone field. The flag it sets is static, so every FingerPaint shares
 * it, and it is not cleared here.
 */
class PhoneHelpClickListener
  implements View.OnClickListener
{
  final FingerPaint paint;

  PhoneHelpClickListener(FingerPaint paramFingerPaint)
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
