/*
 * Opens the multi drawer if it is closed. Every click also raises it above its sibling views.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;
import android.view.View.OnClickListener;

class PanelToggleListener implements OnClickListener {
	final FingerPaint paint;
	PanelToggleListener(FingerPaint parent) {
		paint = parent;		
	}

	@Override
	public void onClick(View v) {
		if(!paint.multiDrawer.isOpened())
		paint.multiDrawer.open();
		// bringToFront runs even when the drawer was already open, so a drawer hidden behind other
		// views becomes visible again.
		paint.multiDrawer.bringToFront();
	}
}
