package com.belnezo.prescriptionmodel;

import android.view.View;

class ActionThreeClickListener
  implements View.OnClickListener
{
  final FingerPaint paint;

  ActionThreeClickListener(FingerPaint paramFingerPaint)
  {
    this.paint = paramFingerPaint;
  }

  public void onClick(View paramView)
  {
    // Shows the search hint. The clicked view is not used.
    this.paint.showSearchHelp();
  }
}
