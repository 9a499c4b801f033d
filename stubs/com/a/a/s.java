// Stands in for the shortened name com.a.a.s (image); hands on to OpenPDF.
package com.a.a;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Image;

import java.io.IOException;

public class s extends Image implements l {
	public s(Image image) {
		super(image);
	}

	public static s a(byte[] data) throws BadElementException, IOException {
		return new s(Image.getInstance(data));
	}

	public void a(int alignment) {
		setAlignment(alignment);
	}

	public void b(float width, float height) {
		scaleToFit(width, height);
	}
}
