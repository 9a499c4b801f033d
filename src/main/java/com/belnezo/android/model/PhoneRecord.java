/*
 * Wraps a single number string, the only value PhoneDao writes when it inserts or updates a phone
 * row.
 */
package com.belnezo.android.model;

/**
 * Represents POJO object for Phone records
 * 
 *
 */

public class PhoneRecord {

	private String number;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}
}
