package com.belnezo.prescriptionmodel;

/**
 * Callback with no arguments for the drawer being opened.
 */
public abstract interface DrawerOpenListener
{
  public abstract void onDrawerOpened();
}
