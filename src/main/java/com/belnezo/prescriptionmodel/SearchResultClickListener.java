package com.belnezo.prescriptionmodel;

import android.view.View;
import android.widget.AdapterView;

/**
 * Search result handler. It turns off help on load and resets the edit button and editingPatient,
 * then loads the tapped record by position and id. The id equals the position when
 * PersonListAdapter backs the list. The search fields are cleared afterwards and the patient
 * drawer closes.
 */
class SearchResultClickListener
  implements AdapterView.OnItemClickListener
{
  final FingerPaint paint;

  SearchResultClickListener(FingerPaint paramFingerPaint)
  {
    this.paint = paramFingerPaint;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int position, long id)
  {
    FingerPaint.showHelpOnLoad = false;
    // Edit state is reset before the selected record loads.
    this.paint.editAllButton.setEnabled(false);
    FingerPaint.editingPatient = false;
    this.paint.editAllButton.setBackgroundResource(R.drawable.edit_new);
    FingerPaint.loadPersonRecord(this.paint, position, id);
    this.paint.clearSearchFields();
    // The list is hidden but keeps its layout space.
    this.paint.filterList.setVisibility(View.INVISIBLE);
    this.paint.patientDrawer.animateClose();
  }
}
