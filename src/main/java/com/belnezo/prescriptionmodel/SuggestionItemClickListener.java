/*
 * Handles a tap on a person-list row. Every tap first hides the list and resets the screen:
 * canvas, dates, undo and redo stacks, help buttons and drawers. Row 0 starts editing a patient
 * for the current Ref No. Any other row loads an existing patient.
 */
package com.belnezo.prescriptionmodel;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

class SuggestionItemClickListener implements OnItemClickListener {
	final FingerPaint paint;
	SuggestionItemClickListener(FingerPaint parent) {
		paint = parent;		
	}

	@Override
	public void onItemClick(AdapterView arg0, View v, int position, long id) {
		// The reset below runs before the row is inspected, so both branches start from an empty
		// canvas and empty history.
		paint.personList.setVisibility(View.GONE);
		FingerPaint.showHelpOnLoad = true;
		FingerPaint.vertHintsEnabled = false;			
		paint.dateContainer.removeAllViews();
		paint.clearCanvas(false);
		if(paint.canvasLayout.getChildCount() > 0) {
			paint.canvasLayout.removeAllViews();
		}
		// All four undo and redo stacks are cleared, so the history of the previous patient cannot
		// be replayed onto the next one.
		FingerPaint.prescriptionUndo.clear(); 
		FingerPaint.noteUndo.clear();
		FingerPaint.prescriptionRedo.clear(); 
		FingerPaint.noteRedo.clear();
		paint.prescriptionHelpButton.setVisibility(View.INVISIBLE);
		paint.noteHelpButton.setVisibility(View.INVISIBLE);
		if(paint.noteDrawer != null) {
			if(paint.noteDrawer.isOpened()) {
				paint.noteDrawer.animateClose();
			}
		}
		paint.openNoteButton.setVisibility(View.GONE);
		if(paint.multiDrawer != null) {
			if(paint.multiDrawer.isOpened()) {
				paint.multiDrawer.close();
			}
			// closePenResize runs whenever the multi drawer exists, even if it was already closed.
			paint.closePenResize();
		}
		if(position == 0) {
			if(FingerPaint.phoneField.getText().toString().replaceAll(" ", "").length() >= 2) {
				// The switch is on the constant 0, so this branch always calls editPatient.
				switch(0) {
					case 0:
						paint.editPatient();
						break;
					case 1:
						if(paint.phoneRepository.count() <= 10000) {
							paint.editPatient();
							}else {
								paint.showBuyPaidDialog();
							}
						break;
				}
			} else {
				// A Ref No. shorter than two digits gets a warning. If a keyboard popup exists it
				// is shown again, with mode switching disabled, so the number can be corrected.
				Toast toast = Toast.makeText(paint.getApplicationContext(), "", Toast.LENGTH_LONG);
				toast.setText("Enter a valid Ref No. \tRef No. should be greater than 1 digits.");
				toast.setGravity(Gravity.TOP, 0, 0);
				toast.setDuration(Toast.LENGTH_LONG);
				toast.show();
				paint.personList.setVisibility(View.GONE);
				if(FingerPaint.keyboardPopup != null) {
					FingerPaint.keyboardPopup.show();
					FingerPaint.keyboardPopup.modeSwitchKey.setEnabled(false);
				}
			}
		} else {
			FingerPaint.keyboardPopup.hide();
			FingerPaint.editingExisting = false;
			FingerPaint.isNewPatient = false;
			FingerPaint.isNewPhone = false;
			FingerPaint.editingPatient = false;
			// List rows are offset by one because row 0 is the edit entry. For example, tapping
			// row 3 loads the patient at index 2.
			FingerPaint.loadPatient(paint, position - 1);
			paint.personList.setVisibility(View.GONE);
			FingerPaint.phoneField.requestFocus();
			// The phone field is re-enabled and refocused before the other fields are locked, so a
			// new search can begin right away.
			FingerPaint.phoneField.setEnabled(true);
			paint.disableFields();
		}
	}	
}
