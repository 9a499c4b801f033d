/*
 * Robolectric test of printing. The print button passes the patient to the print preview in intent
 * extras. The margin field accepts at most 15 through its own digit pad. Done writes a PDF to
 * external storage and starts PrintDialogActivity on it. The PDF is read back with PdfReader to
 * check the page height, the patient text and an embedded image. The static
 * Print_Preview_Activity.printBitmap carries the prescription into the preview, and a second
 * preview built with it cleared shows Done refusing to print.
 */
package com.belnezo.prescriptionmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.belnezo.android.utils.PrintDialogActivity;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Job 13: the print preview, its margin and page size, and the PDF.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintTest {
	@Test
	public void donePrintsThePatientAndPrescriptionToAPdf() throws Exception {
		FingerPaint paint = DrawingTest.patient();
		Screen.draw(FingerPaint.prescriptionCanvas, 50);
		Screen.click(paint, R.id.btn_prntMe);
		Intent intent = shadowOf(paint).getNextStartedActivity();
		// Gender travels as the extra sex.
		assertEquals("F", intent.getStringExtra("sex"));
		Print_Preview_Activity preview = Robolectric.buildActivity(Print_Preview_Activity.class, intent).setup().get();
		assertEquals("Name: ann", preview.nameText.getText().toString());
		assertEquals("Ref No: 123", preview.noteText.getText().toString());
		assertTrue(Screen.inked(((BitmapDrawable) ((ImageView) preview.findViewById(R.id.imag_prnt_pris)).getDrawable()).getBitmap()) > 0);

		Screen.tap(preview.marginEdit);
		View pad = preview.findViewById(R.id.xnK1);
		assertEquals(View.VISIBLE, pad.getVisibility());
		// Calling show while the pad is already up leaves it visible.
		preview.numericKeyboard.show();
		assertEquals(View.VISIBLE, pad.getVisibility());
		// Pressing 1 then 6 would make 16, over the limit of 15, so the 6 is dropped with a toast.
		preview.findViewById(R.id.x1_num).performClick();
		preview.findViewById(R.id.x6_num).performClick();
		assertEquals("Maximum line no. is 15", ShadowToast.getTextOfLatestToast());
		assertEquals("1", preview.marginEdit.getText().toString());
		// Text appended directly is checked too: a letter is refused and removed.
		preview.marginEdit.append("a");
		assertEquals("Enter a valid number under 15.", ShadowToast.getTextOfLatestToast());
		assertEquals("1", preview.marginEdit.getText().toString());
		// Appending 2 gives margin 12, the value later found stored as posOnelines.
		preview.findViewById(R.id.x2_num).performClick();
		// The chosen page size gives a PDF page 842 points high, within 1.
		preview.pageSizeSpinner.setSelection(1);
		Screen.idle();

		preview.findViewById(R.id.btn_done_print).performClick();
		// Done also hides the margin pad.
		assertEquals(View.GONE, pad.getVisibility());
		Intent print = shadowOf(preview).getNextStartedActivity();
		assertEquals(PrintDialogActivity.class.getName(), print.getComponent().getClassName());
		assertEquals("application/pdf", print.getType());
		File pdf = new File(Environment.getExternalStorageDirectory(), "MYPDF.pdf");
		// The intent's data path is MYPDF.pdf in external storage.
		assertEquals(pdf.getAbsolutePath(), print.getData().getPath());
		PdfReader reader = new PdfReader(pdf.getAbsolutePath());
		assertEquals(842, reader.getPageSize(1).getHeight(), 1);
		String text = new PdfTextExtractor(reader).getTextFromPage(1);
		assertTrue(text, text.contains("Name: ann") && text.contains("Age: 40") && text.contains("Sex: F") && text.contains("Ref No: 123"));
		// Page 1's XObject resources hold the embedded prescription image.
		PdfDictionary images = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
		assertTrue(images.size() > 0);
		assertEquals(12, preview.getSharedPreferences("printPref", 0).getInt("posOnelines", 0));
		// Building the print dialog on this intent checks that it starts.
		Robolectric.buildActivity(PrintDialogActivity.class, print).setup();

		// With no prescription image, as after the process was recreated, Done prints nothing.
		Print_Preview_Activity.printBitmap = null;
		preview = Robolectric.buildActivity(Print_Preview_Activity.class, intent).setup().get();
		preview.findViewById(R.id.btn_done_print).performClick();
		assertEquals("Something unexpected happen. Please try Agine.", ShadowToast.getTextOfLatestToast());
		// Only the toast results, and no activity is started.
		assertNull(shadowOf(preview).getNextStartedActivity());
	}
}
