package com.belnezo.prescriptionmodel;

import android.view.View;

class DateDeleteClickListener
  implements View.OnClickListener
{
  final FingerPaint paint;
  private final int personId;

  DateDeleteClickListener(FingerPaint paramFingerPaint, int paramInt)
  {
    this.paint = paramFingerPaint;
    this.personId = paramInt;
  }

  public void onClick(View paramView)
  {
    // Tag 0 reads entry 0. Other tags are halved, so tags 4 and 5 both read entry 2.
    String selectedDate = Integer.parseInt(paramView.getTag().toString()) == 0 ? 
		(String)FingerPaint.dateList.get(Integer.parseInt(paramView.getTag().toString())) : (String)FingerPaint.dateList.get(Integer.parseInt(paramView.getTag().toString()) / 2);
    // The first date is never offered for deletion.
    if (!selectedDate.equalsIgnoreCase((String)FingerPaint.dateList.get(0)))
   {
      this.paint.confirmDeleteDate(paramView, this.personId, selectedDate);
   }
  }
}
