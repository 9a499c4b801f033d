/*
 * Read-only holder for one drawn stroke: the Path, the Paint used, and its width and color kept as
 * plain ints, so the stroke can be replayed later with the same settings.
 */
package com.belnezo.prescriptionmodel;

import android.graphics.Paint;
import android.graphics.Path;

public class DrawnPath
{
  private Path path;
  private Paint paint;
  private int color;
  private int width;

  public DrawnPath(Path path, Paint paint, int width, int color)
  {
    this.path = path;
    this.paint = paint;
    this.color = color;
    this.width = width;
  }

  public Path getPath()
  {
    return this.path;
  }

  public Paint getPaint()
  {
    return this.paint;
  }

  public int getColor()
  {
    return this.color;
  }

  public int getWidth()
  {
    return this.width;
  }
}
