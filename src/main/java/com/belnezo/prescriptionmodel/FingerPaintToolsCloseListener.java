/*
 * Tools close handler. multiDrawer is used without a null check, so it must exist; closePenResize
 * runs whether or not the drawer was open.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;

/**
 * Closes multiDrawer if it is open, then the pen resize panel.
 */
class FingerPaintToolsCloseListener implements View.OnClickListener {
	final FingerPaint paintActivity;

	FingerPaintToolsCloseListener(FingerPaint paintActivity) {
		this.paintActivity = paintActivity;
	}

	@Override
	public void onClick(View v) {
		if (paintActivity.multiDrawer.isOpened())
			paintActivity.multiDrawer.close();
		paintActivity.closePenResize();
	}
}
