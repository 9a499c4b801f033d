/*
 * Moves the note view to the next dated page: when a later date exists it saves and clears the
 * current page, then restores the stored page for that date; otherwise it saves, appends a date
 * for now and builds a new FingerPaintView as the note canvas.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;

import java.util.Date;

class FingerPaintNextPageListener implements View.OnClickListener {
	final FingerPaint paintActivity;

	FingerPaintNextPageListener(FingerPaint paintActivity) {
		this.paintActivity = paintActivity;
	}

	@Override
	public void onClick(View v) {
		// The index is raised before the check: with dateTotal 3, index 1 becomes 2 and loads that
		// page, while index 2 becomes 3 and a new date is appended.
		paintActivity.selectedDateIndex = paintActivity.selectedDateIndex + 1;
		if (paintActivity.selectedDateIndex < paintActivity.dateTotal) {
			paintActivity.saveCanvas();
			paintActivity.clearCanvas(false);
			FingerPaint.selectedNoteDate = FingerPaint.dateList
					.get(paintActivity.selectedDateIndex);
			FingerPaint.noteCanvasLoaded = false;
			FingerPaint.restoreNoteCanvas();
			FingerPaint.noteCanvasLoaded = false;
			FingerPaint.noteCanvas.redrawStrokes();
		} else {
			paintActivity.saveCanvas();
			FingerPaint.dateList.add(paintActivity.dateFormatter.formatDateTime(new Date()));
			paintActivity.dateTotal = FingerPaint.dateList.size();
			FingerPaint.selectedNoteDate = FingerPaint.dateList
					.get(paintActivity.selectedDateIndex);
			FingerPaint.noteCanvasLoaded = false;
			paintActivity.clearCanvas(false);
			FingerPaint.noteCanvas = new FingerPaintView(paintActivity,
					paintActivity);
			FingerPaint.noteCanvas.postInvalidate();
		}
	}
}
