/*
 * Toggles patient editing from a single button. Entering edit mode needs a non-blank Ref No. and
 * name; leaving it saves the changes and hands focus back to the phone field.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;
import android.view.View.OnClickListener;

class EditToggleClickListener implements OnClickListener {
	final FingerPaint paint;
	EditToggleClickListener(FingerPaint parent) {
		paint = parent;
	}

	@Override
	public void onClick(View v) {
		FingerPaint.promptEnabled = true;
		FingerPaint.keyboardPopup.hide();					
		if(!FingerPaint.editingPatient) {
			// Both checks strip spaces first, so a field holding only spaces counts as empty and
			// the click does nothing beyond hiding the popup.
			if(!FingerPaint.phoneField.getText().toString().replaceAll(" ", "").equals("") && !FingerPaint.nameField.getText().toString().replaceAll(" ", "").equals("")) {
				FingerPaint.editingPatient = true;
				FingerPaint.isNewPatient = false;
				FingerPaint.isNewPhone = false;
				FingerPaint.editingExisting = false;					
				// The phone id is looked up from the space-stripped number before the fields are
				// unlocked, so later saves know which phone record is being edited.
				FingerPaint.selectedPhoneId = paint.phoneRepository.idByNumber(FingerPaint.phoneField.getText().toString().replaceAll(" ", ""));
				paint.enableFields();
				paint.editAllButton.setBackgroundResource(R.drawable.edit_new_hit);
				paint.previousName = FingerPaint.nameField.getText().toString().replaceAll(" ", "");
			}
		} else {				
			FingerPaint.editingPatient = false;
			paint.disableFields();
			// Fields are locked before updatePatient writes the edited values. The phone field is
			// then re-enabled on its own so a new search can start.
			paint.updatePatient();
			FingerPaint.phoneField.setEnabled(true);
			FingerPaint.phoneField.requestFocus();
			paint.editAllButton.setBackgroundResource(R.drawable.edit_new);
		}	
	}	
}
