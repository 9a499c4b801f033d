/*
 * Cancel handler that stores the checkbox state under the key "number" and then resets the
 * keyboard popup form the way CancelEditClickListener does: the phone field is focused, the edit
 * state is reset, the fields are emptied and saving is disabled.
 */
package com.belnezo.prescriptionmodel;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

class NumberPrefCancelListener
  implements DialogInterface.OnCancelListener
{
  final FingerPaint paint;
  private final CheckBox checkBox;

  NumberPrefCancelListener(FingerPaint paramFingerPaint, CheckBox paramCheckBox)
  {
    this.paint = paramFingerPaint;
    this.checkBox = paramCheckBox;
  }

  public void onCancel(DialogInterface paramDialogInterface)
  {
    SharedPreferences.Editor localEditor = this.paint.prefs.edit();
    localEditor.putBoolean("number", this.checkBox.isChecked());
    localEditor.commit();
    FingerPaint.phoneField.requestFocus();
    FingerPaint.keyboardPopup.resetEditState();
    FingerPaint.keyboardPopup.clearFields();
    FingerPaint.keyboardPopup.saveButton.setEnabled(false);
  }
}
