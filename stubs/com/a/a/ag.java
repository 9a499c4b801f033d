// Stands in for the shortened name com.a.a.ag (paragraph); hands on to OpenPDF.
package com.a.a;

import com.lowagie.text.Paragraph;

public class ag extends Paragraph implements l {
	public ag(String text) {
		super(text);
	}

	public ag(String text, o font) {
		super(text, font);
	}

	public void a(float leading) {
		setLeading(leading);
	}
}
