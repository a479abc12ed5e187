/*
 * Provides German-style date formatting, same-day lookup in lists, and conversion to Calendar and
 * java.time values.
 */
package de.torvonia.common.core.ext

import de.torvonia.common.core.DateUtils
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale

const val DATE_FORMAT = "dd.MM.yyyy"
const val DATE_TIME_FORMAT = "dd.MM.yyyy HH:mm"

/**
 * Builds a new SimpleDateFormat on each call, since instances hold mutable parsing state; the
 * German locale fixes month and day names.
 */
fun Date.format(pattern: String = DATE_FORMAT): String = SimpleDateFormat(pattern, Locale.GERMANY).format(this)

/**
 * Converts the probe once, then checks each element by calendar day through DateUtils; an empty
 * list gives false.
 */
fun List<Date>.containsDate(startDate: Date): Boolean {
    val date = DateUtils.calendarOfMillis(startDate.time)
    return any { DateUtils.isSameDay(date, DateUtils.calendarOfMillis(it.time)) }
}

fun Date.toCalendar(): Calendar = Calendar.getInstance().apply { time = this@toCalendar }

fun Date.toCalendarInstant(): Calendar = Calendar.getInstance().apply {
    timeInMillis = this@toCalendarInstant.time
}

/**
 * The locale does not set the time zone, so the day comes from the device's default zone, unlike
 * toLocalDate, which uses Europe/Berlin.
 */
fun Date.getDayOfMonth(): Int = Calendar.getInstance(Locale.GERMANY).apply {
    timeInMillis = this@getDayOfMonth.time
}[Calendar.DAY_OF_MONTH]

fun Date.beginningOfDay(): Date = DateUtils.startOfDayOf(this)
fun Date.endOfDay(): Date = DateUtils.endOfDay(this)
fun Date.monthHash(): Int = Calendar.getInstance(Locale.GERMANY).apply { timeInMillis = this@monthHash.time }.monthHash()

fun Date.toLocalDate(): LocalDate = toInstant()
        .atZone(ZoneId.of("Europe/Berlin"))
        .toLocalDate()

fun Date.toLocalDateTime(): LocalDateTime = toInstant()
        .atZone(ZoneId.of("Europe/Berlin"))
        .toLocalDateTime()
