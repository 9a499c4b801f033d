/*
 * Switches to note mode in one pass: printing is hidden, the note drawer opens and shows, any
 * keypad is dismissed, the note layer shows, the note controls are made visible and raised, and
 * the pen is selected. It also sets static FingerPaint state that other handlers read: noteMode
 * true, counter 1, and showNoteHint from preferences.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;

/**
 * Switches the screen into note mode.
 */
class FingerPaintNoteOpenListener implements View.OnClickListener {
	final FingerPaint paintActivity;

	FingerPaintNoteOpenListener(FingerPaint paintActivity) {
		this.paintActivity = paintActivity;
	}

	@Override
	public void onClick(View v) {
		paintActivity.printButton.setVisibility(View.GONE);
		paintActivity.noteDrawer.animateOpen();
		paintActivity.noteDrawer.setVisibility(View.VISIBLE);
		if (FingerPaint.keyboardPopup != null)
			FingerPaint.keyboardPopup.dismiss();
		// The write hint is shown only while the "note" preference is false, which is also its
		// default.
		FingerPaint.showNoteHint = paintActivity.prefs.getBoolean("note", false);
		if (!FingerPaint.showNoteHint)
			paintActivity.showWriteHint();
		paintActivity.showNoteLayer();
		paintActivity.closeNoteButton.setVisibility(View.VISIBLE);
		paintActivity.noteHelpButton.setVisibility(View.VISIBLE);
		// Called after the buttons are made visible, so they sit above the opened drawer.
		paintActivity.closeNoteButton.bringToFront();
		paintActivity.noteNavUpButton.bringToFront();
		paintActivity.noteNavDownButton.bringToFront();
		paintActivity.noteHelpButton.bringToFront();
		// RedoClickListener checks this flag to send redo to noteCanvas rather than to
		// prescriptionCanvas.
		FingerPaint.noteMode = true;
		FingerPaint.counter = 1;
		paintActivity.loadNoteDates();
		// Cleared after loadNoteDates; the add-date button starts out disabled.
		paintActivity.dateContainer.removeAllViews();
		paintActivity.addNewDateButton.setEnabled(false);
		paintActivity.selectPen();
	}
}
