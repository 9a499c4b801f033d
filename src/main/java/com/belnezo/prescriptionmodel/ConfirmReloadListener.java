/*
 * Dialog button handler that erases the page currently shown, choosing the note side or the
 * prescription side by the static noteMode flag.
 */
package com.belnezo.prescriptionmodel;

import android.content.DialogInterface;

class ConfirmReloadListener
  implements DialogInterface.OnClickListener
{
  final FingerPaint paint;

  ConfirmReloadListener(FingerPaint paramFingerPaint)
  {
    this.paint = paramFingerPaint;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (FingerPaint.noteMode)
    {
      this.paint.noteUndo.clear();
      this.paint.noteRedo.clear();

      FingerPaint.noteStore.deleteNote(FingerPaint.selectedNoteDate, FingerPaint.selectedPatientId);
      // A new view replaces the static canvas instead of clearing the old one; postInvalidate asks
      // for a redraw and may be called from any thread.
      FingerPaint.noteCanvas = new FingerPaintView(this.paint, this.paint);
      FingerPaint.noteCanvas.postInvalidate();
    }
	
    else{
      this.paint.prescriptionUndo.clear();
      this.paint.prescriptionRedo.clear();

      FingerPaint.prescriptionStore.deleteCanvas(FingerPaint.selectedPrescriptionDate, FingerPaint.selectedPatientId);
      FingerPaint.prescriptionCanvas = new PrintableFingerPaintView(this.paint, this.paint);
      FingerPaint.prescriptionCanvas.postInvalidate();
    }
  }
}
