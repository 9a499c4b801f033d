// Stands in for the shortened name com.a.a.b.df (table); hands on to OpenPDF.
package com.a.a.b;

import com.a.a.l;
import com.lowagie.text.pdf.PdfPTable;

public class df extends PdfPTable implements l {
	public df(int columns) {
		super(columns);
	}

	public void b(float percentage) {
		setWidthPercentage(percentage);
	}

	public void a(dc cell) {
		addCell(cell);
	}
}
