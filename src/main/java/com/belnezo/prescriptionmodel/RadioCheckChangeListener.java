/*
 * Radio group listener that reruns the activity's search filter whenever the checked button
 * changes, ignoring which button it is.
 */
package com.belnezo.prescriptionmodel;

import android.widget.RadioGroup;

class RadioCheckChangeListener
  implements RadioGroup.OnCheckedChangeListener
{
  final FingerPaint paint;

  RadioCheckChangeListener(FingerPaint paramFingerPaint)
  {
    this.paint = paramFingerPaint;
  }

  public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt)
  {
    this.paint.applySearchFilter();
  }
}
