/*
 * Handler that turns message code 1000 into one doAnimation step on its drawer and ignores every
 * other code, so animation steps run on the handler's thread.
 */
package com.belnezo.prescriptionmodel;

import android.os.Handler;
import android.os.Message;

class DrawerHandler extends Handler
{
  final MultiDirectionSlidingDrawer drawer;

  DrawerHandler(MultiDirectionSlidingDrawer paramMultiDirectionSlidingDrawer)
  {
    this.drawer = paramMultiDirectionSlidingDrawer;
  }

  public void handleMessage(Message message)
  {
    switch (message.what)
    {
      default:
        return;
      case 1000:
         this.drawer.doAnimation();
    }
  }
}
