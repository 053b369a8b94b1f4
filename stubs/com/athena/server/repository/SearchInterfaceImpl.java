/* Stand-in for the outside framework's base class of the repositories, which can't be had. */
package com.athena.server.repository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SearchInterfaceImpl {

	/** Parses a date in the form "01-01-1850 00:00:00 UTC": day-month-year, time, zone. */
	public Date setFormattedDate(String value) throws ParseException {
		return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss z", Locale.ENGLISH).parse(value);
	}
}
