/*
 * Two-method callback, one for opening a drawer and one for closing it.
 */
package com.belnezo.prescriptionmodel;

public interface DrawerOpenCloseListener
{
  void onOpen();

  void onClose();
}
