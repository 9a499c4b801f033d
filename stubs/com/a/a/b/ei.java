// Stands in for the shortened name com.a.a.b.ei (PDF writer); hands on to OpenPDF.
package com.a.a.b;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfWriter;

import java.io.OutputStream;

public class ei {
	public static PdfWriter a(Document document, OutputStream os) throws DocumentException {
		return PdfWriter.getInstance(document, os);
	}
}
