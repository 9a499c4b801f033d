// Stands in for the shortened name com.a.a.p (font factory); hands on to OpenPDF.
package com.a.a;

import com.lowagie.text.FontFactory;

import java.awt.Color;

public class p {
	public static o a(String name, float size, int style, Color color) {
		return new o(FontFactory.getFont(name, size, style, color));
	}
}
