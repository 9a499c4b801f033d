// Stands in for the shortened name b.a.a.a_2 (colours); hands on to OpenPDF, which takes java.awt.Color.
package b.a.a;

import java.awt.Color;

public class a_2 {
	public static final Color o = Color.BLACK;
	public static final Color g = Color.DARK_GRAY;
}
