/*
 * Static helpers for parsing, formatting, comparing and shifting java.util.Date and Calendar
 * values, mostly in the German locale and the JVM default time zone. Parsing accepts German
 * dd.MM.yyyy with an optional HH:mm, ISO dates, and ISO date-times read as UTC. Depending on the
 * method, a parse failure surfaces as false after a printed stack trace, as null, as a
 * ParseException or as an IllegalStateException. Day and range helpers work on a cloned Calendar
 * whose time fields are rewritten, so Calendar arguments are not changed. A fresh SimpleDateFormat
 * is built per call, except for the ISO date format, which is reused per thread.
 */
package de.torvonia.common.core;

import static java.util.Calendar.DATE;
import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.DAY_OF_YEAR;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MILLISECOND;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.SECOND;
import static java.util.Calendar.YEAR;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Utility that standardizes application wide date and time handling operations such as parsing, formatting, calendar
 * operations and other timely alterations.
 */
public class DateUtils {

	/**
	 * Long-typed, so each product below is computed in long arithmetic; for example,
	 * MILLIS_PER_WEEK is 604,800,000.
	 */
	public static final long MILLIS_PER_SECOND = 1000;
	public static final long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
	public static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
	public static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
	public static final long MILLIS_PER_WEEK = 7 * MILLIS_PER_DAY;

	private static final String DATE_TIME_PATTERN = "dd.MM.yyyy HH:mm";
	public static final String DATE_PATTERN = "dd.MM.yyyy";

	private static final String ISO_DATE_TIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
	public static final String ISO_DATE_PATTERN = "yyyy-MM-dd";

	private static final String NULL_STRING = "null";

	/**
	 * Gives each thread its own SimpleDateFormat, because that class is not thread-safe. It
	 * formats with Locale.ROOT in the JVM default time zone.
	 */
	private static final ThreadLocal<SimpleDateFormat> ISO_DATE_FORMAT_CACHE = new ThreadLocal<SimpleDateFormat>() {

		@Override
		protected SimpleDateFormat initialValue() {
			return new SimpleDateFormat(ISO_DATE_PATTERN, Locale.ROOT);
		}
	};

	private DateUtils() {
	}

	/**
	 * Gives the same value as System.currentTimeMillis(), read through a new Date.
	 */
	public static long currentTimeMillis() {
		return new Date().getTime();
	}

	/**
	 * Counts whole 365-day spans of elapsed milliseconds and truncates toward zero. A 400-day gap
	 * gives 1, 729 days gives 1, and an end before the start gives a negative or zero result.
	 */
	public static long yearsBetween(Date start, Date end) {
		return (end.getTime() - start.getTime()) / 1000 / 60 / 60 / 24 / 365;
	}

	/** Returns a UTC format for yyyy-MM-dd'T'HH:mm:ss */
	private static SimpleDateFormat isoDateTimeFormat() {
		SimpleDateFormat sdf = germanFormat(ISO_DATE_TIME_PATTERN);
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		return sdf;
	}

	/**
	 * @return a format for functions.MM.yyyy
	 */
	static SimpleDateFormat dateFormat() {
		return germanFormat(DATE_PATTERN);
	}

	/**
	 * @return a format for functions.MM.yyyy HH:mm
	 */
	private static SimpleDateFormat dateTimeFormat() {
		return germanFormat(DATE_TIME_PATTERN);
	}

	/**
	 * Returns a UTC calendar with its date set to the 1st of the given month
	 * @param currentYearMonth - Year and Month in format yyyyMM
	 * @return month start date
	 */
	public static Calendar monthStartCalendar(int currentYearMonth) {
		// For 201410, the year is 2014 and the month is 10 - 1 = 9, Calendar's zero-based October.
		int year = currentYearMonth / 100;
		int month = currentYearMonth % 100 - 1;

		Calendar cal = Calendar.getInstance();
		cal.setTimeZone(TimeZone.getTimeZone("UTC"));
		// Starting from the epoch in UTC zeroes every time field, so only the date fields set
		// below differ from midnight.
		cal.setTimeInMillis(0);
		cal.set(DAY_OF_MONTH, 1);
		cal.set(MONTH, month);
		cal.set(YEAR, year);

		return cal;
	}

