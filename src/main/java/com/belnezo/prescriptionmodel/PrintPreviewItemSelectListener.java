/*
 * Copies the selected spinner position into the preview's pageMode, so position 0 gives mode 0,
 * position 1 gives mode 1, and so on; clearing the selection leaves pageMode as it was.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;
import android.widget.AdapterView;

class PrintPreviewItemSelectListener implements AdapterView.OnItemSelectedListener {
	final Print_Preview_Activity previewActivity;

	PrintPreviewItemSelectListener(Print_Preview_Activity previewActivity) {

		this.previewActivity = previewActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		previewActivity.pageMode = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
