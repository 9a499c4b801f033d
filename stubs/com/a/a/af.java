// Stands in for the shortened name com.a.a.af (page sizes); hands on to OpenPDF.
package com.a.a;

import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

public class af {
	public static final Rectangle k = PageSize.A4;
	public static final Rectangle l = PageSize.A5;
}
