package com.belnezo.prescriptionmodel;

import android.view.View;

/**
 * Help button handler for the search field, holding the FingerPaint whose showSearchHelp it calls.
 */
class SearchHelpClickListener
  implements View.OnClickListener
{
  final FingerPaint paint;

  SearchHelpClickListener(FingerPaint paramFingerPaint)
  {
    this.paint = paramFingerPaint;
  }

  public void onClick(View paramView)
  {
    // Shows the search hint. The clicked view is not used.
    this.paint.showSearchHelp();
  }
}
