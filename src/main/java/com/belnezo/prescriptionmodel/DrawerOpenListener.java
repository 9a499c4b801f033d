/*
 * One-method callback for reacting once a drawer has opened.
 */
package com.belnezo.prescriptionmodel;

public interface DrawerOpenListener
{
  void onDrawerOpened();
}
