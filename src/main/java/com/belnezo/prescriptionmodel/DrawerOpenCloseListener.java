package com.belnezo.prescriptionmodel;

/**
 * Callback with separate open and close methods and no arguments.
 */
public abstract interface DrawerOpenCloseListener
{
  public abstract void onOpen();

  public abstract void onClose();
}
