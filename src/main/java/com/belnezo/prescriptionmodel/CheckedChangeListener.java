/*
 * Saves the patient whenever a radio selection changes, unless FingerPaint is in patient-editing
 * mode.
 */
package com.belnezo.prescriptionmodel;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

class CheckedChangeListener implements OnCheckedChangeListener {
	final FingerPaint paint;
	CheckedChangeListener(FingerPaint parent) {
		paint = parent;		
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// While editingPatient is true, saving is left to the edit toggle, which calls
		// updatePatient when editing ends.
		if(!FingerPaint.editingPatient) {
			paint.savePatient();
		}
	}	
}
