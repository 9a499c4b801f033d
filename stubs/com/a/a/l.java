// Stands in for the shortened name com.a.a.l (element); hands on to OpenPDF.
package com.a.a;

public interface l extends com.lowagie.text.Element {
}
