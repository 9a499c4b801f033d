package com.belnezo.prescriptionmodel;

import android.view.View;

/**
 * Delete handler for one patient's date buttons, holding the personId that it passes to
 * confirmDeleteDate. The clicked view's tag must parse as an integer whose halved value indexes
 * dateList. Nothing happens when the chosen date matches the first entry, ignoring case.
 */
class DateDeleteClickListener
  implements View.OnClickListener
{
  final FingerPaint paint;
  private final int personId;

  DateDeleteClickListener(FingerPaint paramFingerPaint, int personId)
  {
    this.paint = paramFingerPaint;
    this.personId = personId;
  }

  public void onClick(View paramView)
  {
    // Tag 0 reads entry 0. Other tags are halved, so tags 4 and 5 both read entry 2.
    String selectedDate = Integer.parseInt(paramView.getTag().toString()) == 0 ? 
		FingerPaint.dateList.get(Integer.parseInt(paramView.getTag().toString())) : FingerPaint.dateList.get(Integer.parseInt(paramView.getTag().toString()) / 2);
    // The first date is never offered for deletion.
    if (!selectedDate.equalsIgnoreCase(FingerPaint.dateList.get(0)))
   {
      this.paint.confirmDeleteDate(paramView, this.personId, selectedDate);
   }
  }
}
