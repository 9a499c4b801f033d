package com.belnezo.prescriptionmodel;

/**
 * Callback with no arguments for the drawer being closed.
 */
public abstract interface DrawerCloseListener
{
  public abstract void onDrawerClosed();
}
