/*
 * Prescription drawing surface: touch handling and smoothing follow the note view, but finished
 * strokes go onto FingerPaint.prescriptionUndo. redrawStrokes paints strokes over the bitmap's
 * current contents and loads the stored page image only while prescriptionLoaded is false, so undo
 * clears the bitmap and resets that flag first. saveDrawing writes the bitmap through CanvasDao
 * for the selected patient and date and hands it to the print preview.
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

import com.belnezo.android.photodb.CanvasDao;
import com.belnezo.android.model.CanvasRecord;

public class PrintableFingerPaintView extends View {

	static boolean stylusDetected;
	static boolean stylusChecked = false;
	Paint paint;
	DrawnPath currentStroke;
	Context context;
	static Bitmap canvasBitmap;
	private Path currentPath;
	private float lastX = -50F, lastY = -50F;

	public PrintableFingerPaintView(Context c, Activity activity) {
		super(c);
		context = c;

		Display display = activity.getWindowManager().getDefaultDisplay();
		// The bitmap is the full display width by the display height less 300, e.g. a
		// 1280-pixel-tall display gives a 980-pixel-tall bitmap.
		canvasBitmap = Bitmap.createBitmap(display.getWidth(),
				(display.getHeight() - 300), Bitmap.Config.ARGB_8888);
		// This replaces the shared FingerPaint.drawCanvas, so any later redrawStrokes, in this
		// class or the note view, draws into this bitmap.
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
		// getToolType is missing on older platforms; then every touch draws
		if (!stylusChecked) {
			try {
				stylusChecked = true;
				ev.getToolType(ev.getPointerCount() - 1);
				stylusDetected = true;
			} catch (Error e) {
				stylusDetected = false;
			}
		}

		if (stylusDetected) {
			// When tool types exist, only stylus input draws; the last pointer's type is tested,
			// while the coordinates come from pointer 0.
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
			FingerPaint.clearMessage();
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

			// Midpoint smoothing: last (40,60) and now (60,80) add a curve controlled at (40,60)
			// that ends at (50,70).
			float smoothedX = (lastX + x) / 2;
			float smoothedY = (lastY + y) / 2;

			currentPath.quadTo(lastX, lastY, smoothedX, smoothedY);
			lastX = x;
			lastY = y;
		}
	}

	private void finishStroke(float x, float y) {
		currentPath.lineTo(lastX, lastY);
		FingerPaint.strokeEndX = x;
		FingerPaint.strokeEndY = y;
		currentStroke = new DrawnPath(currentPath, FingerPaint.strokePaint,
				FingerPaint.strokeSize, FingerPaint.strokeColor);
		FingerPaint.prescriptionUndo.add(currentStroke);
		redrawStrokes();
		currentPath = new Path();
		lastX = -50F;
		lastY = -50F;
	}

	public void redrawStrokes() {
		int strokeIndex;
		// No clear happens here, so strokes are painted over whatever the bitmap holds; the stored
		// page image is reloaded first only when prescriptionLoaded is false.
		if (!FingerPaint.prescriptionLoaded)
			FingerPaint.restorePrescriptionCanvas();
		for (strokeIndex = 0; strokeIndex < FingerPaint.prescriptionUndo.size(); strokeIndex++) {
			// Each stroke's color and width are written into its paint, with anti-alias and dither
			// on, before it is drawn; penColor and strokeWidthValue end up holding the last
			// stroke's values.
			FingerPaint.penColor = FingerPaint.prescriptionUndo.get(strokeIndex)
					.getColor();
			FingerPaint.strokeWidthValue = FingerPaint.prescriptionUndo
					.get(strokeIndex).getWidth();
			FingerPaint.prescriptionUndo.get(strokeIndex).getPaint()
					.setStrokeWidth(FingerPaint.strokeWidthValue);
			FingerPaint.prescriptionUndo.get(strokeIndex).getPaint()
					.setColor(FingerPaint.penColor);
			FingerPaint.prescriptionUndo.get(strokeIndex).getPaint()
					.setAntiAlias(true);
			FingerPaint.prescriptionUndo.get(strokeIndex).getPaint()
					.setDither(true);
			FingerPaint.drawCanvas.drawPath(FingerPaint.prescriptionUndo
					.get(strokeIndex).getPath(), FingerPaint.prescriptionUndo
					.get(strokeIndex).getPaint());
			invalidate();
		}
		invalidate();
	}

	boolean undo() {
		// With no strokes it returns at once; otherwise the newest stroke moves to
		// prescriptionRedo.
		if (FingerPaint.prescriptionUndo.size() > 0) {
			FingerPaint.prescriptionRedo.add(FingerPaint.prescriptionUndo
					.get(FingerPaint.prescriptionUndo.size() - 1));
			FingerPaint.prescriptionUndo
					.remove(FingerPaint.prescriptionUndo.size() - 1);
			// The page is drawn anew from its stored image, without the stroke undone.
			new Canvas(canvasBitmap).drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			// Resetting the flag makes redrawStrokes reload the stored image into the cleared
			// bitmap before it replays the remaining strokes.
			FingerPaint.prescriptionLoaded = false;
			redrawStrokes();
			return false;
		}
		return false;
	}

	boolean redo() {
		// The newest redo entry goes back onto prescriptionUndo, and the redraw paints it over the
		// current bitmap without clearing.
		if (FingerPaint.prescriptionRedo.size() > 0) {
			FingerPaint.prescriptionUndo.add(FingerPaint.prescriptionRedo
					.get(FingerPaint.prescriptionRedo.size() - 1));
			FingerPaint.prescriptionRedo
					.remove(FingerPaint.prescriptionRedo.size() - 1);
			redrawStrokes();
			return false;
		}
		return false;
	}

	void saveDrawing() {
		CanvasRecord photoPage = new CanvasRecord();
		// The record is keyed by the selected patient id, used as the page id, and by the selected
		// prescription date.
		photoPage.setPageId(FingerPaint.selectedPatientId);
		photoPage.setDate(FingerPaint.selectedPrescriptionDate);
		photoPage.setBitmap(canvasBitmap);
		CanvasDao pDB = new CanvasDao(context);
		// A canvas already found for this date and page id is updated; otherwise a new one is
		// inserted.
		Bitmap existingCanvas = pDB.loadCanvas(photoPage.getDate(),
				photoPage.getPageId());
		if (existingCanvas != null) {
			pDB.updateCanvas(photoPage);
		} else {
			pDB.insertCanvas(photoPage);
		}
		Print_Preview_Activity.printBitmap = photoPage.getBitmap();
		System.gc();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(canvasBitmap, 0, 0, paint);
		canvas.drawPath(currentPath, FingerPaint.strokePaint);
		invalidate();
	}
}
