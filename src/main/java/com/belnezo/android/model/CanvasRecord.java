/*
 * Carries one canvas drawing as a Bitmap, together with the date string and page id it is filed
 * under. CanvasDao compresses the bitmap to PNG bytes on save.
 */
package com.belnezo.android.model;

import android.graphics.Bitmap;

public class CanvasRecord {

	private Bitmap bitmap;
	private String date;
	private int pageId;

	public int getPageId() {
		return pageId;
	}

	public void setPageId(int pageId) {
		this.pageId = pageId;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

}
