package com.belnezo.prescriptionmodel;

import android.view.View;

class ActionOneClickListener
  implements View.OnClickListener
{
  final FingerPaint paint;

  ActionOneClickListener(FingerPaint paramFingerPaint)
  {
    this.paint = paramFingerPaint;
  }

  public void onClick(View paramView)
  {
    // Shows the name hint. The clicked view is not used.
    this.paint.showNameHelp();
  }
}
