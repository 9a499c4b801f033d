/*
 * Note drawing surface: touches build a smoothed Path, and on lift each stroke is pushed onto
 * FingerPaint.noteUndo and the page is rebuilt into the bitmap behind FingerPaint.drawCanvas. Undo
 * and redo move the newest stroke between noteUndo and noteRedo and rebuild. Each construction
 * replaces the static bitmap and FingerPaint.drawCanvas, so the newest view owns the shared
 * drawing target.
 */
package com.belnezo.prescriptionmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

public class FingerPaintView extends View {

	/**
	 * These flags are static, so the tool-type probe below runs once for the class, and its result
	 * holds for later instances.
	 */
	static boolean stylusDetected;
	static boolean stylusChecked = false;
	Paint paint;
	DrawnPath currentStroke;
	Context context;
	static Bitmap canvasBitmap;
	private Path currentPath;
	private float lastX = -50, lastY = -50;

	public FingerPaintView(Context c, Activity activity) {
		super(c);
		context = c;

		// The bitmap is the full display width by the display height less 20, e.g. an 800 by 1280
		// display gives an 800 by 1260 bitmap.
		Display display = activity.getWindowManager().getDefaultDisplay();
		canvasBitmap = Bitmap.createBitmap(display.getWidth(),
				(display.getHeight() - 20), Bitmap.Config.ARGB_8888);
		FingerPaint.drawCanvas = new Canvas(canvasBitmap);
		currentPath = new Path();
		paint = new Paint(Paint.DITHER_FLAG);
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setStrokeWidth(2);
		FingerPaint.clearPending = false;
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (FingerPaint.keyboardPopup != null)
			FingerPaint.keyboardPopup.dismiss();

		FingerPaint.clearMessage();

		// getToolType is missing on older platforms; then every touch draws
		if (!stylusChecked) {
			try {
				// The flag is set before the probe, so a thrown Error still marks the check as
				// done.
				stylusChecked = true;
				ev.getToolType(ev.getPointerCount() - 1);
				stylusDetected = true;
			} catch (Error e) {
				stylusDetected = false;
			}
		}

		// When tool types exist, only stylus input draws; the last pointer's type is tested, while
		// the coordinates come from pointer 0.
		if (stylusDetected) {
			if (ev.getToolType(ev.getPointerCount() - 1) == MotionEvent.TOOL_TYPE_STYLUS) {
				handleTouchAction(ev.getAction(), ev.getX(), ev.getY());
			}
		} else
			handleTouchAction(ev.getAction(), ev.getX(), ev.getY());
		return true;
	}

	private void handleTouchAction(int action, float x, float y) {
		FingerPaint.clearPending = true;
		
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (FingerPaint.keyboardPopup != null)
				FingerPaint.keyboardPopup.dismiss();
			startStroke(x, y);
			invalidate();
			FingerPaint.clearMessage();
			break;
		case MotionEvent.ACTION_MOVE:
			extendStroke(x, y);
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			finishStroke(x, y);
			invalidate();
			break;
		default:
			break;
		}
	}

	private void startStroke(float x, float y) {
		currentPath.reset();
		currentPath.moveTo(x, y);
		lastX = x;
		lastY = y;
		FingerPaint.strokeStartX = x;
		FingerPaint.strokeStartY = y;
	}

	private void extendStroke(float x, float y) {

		float deltaX = Math.abs(x - lastX);
		float deltaY = Math.abs(y - lastY);

		if (deltaX >= -100 || deltaY >= -100) {

			// Each move adds a quadratic curve to the midpoint, with the previous sample as the
			// control point: last (10,10) and now (20,30) end the curve at (15,20), which smooths
			// the raw samples.
			float smoothedX = (lastX + x) / 2;
			float smoothedY = (lastY + y) / 2;

			currentPath.quadTo(lastX, lastY, smoothedX, smoothedY);
			lastX = x;
			lastY = y;
		}
	}

	private void finishStroke(float x, float y) {
		// The path ends at the last sampled point; the up coordinates only go to strokeEndX and
		// strokeEndY.
		currentPath.lineTo(lastX, lastY);
		FingerPaint.strokeEndX = x;
		FingerPaint.strokeEndY = y;
		currentStroke = new DrawnPath(currentPath, FingerPaint.strokePaint,
				FingerPaint.strokeSize, FingerPaint.strokeColor);
		FingerPaint.noteUndo.add(currentStroke);
		redrawStrokes();
		currentPath = new Path();
		lastX = -50F;
		lastY = -50F;
	}

	public void redrawStrokes() {
		int strokeIndex;
		// Clears to transparent, restores the stored page image, then replays each stroke in list
		// order, so removed strokes leave no trace.
		FingerPaint.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		FingerPaint.restoreNoteCanvas();
		for (strokeIndex = 0; strokeIndex < FingerPaint.noteUndo.size(); strokeIndex++) {
			// Each stroke's color and width are written back into its paint before drawing, since
			// strokes were built with the shared FingerPaint.strokePaint.
			FingerPaint.penColor = FingerPaint.noteUndo.get(strokeIndex)
					.getColor();
			FingerPaint.strokeWidthValue = FingerPaint.noteUndo
					.get(strokeIndex).getWidth();
			FingerPaint.noteUndo.get(strokeIndex).getPaint()
					.setStrokeWidth(FingerPaint.strokeWidthValue);
			FingerPaint.noteUndo.get(strokeIndex).getPaint()
					.setColor(FingerPaint.penColor);
			FingerPaint.drawCanvas.drawPath(FingerPaint.noteUndo
					.get(strokeIndex).getPath(), FingerPaint.noteUndo
					.get(strokeIndex).getPaint());
			invalidate();
		}
		invalidate();
	}

	boolean undo() {
		// Nothing happens on an empty list; otherwise the newest stroke moves to noteRedo and the
		// page is rebuilt.
		if (FingerPaint.noteUndo.size() > 0) {
			FingerPaint.noteRedo.add(FingerPaint.noteUndo.get(FingerPaint.noteUndo.size() - 1));
			FingerPaint.noteUndo.remove(FingerPaint.noteUndo.size() - 1);
			redrawStrokes();
			return false;
		}
		return false;
	}

	boolean redo() {
		if (FingerPaint.noteRedo.size() > 0) {
			FingerPaint.noteUndo.add(FingerPaint.noteRedo.get(FingerPaint.noteRedo.size() - 1));
			FingerPaint.noteRedo.remove(FingerPaint.noteRedo.size() - 1);
			redrawStrokes();
			return false;
		}
		return false;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(canvasBitmap, 0, 0, FingerPaint.strokePaint);
		canvas.drawPath(currentPath, FingerPaint.strokePaint);
		invalidate();
	}
}
