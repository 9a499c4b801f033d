/*
 * Cancel handler for a preference dialog: when the dialog is cancelled it stores the checkbox
 * state as the boolean "name" in the activity's prefs, and commit writes it synchronously.
 */
package com.belnezo.prescriptionmodel;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

class NamePrefCancelListener
  implements DialogInterface.OnCancelListener
{
  final FingerPaint paint;
  private final CheckBox checkBox;

  NamePrefCancelListener(FingerPaint paramFingerPaint, CheckBox paramCheckBox)
  {
    this.paint = paramFingerPaint;
    this.checkBox = paramCheckBox;
  }

  public void onCancel(DialogInterface paramDialogInterface)
  {
    SharedPreferences.Editor localEditor = this.paint.prefs.edit();
    localEditor.putBoolean("name", this.checkBox.isChecked());
    localEditor.commit();
  }
}
