/*
 * Click handler for a drawer handle: when the drawer is not locked it toggles it, animated if
 * animateOnClick is set and instantly otherwise, while a locked drawer ignores the click.
 */
package com.belnezo.prescriptionmodel;

import android.view.View;

class DrawerToggleClickListener
  implements View.OnClickListener
{
  final MultiDirectionSlidingDrawer drawer;

  DrawerToggleClickListener(MultiDirectionSlidingDrawer paramMultiDirectionSlidingDrawer)
  {
    this.drawer = paramMultiDirectionSlidingDrawer;
  }

  public void onClick(View paramView)
  {
    if (!this.drawer.locked)
    {
      if (this.drawer.animateOnClick)
     {
        this.drawer.animateToggle();
     }
      else
     {
        this.drawer.toggle();
     }
    }
  }
}