	/**
	 * A null date gives false. Otherwise the year is compared with the current year in the default
	 * zone.
	 */
	public static boolean isNotCurrentYear(Date date) {
		boolean isNotCurrentYear = false;
		if (date != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			int currentYear = Calendar.getInstance().get(Calendar.YEAR);
			if (cal.get(Calendar.YEAR) != currentYear)
				isNotCurrentYear = true;
		}
		return isNotCurrentYear;
	}

	private static boolean isEmpty(String string) {
		return string == null || string.length() == 0;
	}

	/**
	 * Both bounds are exclusive, so a date equal to the start or the end gives false. An
	 * unparseable bound prints its stack trace and gives false.
	 */
	public static boolean isBetweenParsed(Date today, String dateStart, String dateEnd) {
		try {
			Date dStart = parseDateAny(dateStart);
			Date dEnd = parseDateAny(dateEnd);
			return today.after(dStart) && today.before(dEnd);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * E.g. yearMonth = 201410 matches Date 01.10.2014
	 * @param yearMonth - Year and Month in format yyyyMM
	 */
	public static boolean isInMonth(Integer yearMonth, Date date) {
		// An Integer is unboxed here, so a null yearMonth throws a NullPointerException. For
		// 201410 the code compares the year with 2014 and MONTH with 9.
		int year = yearMonth / 100;
		int month = yearMonth % 100;

		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		return cal.get(YEAR) == year && cal.get(MONTH) == month - 1;
	}

	public static boolean isBeforeParsed(Date date1, String dateString) {
		try {
			Date date2 = parseDateAny(dateString);
			return isBeforeIfPresent(date1, date2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * A null date2 gives false. A null date1 with a non-null date2 throws.
	 */
	public static boolean isBeforeIfPresent(Date date1, Date date2) {
		return date2 != null && date1.before(date2);
	}

	public static boolean isSameDayParsed(String date1, String date2) {
		try {
			return isSameDayOfDates(parseDateAny(date1), parseDateAny(date2));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Compares YEAR and DAY_OF_YEAR, each read in its own calendar's time zone.
	 */
	public static boolean isSameDay(Calendar date1, Calendar date2) {
		return date1.get(YEAR) == date2.get(YEAR) && date1.get(DAY_OF_YEAR) == date2.get(DAY_OF_YEAR);
	}

	public static boolean isSameDayOfDates(Date date1, Date date2) {
		return isSameDay(calendarOfMillis(date1.getTime()), calendarOfMillis(date2.getTime()));
	}

	/**
	 * True only when hour, minute, second and millisecond are all zero in the default time zone.
	 */
	static boolean isMidnight(Date date) {
		Calendar start = Calendar.getInstance(Locale.GERMANY);
		start.setTime(date);
		int hour = start.get(HOUR_OF_DAY);
		int minute = start.get(MINUTE);
		int second = start.get(SECOND);
		int millisecond = start.get(MILLISECOND);

		return hour == 0 && minute == 0 && second == 0 && millisecond == 0;
	}

	/**
	 * Unlike isBetweenParsed, both bounds are parsed as date-only dd.MM.yyyy, and the check is
	 * inclusive over whole days.
	 */
	public static boolean isWithinParsedRange(Date today, String dateStart, String dateEnd) {
		try {
			Date startDate = parseGermanDate(dateStart);
			Date endDate = parseGermanDate(dateEnd);
			return isWithinRange(today, startDate, endDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * An end before the start gives false. Otherwise the range is widened to whole days and both
	 * ends are inclusive. For a start of 01.10.2014 14:00 and an end of 03.10.2014 08:00, any
	 * instant from 01.10 00:00:00.000 through 03.10 23:59:59.999 matches.
	 */
	public static boolean isWithinRange(Date date, Date dateStart, Date dateEnd) {
		if (dateEnd.before(dateStart)) {
			return false;
		}

		Date dateStartMidnight = startOfDayOf(dateStart);
		Date dateEndMidnight = endOfDay(dateEnd);
		return !(date.before(dateStartMidnight) || date.after(dateEndMidnight));
	}

	/**
	 * Rejects null, the empty string and the literal text "null".
	 */
	private static boolean hasValue(String pidate) {
		return !isEmpty(pidate) && !pidate.equals(NULL_STRING);
	}

	/**
	 * Tries to parse given string into a date of format yyyy-MM-ddTHH:mm:ss. If the string is either <code>null</code>
	 * or the literal "null" or parsing the date fails it returns <code>null</code>.
	 *
	 * @param datestring
	 *            or <code>null</code>
	 * @return date or <code>null</code>
	 */
	public static Date parseOrNull(String datestring) {
		if (hasValue(datestring)) {
			try {
				// Parsed as UTC. A ParseException is swallowed, so a malformed string gives null
				// just like a missing one.
				return parseIsoDateTime(datestring);
			} catch (ParseException e) {
				// Ignore this error
			}
		}
		return null;
	}

	private static Date parseGermanDate(String string) throws ParseException {
		return dateFormat().parse(string);
	}

	/**
	 * Tries to parse string into a date of either format functions.MM.yyyy HH:mm or functions.MM.yyyy.
	 */
	public static Date parseDateAny(String string) throws ParseException {
		// The date-time form is tried first. DateFormat.parse(String) ignores trailing text, so
		// the date-only pattern would accept "01.10.2014 12:30" and drop the time. The two
		// branches use different zones: Europe/Berlin for date-time and the default zone for
		// date-only.
		try {
			return parseBerlinDateTime(string);
		} catch (ParseException e) {
			return parseGermanDate(string);
		}
	}

	/** Parse German long date. */
	public static Date parseBerlinDateTime(String string) throws ParseException {
		// Each call gets a new format instance, so setting its time zone does not affect any other
		// caller.
		DateFormat dateFormat = dateTimeFormat();
		dateFormat.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
		return dateFormat.parse(string);
	}

	/**
	 * Uses the per-thread ISO format in the default zone, and wraps a ParseException in an
	 * unchecked IllegalStateException.
	 */
	public static Date parseIsoDate(String string) {
		try {
			return ISO_DATE_FORMAT_CACHE.get().parse(string);
		} catch (ParseException e) {
			throw new IllegalStateException("Could not parse date " + string, e);
		}
	}

	private static Date parseIsoDateTime(String string) throws ParseException {
		return isoDateTimeFormat().parse(string);
	}

	private static Calendar withTimeOfDay(Calendar calendar, int hour,
			int minute, int second, int ms) {
		// Works on a clone, so the caller's calendar keeps its original time.
		Calendar copy = (Calendar) calendar.clone();
		copy.set(Calendar.HOUR_OF_DAY, hour);
		copy.set(Calendar.MINUTE, minute);
		copy.set(Calendar.SECOND, second);
		copy.set(Calendar.MILLISECOND, ms);
		return copy;
	}

	private static void checkArgument(boolean expression, String errorMessage) {
		if (!expression) {
			throw new IllegalArgumentException(errorMessage);
		}
	}

	private static Date withTimeOfDayDate(Date date, int hour,
			int minute, int second, int ms) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return withTimeOfDay(calendar, hour, minute, second, ms).getTime();
	}

	/**
	 * The month is zero-based (0 to 11), and the day is checked only against 1 to 31. Starting
	 * from the epoch instead of the current time keeps the current clock's time out of the result.
	 */
	public static Calendar calendarOfDay(int day, int month, int year) {
		checkArgument(day >= 1 && day <= 31, "invalid day");
		checkArgument(month >= 0 && month <= 11, "invalid month");
		checkArgument(year >= 0, "invalid year");

		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(0);
		calendar.set(year, month, day);
		return calendar;
	}

	/**
	 * The month is zero-based. Setting AM_PM and HOUR after the date fields makes the calendar
	 * resolve the hour from these 12-hour fields, which gives 0:00.
	 */
	public static Date dateAtMidnight(int year, int month, int day) {
		Calendar result = Calendar.getInstance();
		result.set(Calendar.YEAR, year);
		result.set(Calendar.MONTH, month);
		result.set(Calendar.DAY_OF_MONTH, day);
		result.set(Calendar.AM_PM, Calendar.AM);
		result.set(Calendar.HOUR, 0);
		result.set(Calendar.MINUTE, 0);
		result.set(Calendar.SECOND, 0);
		result.set(Calendar.MILLISECOND, 0);
		return result.getTime();
	}

	public static Calendar calendarOfMillis(long ms) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(ms);
		return calendar;
	}

	/**
	 * Only the date fields are set, so the result keeps the current time of day.
	 */
	public static Date withDate(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		return calendar.getTime();
	}

	public static Calendar calendarOfDateTime(int day,
			int month, int year,
			int hour, int minute, int second,
			int ms) {
		// Day, month and year are validated by calendarOfDay before the time fields are checked,
		// so an invalid date fails first.
		Calendar calendar = calendarOfDay(day, month, year);
		checkArgument(hour >= 0 && hour <= 23, "invalid hour");
		checkArgument(minute >= 0 && minute <= 59, "invalid minute");
		checkArgument(second >= 0 && second <= 59, "invalid second");
		checkArgument(ms >= 0 && ms <= 999, "invalid millisecond");
		calendar.set(Calendar.HOUR_OF_DAY, hour);
		calendar.set(Calendar.MINUTE, minute);
		calendar.set(Calendar.SECOND, second);
		calendar.set(Calendar.MILLISECOND, ms);
		return calendar;
	}

	/**
	 * @return a Date with the given day, month, and year. Year
	 *         refers to calendar year (e.g. 2014).
	 */
	public static Date toDate(int day, int month, int year) {
		// Month is zero-based, as in calendarOfDay, so 1 October 2014 is toDate(1, 9, 2014).
		return calendarOfDay(day, month, year).getTime();
	}

	/**
	 * Removes the time part of the given date.
	 *
	 * @param datetime
	 *            as "yyy-MM-dd HH:mm:ss" or "yyy-MM-dd T HH:mm:ss"
	 * @return "yyyy-MM-dd"
	 */
	public static String datePart(String datetime) {
		// Keeps everything before the first space: "2014-10-01 12:00:00" gives "2014-10-01". A
		// string without a space is returned whole, and null throws.
		return datetime.split(" ", -1)[0];
	}

	public static boolean isSameDayLegacy(Date date1, Date date2) {
		// Uses Date's deprecated day, month and year getters, which read in the default time zone.
		return (date1.getDate() == date2.getDate()) && (date1.getMonth() == date2.getMonth())
				&& (date1.getYear() == date2.getYear());
	}

	public static String formatIsoDateTimeDefault(Date date) {
		return formatIsoDateTime(date);
	}

	public static String formatWithPattern(Date date, String pattern) {
		if (date == null) {
			return null;
		}
		// A null date gives null. Month and day names in the pattern come out in German.
		SimpleDateFormat dateFormat = germanFormat(pattern);
		return dateFormat.format(date);
	}

	static String formatDayMonth(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(date.getTime());
		// Gives day and one-based month without zero padding, so 5 March becomes "5.3.".
		return String.valueOf(cal.get(Calendar.DAY_OF_MONTH)).concat(".").concat(String.valueOf(cal.get(Calendar.MONTH) + 1)).concat(".");
	}

	public static String formatDate(Date date) {
		SimpleDateFormat dateFormat = dateFormat();
		return dateFormat.format(date);
	}

	public static String formatDateTime(Date date) {
		SimpleDateFormat dateFormat = dateTimeFormat();
		return dateFormat.format(date);
	}

	public static String formatDateWithRelativeLabel(Date date) {
		String text = formatDate(date);
		String relLabel = relativeDayLabel(date);
		// relativeDayLabel returns an empty string when the date is not within the last three
		// days, and then the plain date is returned.
		if (!relLabel.isEmpty()) {
			text = relLabel + ", " + text;
		}
		return text;
	}

	public static String formatIsoDate(Date date) {
		return ISO_DATE_FORMAT_CACHE.get().format(date);
	}

	private static String formatIsoDateTime(Date date) {
		if (date == null) {
			return null;
		}
		// Formats in UTC, matching how parseOrNull reads the same pattern.
		return isoDateTimeFormat().format(date);
	}

	/**
	 * Sets time to 0:00 at given date in timezone &amp; locale of <code>calendar</code>
	 * @param calendar input calendar
	 * @return new calendar pointing to the start of the given day
	 */
	public static Calendar startOfDay(Calendar calendar) {
		return withTimeOfDay(calendar, 0, 0, 0, 0);
	}

	/**
	 * Removes time from date using the default timezone &amp; locale.
	 * @param date non null date
	 * @return date within the same day at time 0:00:00.000
	 */
	public static Date startOfDayOf(Date date) {
		// Fails fast with a NullPointerException rather than letting Calendar.setTime fail later.
		Objects.requireNonNull(date);

		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return startOfDay(c).getTime();
	}

	public static Date startOfDaysAgo(Date reference, int daysAgo) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(reference);
		// The days are subtracted before truncating, so startOfDaysAgo(now, 1) is yesterday at
		// 0:00 in the default zone.
		cal.add(Calendar.DAY_OF_MONTH, -daysAgo);
		return startOfDayOf(cal.getTime());
	}

	private static String relativeDayLabel(Date date) {
		java.util.Calendar calDate = java.util.Calendar.getInstance();
		calDate.setTime(date);

		String label = "";
		// calCmp starts at now and moves back one day per pass. If the date is yesterday, the
		// first pass fails and the second matches "Gestern". A date three or more days back, or in
		// the future, gives "".
		java.util.Calendar calCmp = java.util.Calendar.getInstance();
		String[] labels = { "Heute", "Gestern", "Vorgestern" };
		for (int i = 0; i < labels.length; i++) {
			if (isSameDay(calDate, calCmp)) {
				label = labels[i];
				break;
			}
			calCmp.add(java.util.Calendar.DAY_OF_YEAR, -1);
		}
		return label;
	}

	public static Date endOfDay(Date date) {
		Calendar c = Calendar.getInstance(Locale.GERMANY);
		c.setTime(date);
		// The actual maxima give 23:59:59.999, so the result is the last millisecond of the date's
		// day in the default zone.
		return withTimeOfDayDate(date, c.getActualMaximum(HOUR_OF_DAY), c.getActualMaximum(MINUTE),
				c.getActualMaximum(SECOND), c.getActualMaximum(MILLISECOND));
	}

	static Calendar endOfDayCalendar(Date date) {
		Calendar calendar = Calendar.getInstance(Locale.GERMANY);
		calendar.setTime(date);
		// Moves to the last day of the date's month at 23:59:59. Milliseconds are kept from the
		// input, so 14.02.2015 10:00:00.500 becomes 28.02.2015 23:59:59.500.
		calendar.set(calendar.get(YEAR), calendar.get(MONTH), calendar.getActualMaximum(DAY_OF_MONTH), 23, 59, 59);
		return calendar;
	}

	static Date firstDayOfMonth(int year, int month) {
		Calendar calendar = Calendar.getInstance(Locale.GERMANY);
		calendar.set(DATE, calendar.getActualMinimum(DATE));
		// The month is zero-based. The set(...) call leaves MILLISECOND alone, so the next line
		// clears it.
		calendar.set(year, month, 1, 0, 0, 0);
		calendar.set(MILLISECOND, 0);
		return calendar.getTime();
	}

	public static Date startOfCurrentMonth(Clock clock) {
		Calendar calendar = Calendar.getInstance(Locale.GERMANY);
		// The time comes from the supplied clock rather than the system clock. Day and time are
		// then reset to the first of that month at 0:00:00.000.
		calendar.setTimeInMillis(clock.currentMillis());
		calendar.set(DATE, calendar.getActualMinimum(DATE));
		calendar.set(HOUR_OF_DAY, 0);
		calendar.set(MINUTE, 0);
		calendar.set(SECOND, 0);
		calendar.set(MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * Sets time to 0:00 at first day of given year in timezone &amp; locale of <code>calendar</code>
	 * @param calendar input calendar
	 * @return new calendar pointing to the start of the given year
	 */
	public static Calendar startOfYear(Calendar calendar) {
		Calendar cal = startOfDay(calendar);
		// Month 0 is January. The day was already reset to 0:00 on the clone, so the calendar that
		// was passed in is not changed.
		cal.set(calendar.get(Calendar.YEAR), 0, 1);
		return cal;
	}

	private static SimpleDateFormat germanFormat(String pattern) {
		// A new instance per call lets callers such as parseBerlinDateTime set a time zone without
		// affecting others.
		return new SimpleDateFormat(pattern, Locale.GERMANY);
	}

	public static String monthName(Calendar calendar) {
		// Gives the full German month name, for example "Oktober" when MONTH is 9.
		return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.GERMAN);
	}

}
