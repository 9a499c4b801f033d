/*
 * Cancel handler that writes the checkbox state to the activity's prefs as the boolean "presc"
 * when its dialog is cancelled, committing it synchronously.
 */
package com.belnezo.prescriptionmodel;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

class PrescPrefCancelListener
  implements DialogInterface.OnCancelListener
{
  final FingerPaint paint;
  private final CheckBox checkBox;

  PrescPrefCancelListener(FingerPaint paramFingerPaint, CheckBox paramCheckBox)
  {
    this.paint = paramFingerPaint;
    this.checkBox = paramCheckBox;
  }

  public void onCancel(DialogInterface paramDialogInterface)
  {
    SharedPreferences.Editor localEditor = this.paint.prefs.edit();
    localEditor.putBoolean("presc", this.checkBox.isChecked());
    localEditor.commit();
  }
}
