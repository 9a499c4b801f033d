package com.belnezo.android.utils;

import android.net.Uri;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes path/fileName.pdf: a three-column header of patient fields, then the pageEvent content,
 * then a footer line.
 */
public class PdfExporter {

	String age;
	String date;
	String title;
	String address;
	String patient;

	int[] fontSizes = { 11 };
	int lineOffset;
	Image pageEvent;
	
	public PdfExporter(String title, String date, String age,
			String address, String patient, Image pageEvent, int lineSpacingSize) {
		this.title = title;
		this.date = date;
		this.age = age;
		this.address = address;
		this.patient = patient;
		this.pageEvent = pageEvent;
		this.lineOffset = lineSpacingSize;
	}

	/**
	 * Builds one header cell from the given text, alignment, font, spacing, colour and left/right
	 * flags; cellHeight is passed through unchanged.
	 */
	private static PdfPCell createCell(String content, int align,
			Font font, float lineSpacing, float cellHeight, Rectangle color,
			boolean left, boolean right) {
		Paragraph paragraph = new Paragraph(content, font);
		paragraph.setLeading(lineSpacing);

		PdfPCell cell = new PdfPCell(paragraph);
		cell.setLeading(lineSpacing, 0);
		cell.setHorizontalAlignment(align);
		cell.setVerticalAlignment(align);
		cell.cloneNonPositionParameters(color);
		cell.setUseAscender(left);
		cell.setUseDescender(right);
		cell.setUseBorderPadding(true);
		cell.setPaddingBottom(10.0f);
		cell.setMinimumHeight(cellHeight);
		return cell;
	}

	/**
	 * Returns the file's Uri, or null on any failure; exceptions are printed, not thrown.
	 */
	public Uri createPdf(String fileName, String path, int orientation) {
		Uri uri = null;
		OutputStream fos = null;
		try {
			
			File file = new File(path+"/"+fileName+".pdf");
			file.createNewFile();
			fos = new FileOutputStream(file);

			// lineSpacing keeps the value before scaling, for the values passed to pageEvent.
			int lineSpacing = lineOffset;
			Document document;

			if (orientation == 0) {
				
				// The margin is ten times the spacing, so 2 gives 20, while pageEvent gets the
				// unscaled value: 470 - 2 * 11 = 448. Orientation 0 uses 15-unit side margins and
				// any other value uses 25.
				lineOffset = lineOffset * 10;
				document = new Document(PageSize.A5, 15, 15, lineOffset,15);
				
				pageEvent.scaleToFit(380, 470 - (lineSpacing * 11));									 
				pageEvent.setAlignment(3);
			} else {
				
				lineOffset = lineOffset * 10;
				document = new Document(PageSize.A4,25,25,lineOffset,25);
				pageEvent.scaleToFit(480, 700 - (lineSpacing * 10));
				pageEvent.setAlignment(3);
			}

			PdfWriter.getInstance(document, fos);
			document.open();

			// three-column table holding the header fields
			 PdfPTable table = new PdfPTable(3);
		        table.setWidthPercentage(100f);
			
				Font font = FontFactory.getFont("Helvetica", 11, Font.BOLD,
						Color.BLACK);
				final float lineSpacing2 = font.getSize() * 1.2f;
				final float fixedHeight2 = 3.00f;
			
        final Rectangle color = new Rectangle(0,0);
		
		color.setBorderWidthLeft(0);
		color.setBorderWidthRight(0);
		color.setBorderWidthTop(0);
		color.setBorderWidthBottom(0);
		color.setBorderColor(Color.DARK_GRAY);
				
				// Six cells fill two rows of three: patient, a blank and age, then title, date and
				// address.
				table.addCell(createCell(patient, Element.ALIGN_MIDDLE, font,
						lineSpacing2, fixedHeight2, color, true, true));
				table.addCell(createCell(" ", Element.ALIGN_MIDDLE, font,
						lineSpacing2, fixedHeight2, color, true, true));
				table.addCell(createCell(age, Element.ALIGN_MIDDLE, font,
						lineSpacing2, fixedHeight2, color, true, true));
				table.addCell(createCell(title, Element.ALIGN_MIDDLE, font,
						lineSpacing2, fixedHeight2, color, true, true));
				table.addCell(createCell(date, Element.ALIGN_MIDDLE, font,
						lineSpacing2, fixedHeight2, color, true, true));
				table.addCell(createCell(address, Element.ALIGN_MIDDLE, font,
						lineSpacing2, fixedHeight2, color, true, true));
				

				document.add(table);				
			
			document.add(Chunk.NEWLINE);
				
			document.add(pageEvent);
			
			Paragraph phrase = new Paragraph("----------powered by examplesoft---------");
			phrase.setLeading(6);
			
			  document.add(phrase);

		document.close();
		uri = Uri.fromFile(file);
		
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The file is released whether or not the PDF was built.
			try {
				if (fos != null) fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return uri;
	}

}
