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
 * Writes path/fileName.pdf: a three-column header of patient fields, then the prescription image,
 * then a footer line.
 */
public class PdfExporter {

	String date;
	String age;
	String name;
	String sex;
	String number;

	int[] fontSizes = { 11 };
	int lineOffset;
	Image prescriptionImage;
	
	public PdfExporter(String name, String age, String date,
			String sex, String number, Image prescriptionImage, int lineSpacingSize) {
		this.name = name;
		this.age = age;
		this.date = date;
		this.sex = sex;
		this.number = number;
		this.prescriptionImage = prescriptionImage;
		this.lineOffset = lineSpacingSize;
	}

	/**
	 * Builds one header cell from the given text, alignment, font, spacing, borders and ascender and
	 * descender flags; cellHeight is passed through unchanged.
	 */
	private static PdfPCell createCell(String content, int align,
			Font font, float lineSpacing, float cellHeight, Rectangle borders,
			boolean useAscender, boolean useDescender) {
		Paragraph paragraph = new Paragraph(content, font);
		paragraph.setLeading(lineSpacing);

		PdfPCell cell = new PdfPCell(paragraph);
		cell.setLeading(lineSpacing, 0);
		cell.setHorizontalAlignment(align);
		cell.setVerticalAlignment(align);
		cell.cloneNonPositionParameters(borders);
		cell.setUseAscender(useAscender);
		cell.setUseDescender(useDescender);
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

			// lineSpacing keeps the value before scaling, for the sizes given to the image.
			int lineSpacing = lineOffset;
			Document document;

			if (orientation == 0) {
				
				// The margin is ten times the spacing, so 2 gives 20, while the image gets the
				// unscaled value: 470 - 2 * 11 = 448. Orientation 0 uses 15-unit side margins and
				// any other value uses 25.
				lineOffset = lineOffset * 10;
				document = new Document(PageSize.A5, 15, 15, lineOffset,15);
				
				prescriptionImage.scaleToFit(380, 470 - (lineSpacing * 11));									 
				prescriptionImage.setAlignment(3);
			} else {
				
				lineOffset = lineOffset * 10;
				document = new Document(PageSize.A4,25,25,lineOffset,25);
				prescriptionImage.scaleToFit(480, 700 - (lineSpacing * 10));
				prescriptionImage.setAlignment(3);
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
			
        final Rectangle borders = new Rectangle(0,0);
		
		borders.setBorderWidthLeft(0);
		borders.setBorderWidthRight(0);
		borders.setBorderWidthTop(0);
		borders.setBorderWidthBottom(0);
		borders.setBorderColor(Color.DARK_GRAY);
				
				// Six cells fill two rows of three: number, a blank and date, then name, age and
				// sex.
				table.addCell(createCell(number, Element.ALIGN_MIDDLE, font,
						lineSpacing2, fixedHeight2, borders, true, true));
				table.addCell(createCell(" ", Element.ALIGN_MIDDLE, font,
						lineSpacing2, fixedHeight2, borders, true, true));
				table.addCell(createCell(date, Element.ALIGN_MIDDLE, font,
						lineSpacing2, fixedHeight2, borders, true, true));
				table.addCell(createCell(name, Element.ALIGN_MIDDLE, font,
						lineSpacing2, fixedHeight2, borders, true, true));
				table.addCell(createCell(age, Element.ALIGN_MIDDLE, font,
						lineSpacing2, fixedHeight2, borders, true, true));
				table.addCell(createCell(sex, Element.ALIGN_MIDDLE, font,
						lineSpacing2, fixedHeight2, borders, true, true));
				

				document.add(table);				
			
			document.add(Chunk.NEWLINE);
				
			document.add(prescriptionImage);
			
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
