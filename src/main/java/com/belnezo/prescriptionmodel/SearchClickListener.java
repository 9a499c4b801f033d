/*
 * Handles the search button. It hides the keyboard popup, leaves edit mode, searches phones by the
 * space-stripped Ref No. prefix and fills the person list, and closes the note drawer if it is
 * open.
 */
package com.belnezo.prescriptionmodel;

import android.database.Cursor;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

class SearchClickListener implements OnClickListener {
	final FingerPaint paint;
	SearchClickListener(FingerPaint parent) {
		paint = parent;		
	}

	@Override
	public void onClick(View v) {		
		if(FingerPaint.keyboardPopup != null) {
			FingerPaint.keyboardPopup.hide();
		}
		// Searching always leaves edit mode and disables the edit button. The button's image is
		// reset to its idle state.
		paint.editAllButton.setEnabled(false);
		FingerPaint.editingPatient = false;
		paint.editAllButton.setBackgroundResource(R.drawable.edit_new);
		if(FingerPaint.phoneField.getText().toString().replaceAll(" ", "").length() >= 2) {
			Cursor c = paint.phoneRepository.searchByNumberPrefix(FingerPaint.phoneField.getText().toString().replaceAll(" ", ""));				
			int count = FingerPaint.populatePersonList(paint, c);
			// When a match is found the patient fields are locked. With no match, the patient and
			// phone flags are marked as new.
			if(count > 0) {
				paint.disableFields();
			} else {
				if(FingerPaint.phoneField.toString().replaceAll(" ", "").length() >= 2) {
					FingerPaint.isNewPatient = true;
					FingerPaint.isNewPhone = true;
				}
			}
		} else {
			// Fewer than two digits after removing spaces only shows this top-aligned toast, and
			// no search runs.
			Toast toast = Toast.makeText(paint.getApplicationContext(), "", Toast.LENGTH_LONG);
			toast.setText("Enter a valid Ref No. \tRef No. should be greater than 1 digits.");
			toast.setGravity(Gravity.TOP, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.show();
		}
		if(paint.noteDrawer != null) {			
			if(paint.noteDrawer.isOpened()) {
				paint.noteDrawer.animateClose();
				// noteMode is cleared only when the drawer was actually open.
				FingerPaint.noteMode = false;
			}			
		}		
	}	
}
