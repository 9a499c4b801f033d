package com.belnezo.prescriptionmodel;

import android.view.View;

/**
 * Note-page handler that moves one date back. The page on screen is cleared with
 * clearCanvas(false) before the move. restoreNoteCanvas then loads the date at the new index and
 * noteCanvas redraws its strokes, so selectedDateIndex must stay within dateList.
 */
class FingerPaintPreviousPageListener
  implements View.OnClickListener
{
  final FingerPaint paint;

  FingerPaintPreviousPageListener(FingerPaint paramFingerPaint)
  {
    this.paint = paramFingerPaint;
  }

  public void onClick(View paramView)
  {
    // Steps back to the previous date in dateList. Does nothing at index 0.
    if (this.paint.selectedDateIndex > 0)
   {
      // The current page is saved before the index moves.
      this.paint.saveCanvas();
      this.paint.clearCanvas(false);
      this.paint.selectedDateIndex = this.paint.selectedDateIndex - 1;
      FingerPaint.selectedNoteDate = FingerPaint.dateList.get(this.paint.selectedDateIndex);
      FingerPaint.noteCanvasLoaded = false;
      FingerPaint.restoreNoteCanvas();
      FingerPaint.noteCanvasLoaded = false;
      FingerPaint.noteCanvas.redrawStrokes();
    }
  }
}
