/*
 * Robolectric test of note mode. A note stored under OLD_DAY is shown on opening and written over.
 * The note is saved when moving down and is reached again by moving up. Closing note mode brings
 * back the prescription dates. Ink is read from FingerPaintView's static bitmap, which holds the
 * note page in view.
 */
package com.belnezo.prescriptionmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

import com.belnezo.android.model.NoteRecord;
import com.belnezo.android.photodb.NoteDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 8: the note canvas and its pages.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
	@Test
	public void notePagesAreWrittenSavedOnLeavingAndClosed() {
		FingerPaint paint = DrawingTest.patient();
		Bitmap page = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		new Canvas(page).drawRect(10, 10, 60, 60, new Paint());
		NoteRecord record = new NoteRecord();
		record.setBitmap(page);
		record.setDate(DrawingTest.OLD_DAY);
		record.setPageId(FingerPaint.selectedPatientId);
		NoteDao notes = new NoteDao(paint);
		notes.insertNote(record);

		Screen.click(paint, R.id.btn_opennote);
		assertTrue(FingerPaint.noteMode);
		// Note mode empties the prescription date container.
		assertEquals(0, paint.dateContainer.getChildCount());
		assertEquals(DrawingTest.OLD_DAY, FingerPaint.selectedNoteDate);
		// 2500 is the stored 50 by 50 square.
		assertEquals(2500, Screen.inked(FingerPaintView.canvasBitmap));
		// The first child of the note layout is its drawing view.
		Screen.draw(((LinearLayout) paint.findViewById(R.id.noteCanvas)).getChildAt(0), 300);
		int written = Screen.inked(FingerPaintView.canvasBitmap);
		assertTrue(written > 2500);

		// Moving down saves the page in view first, then shows a blank page for a newer date.
		Screen.click(paint, R.id.note_nav_down);
		assertEquals("Note Saved.", ShadowToast.getTextOfLatestToast());
		assertEquals(written, Screen.inked(notes.loadNote(DrawingTest.OLD_DAY, FingerPaint.selectedPatientId)));
		assertFalse(FingerPaint.selectedNoteDate.equals(DrawingTest.OLD_DAY));
		assertEquals(0, Screen.inked(FingerPaintView.canvasBitmap));

		// Moving up returns to OLD_DAY with the written ink as saved.
		Screen.click(paint, R.id.note_nav_up_);
		assertEquals(DrawingTest.OLD_DAY, FingerPaint.selectedNoteDate);
		assertEquals(written, Screen.inked(FingerPaintView.canvasBitmap));
		// Two note dates are stored by now: OLD_DAY's and the newer one.
		assertEquals(2, notes.listNoteDates(FingerPaint.selectedPatientId).size());

		Screen.click(paint, R.id.closenote);
		assertFalse(FingerPaint.noteMode);
		// Closing restores the prescription dates: today's button and its close icon.
		assertEquals(2, paint.dateContainer.getChildCount());
		assertEquals(View.VISIBLE, paint.printButton.getVisibility());
	}
}
