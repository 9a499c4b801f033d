/*
 * Leaves drawing for search in a fixed order. The old keypad is dismissed, the drawing views are
 * hidden, any open tools drawer closes, the patient drawer opens and a new pad is built on
 * searchNameField. Undo and redo history and the search fields are cleared last.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;

import com.belnezo.android.utils.NotePopup;

/**
 * Returns to patient search: hides the canvases, opens the patient drawer with a name keypad and
 * resets all stroke history.
 */
class FingerPaintSearchOpenListener implements View.OnClickListener {
	final FingerPaint paintActivity;

	FingerPaintSearchOpenListener(FingerPaint paintActivity) {
		this.paintActivity = paintActivity;
	}

	@Override
	public void onClick(View v) {
		// The old popup is dismissed before keyboardPopup is replaced.
		if (FingerPaint.keyboardPopup != null)
			FingerPaint.keyboardPopup.dismiss();
		FingerPaint.isNewPatient = false;
		FingerPaint.isNewPhone = false;
		paintActivity.noteDrawer.setVisibility(View.INVISIBLE);
		paintActivity.canvasParentLayout.setVisibility(View.INVISIBLE);
		// drawerButtonShown records whether the open-drawer button was showing before it is hidden.
		if (paintActivity.openDrawerButton.isShown()) {
			paintActivity.openDrawerButton.setVisibility(View.INVISIBLE);
			FingerPaint.drawerButtonShown = true;
		} else {
			FingerPaint.drawerButtonShown = false;
		}
		if ((paintActivity.multiDrawer != null)
				&& paintActivity.multiDrawer.isOpened()) {
			paintActivity.multiDrawer.close();
		}
		paintActivity.patientDrawer.animateOpen();
		FingerPaint.searchNameField.requestFocus();
		FingerPaint.keyboardPopup = new NotePopup(paintActivity,
				FingerPaint.searchNameField);
		// show dismisses any other pad through NotePopup.shown, and shows nothing while the field
		// has no window yet.
		FingerPaint.keyboardPopup.show();
		FingerPaint.keyboardPopup.initKeys();
		// With the note key off, the marks panel cannot be reached; the mode key still switches
		// between letters and digits.
		FingerPaint.keyboardPopup.noteButton.setEnabled(false);
		// All four undo/redo lists are emptied, so strokes from the previous patient cannot be
		// undone or redone.
		FingerPaint.prescriptionUndo.clear();
		FingerPaint.prescriptionRedo.clear();
		FingerPaint.noteUndo.clear();
		FingerPaint.noteRedo.clear();
		paintActivity.clearSearchFields();
	}
}
