/*
 * Spinner listener that stores the chosen position as ageRangeIndex before rerunning the search
 * filter, so the filter sees the new index; clearing the selection changes nothing.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener
  implements AdapterView.OnItemSelectedListener
{
  final FingerPaint paint;

  SpinnerSelectionListener(FingerPaint paramFingerPaint)
  {
    this.paint = paramFingerPaint;
  }

  public void onItemSelected(AdapterView<?> paramAdapterView, View paramView, int position, long id)
  {
    this.paint.ageRangeIndex = position;
    this.paint.applySearchFilter();
  }

  public void onNothingSelected(AdapterView<?> paramAdapterView)
  {
  }
}
