/*
 * Undoes the last stroke on the canvas now in use. Each click reads FingerPaint's static noteMode
 * flag and calls undo on the matching static canvas, so both canvases must be set before any
 * click.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;
import android.view.View.OnClickListener;

class UndoButtonClickListener implements OnClickListener {
	final FingerPaint paint;
	UndoButtonClickListener(FingerPaint parent) {
		paint = parent;
	}
	@Override
	public void onClick(View v) {
		// Works on the canvas in use: the note canvas in note mode, else the prescription.
		if(FingerPaint.noteMode) {
			FingerPaint.noteCanvas.undo();
		} else {
			FingerPaint.prescriptionCanvas.undo();
		}
	}
}
