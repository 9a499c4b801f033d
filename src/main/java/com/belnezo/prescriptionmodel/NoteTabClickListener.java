/*
 * Click handler that leaves note mode for the prescription view: it saves the canvas, closes the
 * note drawer, restores the note tab image, clears noteMode, resets counter, reloads the selected
 * patient's dates and redraws the prescription strokes.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;

class NoteTabClickListener
  implements View.OnClickListener
{
  final FingerPaint paint;

  NoteTabClickListener(FingerPaint paramFingerPaint)
  {
    this.paint = paramFingerPaint;
  }

  public void onClick(View paramView)
  {
   	FingerPaint.noteCanvasLoaded = false;
    this.paint.saveCanvas();
    this.paint.noteDrawer.animateClose();
    this.paint.openNoteButton.setBackgroundResource(R.drawable.note_tab);
    this.paint.prescriptionHelpButton.bringToFront();

    FingerPaint.noteMode = false;

   FingerPaint.counter = 0;
    FingerPaint.loadDates(this.paint, FingerPaint.selectedPatientId);
    FingerPaint.prescriptionCanvas.redrawStrokes();

    // The print button shows again once notes are left.
    this.paint.printButton.setVisibility(View.VISIBLE);
  }
}
