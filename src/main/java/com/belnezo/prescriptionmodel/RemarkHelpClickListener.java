package com.belnezo.prescriptionmodel;

import android.view.View;

/**
 * Help button handler for the remark field, holding the FingerPaint whose showRemarkHelp it calls.
 */
class RemarkHelpClickListener
  implements View.OnClickListener
{
  final FingerPaint paint;

  RemarkHelpClickListener(FingerPaint paramFingerPaint)
  {
    this.paint = paramFingerPaint;
  }

  public void onClick(View paramView)
  {
    // Shows the remark hint. The clicked view is not used.
    this.paint.showRemarkHelp();
  }
}
