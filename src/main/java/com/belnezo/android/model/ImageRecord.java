/*
 * Holds an image already in byte form, with its date string and page id. getImage returns the same
 * array reference that setImage stored.
 */
package com.belnezo.android.model;

public class ImageRecord {

	private int pageId;
	private String date;
	private byte[] image;
	
	public int getPageId() {
		return pageId;
	}
	public void setPageId(int pageId) {
		this.pageId = pageId;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public void setImage(byte[] image) {
		this.image = image;
	}
	public String getDate() {
		return date;
	}
	public byte[] getImage() {
		return image;
	}
}
