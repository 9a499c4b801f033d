/*
 * Builds date strings: one for the current day with a chosen separator, and one timestamp for a
 * given Date.
 */
package com.belnezo.android.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	public String formatDate( String separator) {
		
		if (separator == null) {
			separator = "-";
		}

		Date now = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(now);

		// The fields are not zero-padded and Calendar.MONTH counts from 0, so month index 2 on day
		// 5 gives "5-3-" followed by the year.
		StringBuilder date = new StringBuilder(
				String.valueOf(cal.get(Calendar.DAY_OF_MONTH)))
				.append(separator)
				.append(cal.get(Calendar.MONTH) + 1)
				.append(separator)
				.append(cal.get(Calendar.YEAR));

		return date.toString();

	}

	public String formatDateTime(Date currentDate) {

		// 24-hour clock with zero-padded fields, always 19 characters long.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return formatter.format(currentDate);
	}

}
