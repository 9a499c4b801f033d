// Stands in for the shortened name com.a.a.j (document); hands on to OpenPDF.
package com.a.a;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Rectangle;

public class j extends Document {
	public j(Rectangle pageSize, float left, float right, float top, float bottom) {
		super(pageSize, left, right, top, bottom);
	}

	public void a() {
		open();
	}

	public boolean a(l element) throws DocumentException {
		return add(element);
	}

	public void b() {
		close();
	}
}
