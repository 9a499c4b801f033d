/*
 * Plain holder that keeps one TextView reference for a view.
 */
package com.belnezo.prescriptionmodel;

import android.widget.TextView;

class ViewHolder
{
  TextView textView;
}
