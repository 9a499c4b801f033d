package com.belnezo.prescriptionmodel;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Redo button handler. noteMode is static and is set true by FingerPaintNoteOpenListener, so the
 * canvas chosen follows the last mode entered, not the clicked view.
 */
class RedoClickListener implements OnClickListener {
	final FingerPaint paint;
	RedoClickListener(FingerPaint parent) {
		paint = parent;
	}
	@Override
	public void onClick(View v) {
		// Works on the canvas in use: the note canvas in note mode, else the prescription.
		if(FingerPaint.noteMode) {
			FingerPaint.noteCanvas.redo();
		} else {
			FingerPaint.prescriptionCanvas.redo();
		}
	}
}
