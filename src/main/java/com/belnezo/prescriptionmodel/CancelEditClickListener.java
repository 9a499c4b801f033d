/*
 * Click handler that abandons an edit in the shared keyboard popup: it refocuses the phone field,
 * resets and empties the form, disables saving, then cancels the help dialog.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;

class CancelEditClickListener
  implements View.OnClickListener
{
  final FingerPaint paint;

  CancelEditClickListener(FingerPaint paramFingerPaint)
  {
    this.paint = paramFingerPaint;
  }

  public void onClick(View paramView)
  {
    FingerPaint.phoneField.requestFocus();
    FingerPaint.keyboardPopup.resetEditState();
    FingerPaint.keyboardPopup.clearFields();
    FingerPaint.keyboardPopup.saveButton.setEnabled(false);
    this.paint.helpDialog.cancel();
  }
}
