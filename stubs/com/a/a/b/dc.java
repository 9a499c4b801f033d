// Stands in for the shortened name com.a.a.b.dc (table cell); hands on to OpenPDF.
package com.a.a.b;

import com.a.a.ag;
import com.a.a.ai;
import com.lowagie.text.pdf.PdfPCell;

public class dc extends PdfPCell {
	public dc(ag paragraph) {
		super(paragraph);
	}

	public void a(float fixed, float multiplied) {
		setLeading(fixed, multiplied);
	}

	public void b(int alignment) {
		setHorizontalAlignment(alignment);
	}

	public void a(int alignment) {
		setVerticalAlignment(alignment);
	}

	public void a(ai borders) {
		cloneNonPositionParameters(borders);
	}

	public void c(boolean use) {
		setUseAscender(use);
	}

	public void d(boolean use) {
		setUseDescender(use);
	}

	public void a(boolean use) {
		setUseBorderPadding(use);
	}

	public void b(float padding) {
		setPaddingBottom(padding);
	}

	public void e(float height) {
		setMinimumHeight(height);
	}
}
