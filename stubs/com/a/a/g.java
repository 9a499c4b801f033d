// Stands in for the shortened name com.a.a.g (chunk); hands on to OpenPDF.
package com.a.a;

import com.lowagie.text.Chunk;

public class g extends Chunk implements l {
	public static final g a = new g(Chunk.NEWLINE);

	public g(Chunk chunk) {
		super(chunk);
	}
}
