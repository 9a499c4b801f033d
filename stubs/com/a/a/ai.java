// Stands in for the shortened name com.a.a.ai (rectangle); hands on to OpenPDF.
package com.a.a;

import com.lowagie.text.Rectangle;

import java.awt.Color;

public class ai extends Rectangle {
	public ai(float width, float height) {
		super(width, height);
	}

	public void o(float width) {
		setBorderWidthLeft(width);
	}

	public void r(float width) {
		setBorderWidthRight(width);
	}

	public void p(float width) {
		setBorderWidthTop(width);
	}

	public void q(float width) {
		setBorderWidthBottom(width);
	}

	public void b(Color color) {
		setBorderColor(color);
	}
}
