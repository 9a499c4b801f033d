/*
 * Holds the FingerPaint activity and forwards every click to its showNoteHelp, whichever view was
 * clicked.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that only shows the note help.
 */
class NoteHelpClickListener implements OnClickListener {
	final FingerPaint paint;
	NoteHelpClickListener(FingerPaint parent) {
		paint = parent;		
	}

	@Override
	public void onClick(View v) {
		paint.showNoteHelp();
	}	
}
