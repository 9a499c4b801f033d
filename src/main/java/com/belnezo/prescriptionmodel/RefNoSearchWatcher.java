/*
 * Watches the Ref No. (phone) field. The before and on callbacks undo any edit that leaves
 * non-digits. After each change, while not editing a patient, it clears the patient fields,
 * searches phones by prefix once at least two digits remain and fills the person list. It then
 * resets any existing-record edit and saves the patient.
 */
package com.belnezo.prescriptionmodel;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class RefNoSearchWatcher implements TextWatcher {	
	final FingerPaint paint;
	
	RefNoSearchWatcher(FingerPaint parent) {
		paint = parent;
	}

	@Override
	public void afterTextChanged(Editable s) {	
		if(!FingerPaint.editingPatient) {
			paint.clearPatientFields();
			// Spaces are ignored in the length check, so "1 2" counts as two digits and searches,
			// while a single digit clears the screen.
			if(s.toString().replaceAll(" ", "").length() >= 2) {
				paint.searchPhoneButton.setEnabled(true);
				Cursor c = paint.phoneRepository.searchByNumberPrefix(FingerPaint.phoneField.getText().toString().replaceAll(" ", ""));
				int count = FingerPaint.populatePersonList(paint, c);				
				FingerPaint.showMessage(paint, paint.getResources().getString(R.string.listtoast));  
				if(count > 0) {
					paint.disableFields();
				} else {
					// This inner check repeats the outer one, so it always holds here. When no
					// match is found, a new patient and a new phone are assumed.
					if(s.toString().replaceAll(" ", "").length() >= 2) {
						FingerPaint.isNewPatient = true;
						FingerPaint.isNewPhone = true;
					}
				}
			} else {
				paint.openDrawerButton.setVisibility(View.GONE);
				paint.canvasLayout.removeAllViews();
				paint.searchPhoneButton.setEnabled(false);
				paint.personList.setVisibility(View.GONE);
				paint.disableFields();
				paint.clearCanvas(false);
				paint.dateContainer.removeAllViews();
				paint.dateContainer.setVisibility(View.INVISIBLE);
			}
			
			if(FingerPaint.editingExisting) {
				paint.clearCanvas(false);
				paint.editAllButton.setEnabled(false);
				FingerPaint.editingPatient = false;	
				FingerPaint.editingExisting = false;
				paint.enableFields();
				paint.clearPatientFields();
			}		
			
			// savePatient runs after every accepted change while not editing, whether or not a
			// search happened.
			paint.savePatient();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		// The text is kept before each edit so onTextChanged can restore it.
		paint.textBeforeChange = s.toString();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if(!FingerPaint.isDigitsOnly(paint, s)) {
			// Restoring the old text through setText fires this watcher's callbacks again with
			// that text.
			FingerPaint.phoneField.setText(paint.textBeforeChange);
			FingerPaint.phoneField.setSelection(start);
		}
	}	
}
