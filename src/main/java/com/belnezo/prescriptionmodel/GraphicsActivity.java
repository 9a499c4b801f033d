package com.belnezo.prescriptionmodel;

import android.app.Activity;

/**
 * Base activity of FingerPaint.
 */
public class GraphicsActivity extends Activity {
}
