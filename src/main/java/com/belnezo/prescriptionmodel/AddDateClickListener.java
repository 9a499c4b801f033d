/*
 * Makes dateList's first entry the selected prescription date, highlights the first child of
 * dateContainer to match, saves the canvas and then disables addNewDateButton.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * "Add new with": today's date, which loadDates puts first, takes the page on screen.
 */
class AddDateClickListener implements OnClickListener {
	final FingerPaint paint;
	AddDateClickListener(FingerPaint parent) {
		paint = parent;
	}
	@Override
	public void onClick(View v) {
		// dateList must be non-empty here.
		FingerPaint.selectedPrescriptionDate = FingerPaint.dateList.get(0);
		paint.highlightDate(paint.dateContainer, paint.dateContainer.getChildAt(0));
		paint.saveCanvas();
		paint.addNewDateButton.setEnabled(false);
	}
}
