package com.belnezo.prescriptionmodel;

import android.view.View;

/**
 * Help button handler for the name field, holding the FingerPaint whose showNameHelp it calls.
 */
class NameHelpClickListener
  implements View.OnClickListener
{
  final FingerPaint paint;

  NameHelpClickListener(FingerPaint paramFingerPaint)
  {
    this.paint = paramFingerPaint;
  }

  public void onClick(View paramView)
  {
    // Shows the name hint. The clicked view is not used.
    this.paint.showNameHelp();
  }
}
