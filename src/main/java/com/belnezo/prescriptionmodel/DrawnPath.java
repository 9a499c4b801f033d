package com.belnezo.prescriptionmodel;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * One stroke: path and paint are kept by reference, with colour and width stored apart from the
 * paint.
 */
public class DrawnPath
{
  private Path path;
  private Paint paint;
  private int color;
  private int width;

  public DrawnPath(Path path, Paint paint, int paramInt1, int paramInt2)
  {
    this.path = path;
    this.paint = paint;
    this.color = paramInt1;
    this.width = paramInt2;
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
