/*
 * Robolectric tests for drawing on a patient's prescription: undo and redo, pen size and eraser,
 * saving and clearing pages in the database, and moving between dated pages. They also cover the
 * tools drawer and refresh. Most tests start from patient(), which opens the main screen and adds
 * one patient. Ink is compared with Screen.inked on the static canvas bitmap or on a page loaded
 * through CanvasDao. FingerPaint's static fields carry the selected patient, date and tool from
 * one click to the next, so the order of steps in each test matters. patientWithOldPage stores a
 * page under OLD_DAY and reopens the patient, so the date list holds both today and that day.
 */
package com.belnezo.prescriptionmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.SeekBar;

import com.belnezo.android.model.CanvasRecord;
import com.belnezo.android.photodb.CanvasDao;
import com.belnezo.android.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

/**
 * Jobs 6, 7, 14 and 15: drawing tools, pages by date, the tools drawer and reset.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawingTest {
	/**
	 * A date-time that is never today. It is public so NotesTest can store a note under the same
	 * day.
	 */
	public static final String OLD_DAY = "2020-01-02 10:00:00";

	/**
	 * Shared fixture for several test classes: a fresh main screen with patient ref 123, ann, 40,
	 * cough, female.
	 */
	public static FingerPaint patient() {
		FingerPaint paint = Screen.open();
		Screen.addPatient(paint, "123", "ann", "40", "cough", R.id.gender_f);
		return paint;
	}

	@Test
	public void strokesAreUndoneAndRedone() {
		FingerPaint paint = patient();
		Screen.draw(FingerPaint.prescriptionCanvas, 50);
		int one = Screen.inked(PrintableFingerPaintView.canvasBitmap);
		Screen.draw(FingerPaint.prescriptionCanvas, 150);
		int two = Screen.inked(PrintableFingerPaintView.canvasBitmap);
		// The second, longer stroke must add ink, so the counts after undo and redo can be told
		// apart.
		assertTrue(two > one);
		Screen.click(paint, R.id.btn_undo);
		// Undo removes one of the two recorded strokes, and the bitmap goes back to the count
		// after the first; redo restores both.
		assertEquals(1, FingerPaint.prescriptionUndo.size());
		assertEquals(one, Screen.inked(PrintableFingerPaintView.canvasBitmap));
		Screen.click(paint, R.id.btn_redo);
		assertEquals(2, FingerPaint.prescriptionUndo.size());
		assertEquals(two, Screen.inked(PrintableFingerPaintView.canvasBitmap));
	}

	@Test
	public void penSizePenAndEraser() {
		FingerPaint paint = patient();
		Screen.click(paint, R.id.btn_size);
		assertEquals(View.VISIBLE, paint.findViewById(R.id.pen_resize).getVisibility());
		((SeekBar) paint.findViewById(R.id.seekBar_)).setProgress(20);
		// Here seek progress 20 gives stroke size 10.
		assertEquals(10, FingerPaint.strokeSize);
		assertTrue(paint.strokeView.isShown());
		Screen.click(paint, R.id.btn_size);
		assertEquals(View.GONE, paint.findViewById(R.id.pen_resize).getVisibility());

		// The eraser is toolMode 1 and draws in white, with the size button locked. A second click
		// returns to the pen: toolMode 0, black, size enabled.
		Screen.click(paint, R.id.btn_erase_b);
		assertEquals(1, FingerPaint.toolMode);
		assertEquals(Color.WHITE, FingerPaint.strokeColor);
		assertFalse(paint.sizeButton.isEnabled());
		Screen.click(paint, R.id.btn_erase_b);
		assertEquals(0, FingerPaint.toolMode);
		assertEquals(Color.BLACK, FingerPaint.strokeColor);
		assertTrue(paint.sizeButton.isEnabled());
	}

	@Test
	public void saveInsertsThenUpdatesAndClearDeletes() {
		FingerPaint paint = patient();
		CanvasDao pages = new CanvasDao(paint);
		Screen.draw(FingerPaint.prescriptionCanvas, 50);
		Screen.click(paint, R.id.btn_save_b);
		assertEquals("Prescription Saved.", ShadowToast.getTextOfLatestToast());
		int first = Screen.inked(pages.loadCanvas(FingerPaint.selectedPrescriptionDate, FingerPaint.selectedPatientId));
		Screen.draw(FingerPaint.prescriptionCanvas, 150);
		Screen.click(paint, R.id.btn_save_b);
		// The second save on the same date updates the stored page rather than adding another
		// date, and the stored ink grows.
		assertEquals(1, pages.listCanvasDates(FingerPaint.selectedPatientId).size());
		assertTrue(Screen.inked(pages.loadCanvas(FingerPaint.selectedPrescriptionDate, FingerPaint.selectedPatientId)) > first);

		Screen.click(paint, R.id.btn_clear);
		// Clear asks first; its neutral button deletes the stored page and blanks the canvas.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		Screen.idle();
		assertNull(pages.loadCanvas(FingerPaint.selectedPrescriptionDate, FingerPaint.selectedPatientId));
		assertEquals(0, Screen.inked(PrintableFingerPaintView.canvasBitmap));
	}

	/**
	 * The patient with a page stored on an older day, opened again.
	 */
	static FingerPaint patientWithOldPage() {
		FingerPaint paint = patient();
		// A 200 by 200 page with a filled 50 by 50 square, so it loads as 2500 ink.
		Bitmap page = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		Paint ink = new Paint();
		new Canvas(page).drawRect(10, 10, 60, 60, ink);
		CanvasRecord record = new CanvasRecord();
		record.setBitmap(page);
		record.setDate(OLD_DAY);
		// Pages are keyed by the patient id and the date.
		record.setPageId(FingerPaint.selectedPatientId);
		new CanvasDao(paint).insertCanvas(record);
		// Refresh, then search and pick, reopen the patient so the date list is rebuilt from the
		// database. Index 1 is the patient, since the list starts with Add New Patient.
		Screen.click(paint, R.id.btn_refresh);
		Screen.type(FingerPaint.phoneField, "123");
		Screen.pick(paint.personList, 1);
		return paint;
	}

	@Test
	public void aDateLoadsItsPageAndAddNewWithCopiesItToToday() {
		FingerPaint paint = patientWithOldPage();
		String today = new DateUtils().formatDateTime(new Date()).substring(0, 10);
		// The list holds today plus OLD_DAY. The stored OLD_DAY page is selected and shows the
		// 2500 square, and add-new-with is enabled.
		assertEquals(2, FingerPaint.dateList.size());
		assertEquals(OLD_DAY, FingerPaint.selectedPrescriptionDate);
		assertTrue(paint.addNewDateButton.isEnabled());
		assertEquals(2500, Screen.inked(PrintableFingerPaintView.canvasBitmap));

		// The date container alternates a date button and its close icon: children 0 and 1 belong
		// to today, 2 and 3 to OLD_DAY. Choosing today shows a blank page and disables
		// add-new-with.
		paint.dateContainer.getChildAt(0).performClick();
		assertTrue(FingerPaint.selectedPrescriptionDate.startsWith(today));
		assertEquals(0, Screen.inked(PrintableFingerPaintView.canvasBitmap));
		assertFalse(paint.addNewDateButton.isEnabled());
		paint.dateContainer.getChildAt(2).performClick();
		assertEquals(2500, Screen.inked(PrintableFingerPaintView.canvasBitmap));

		// Add-new-with copies the open OLD_DAY page to today, so both dates then load the 2500
		// square.
		Screen.click(paint, R.id.btn_addNew_With);
		assertTrue(FingerPaint.selectedPrescriptionDate.startsWith(today));
		assertFalse(paint.addNewDateButton.isEnabled());
		CanvasDao pages = new CanvasDao(paint);
		assertEquals(2500, Screen.inked(pages.loadCanvas(today, FingerPaint.selectedPatientId)));
		assertEquals(2500, Screen.inked(pages.loadCanvas(OLD_DAY, FingerPaint.selectedPatientId)));
	}

	@Test
	public void aDatesCloseIconDeletesItsPageAfterTheConfirm() {
		FingerPaint paint = patientWithOldPage();
		paint.dateContainer.getChildAt(1).performClick();
		// Today's close icon shows no confirm dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		paint.dateContainer.getChildAt(3).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screen.idle();
		assertNull(new CanvasDao(paint).loadCanvas(OLD_DAY, FingerPaint.selectedPatientId));
		// Deleting hides the date's button and icon rather than removing them, so child indexes
		// stay stable, and one visible date is left.
		assertEquals(View.GONE, paint.dateContainer.getChildAt(2).getVisibility());
		assertEquals(View.GONE, paint.dateContainer.getChildAt(3).getVisibility());
		assertEquals(1, paint.countVisibleDates());
	}

	@Test
	public void toolsDrawerOpensClosesAndSlides() {
		FingerPaint paint = patient();
		View tools = paint.findViewById(R.id.leftDrawParent);
		Screen.click(paint, R.id.button_open);
		assertTrue(paint.multiDrawer.isOpened());
		assertTrue(tools.isShown());
		Screen.click(paint, R.id.btn_size);
		// Closing the drawer also hides the pen size panel that was opened just before.
		Screen.click(paint, R.id.btn_leftDraw_close);
		assertFalse(paint.multiDrawer.isOpened());
		assertFalse(tools.isShown());
		assertEquals(View.GONE, paint.findViewById(R.id.pen_resize).getVisibility());

		// The handle slides the drawer, so it reports opened only after the slide settles, and at
		// rest its translationX is 0.
		Screen.click(paint, R.id.drawer_handle);
		assertFalse(paint.multiDrawer.isOpened());
		Screen.settle();
		assertTrue(paint.multiDrawer.isOpened());
		assertEquals(0, tools.getTranslationX(), 0);
		Screen.click(paint, R.id.drawer_handle);
		Screen.settle();
		assertFalse(tools.isShown());
	}

	@Test
	public void refreshReturnsTheFormToIdle() {
		FingerPaint paint = patient();
		// Refresh empties the fields and the dates, locks the name and print controls, and leaves
		// edit mode.
		Screen.click(paint, R.id.btn_refresh);
		assertEquals("", FingerPaint.phoneField.getText().toString());
		assertEquals("", FingerPaint.nameField.getText().toString());
		assertEquals(0, paint.dateContainer.getChildCount());
		assertFalse(FingerPaint.nameField.isEnabled());
		assertFalse(paint.printButton.isEnabled());
		assertFalse(FingerPaint.editingExisting);
	}
}
