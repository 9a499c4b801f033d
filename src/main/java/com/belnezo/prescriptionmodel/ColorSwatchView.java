/*
 * Shows a sample of one pen setting: each draw fills the view white, then draws a single
 * horizontal line in the color and stroke width given at construction.
 */
package com.belnezo.prescriptionmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class ColorSwatchView extends View {
	int strokeWidth, color;
	Paint paint;
	Bitmap bitmap;
	Canvas canvas;

	public ColorSwatchView(Context context, int strokeWidth, int color) {
		super(context);
		this.strokeWidth = strokeWidth;
		this.color = color;
		bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		paint = new Paint(Paint.DITHER_FLAG);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.WHITE);
		paint.setColor(color);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawBitmap(bitmap, 0, 0, paint);
		// The sample line runs 70 pixels, from x 30 to x 100, at y 20 in view coordinates.
		canvas.drawLine(30, 20, 100, 20, paint);
		invalidate();
	}
}
