// Stands in for the shortened name com.a.a.o (font); hands on to OpenPDF.
package com.a.a;

import com.lowagie.text.Font;

public class o extends Font {
	public o(Font font) {
		super(font);
	}

	public float c() {
		return getSize();
	}
}
