package com.belnezo.android.utils;

import android.net.Uri;

import com.a.a.af;
import com.a.a.ag;
import com.a.a.ai;
import com.a.a.b.dc;
import com.a.a.b.df;
import com.a.a.b.ei;
import com.a.a.g;
import com.a.a.j;
import com.a.a.l;
import com.a.a.o;
import com.a.a.p;
import com.a.a.s;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes path/fileName.pdf: a three-column header of patient fields, then the pageEvent content,
 * then a footer line.
 */
public class PdfExporter {

	String age;
	String date;
	String title;
	String address;
	String patient;

	int[] fontSizes = { 11 };
	int lineOffset;
	s pageEvent;
	
	public PdfExporter(String title, String date, String age,
			String address, String patient, s pageEvent, int lineSpacingSize) {
		this.title = title;
		this.date = date;
		this.age = age;
		this.address = address;
		this.patient = patient;
		this.pageEvent = pageEvent;
		this.lineOffset = lineSpacingSize;
	}

	/**
	 * Builds one header cell from the given text, alignment, font, spacing, colour and left/right
	 * flags; cellHeight is passed through unchanged.
	 */
	private static dc createCell(String content, int align,
			o font, float lineSpacing, float cellHeight, ai color,
			boolean left, boolean right) {
		float fixedHeight = cellHeight;

		ag paragraph = new ag(content, font);
		paragraph.a(lineSpacing);

		dc cell = new dc(paragraph);
		cell.a(lineSpacing, 0);
		cell.b(align);
		cell.a(align);
		cell.a(color);
		cell.c(left);
		cell.d(right);
		cell.a(true);
		cell.b(10.0f);
		cell.e(fixedHeight);
		return cell;
	}

	/**
	 * Returns the file's Uri, or null on any failure; exceptions are printed, not thrown.
	 */
	public Uri createPdf(String fileName, String path, int orientation) {
		Uri uri = null;
		OutputStream fos = null;
		try {
			
			File file = new File(path+"/"+fileName+".pdf");
			file.createNewFile();
			fos = new FileOutputStream(file);

			// lineSpacing keeps the value before scaling, for the values passed to pageEvent.
			int lineSpacing = lineOffset;
			j document;

			if (orientation == 0) {
				
				// The margin is ten times the spacing, so 2 gives 20, while pageEvent gets the
				// unscaled value: 470 - 2 * 11 = 448. Orientation 0 uses 15-unit side margins and
				// any other value uses 25.
				lineOffset = lineOffset * 10;
				document = new j(af.l, 15, 15, lineOffset,15);
				
				pageEvent.b(380, 470 - (lineSpacing * 11));									 
				pageEvent.a(3);
			} else {
				
				lineOffset = lineOffset * 10;
				document = new j(af.k,25,25,lineOffset,25);
				pageEvent.b(480, 700 - (lineSpacing * 10));
				pageEvent.a(3);
			}

			ei.a(document, fos);
			document.a();

			// three-column table holding the header fields
			 df table = new df(3);
		        table.b(100f);
			
		        ai colorl = new ai(0,0);
				o font = p.a("Helvetica", 11, 1,
						b.a.a.a_2.o);
				final float lineSpacing2 = font.c() * 1.2f;
				final float fixedHeight2 = 3.00f;
			
        final ai color = new ai(0,0);
		
		color.o(0);
		color.r(0);
		color.p(0);
		color.q(0);
		color.b(b.a.a.a_2.g);
				
				// Six cells fill two rows of three: patient, a blank and age, then title, date and
				// address.
				table.a(createCell(patient, 5, font,
						lineSpacing2, fixedHeight2, color, true, true));
				table.a(createCell(" ", 5, font,
						lineSpacing2, fixedHeight2, color, true, true));
				table.a(createCell(age, 5, font,
						lineSpacing2, fixedHeight2, color, true, true));
				table.a(createCell(title, 5, font,
						lineSpacing2, fixedHeight2, color, true, true));
				table.a(createCell(date, 5, font,
						lineSpacing2, fixedHeight2, color, true, true));
				table.a(createCell(address, 5, font,
						lineSpacing2, fixedHeight2, color, true, true));
				

				document.a(table);				
			
			document.a(g.a);
				
			document.a((l) pageEvent);
			
			ag phrase = new ag("----------powered by examplesoft---------");
			phrase.a(6);
			
			  document.a(phrase);

		document.b();
		uri = Uri.fromFile(file);
		
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The file is released whether or not the PDF was built.
			try {
				if (fos != null) fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return uri;
	}

}
