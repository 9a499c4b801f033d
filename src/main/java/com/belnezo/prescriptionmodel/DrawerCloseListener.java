/*
 * One-method callback for reacting once a drawer has closed.
 */
package com.belnezo.prescriptionmodel;

public interface DrawerCloseListener
{
  void onDrawerClosed();
}
