/*
 * Provides calendar-day comparison and day-start helpers that never mutate the receiver.
 */
package de.torvonia.common.core.ext

import java.util.Calendar

fun Calendar.startOfDay(): Calendar = withTime(0, 0, 0, 0)

/**
 * Computes the year times 100 plus the 1-based month, so the zero-based MONTH 2 in year Y gives
 * Y*100+3, and values sort chronologically.
 */
fun Calendar.monthHash(): Int = get(Calendar.YEAR) * 100 + get(Calendar.MONTH) + 1

fun Calendar.isSameDay(other: Calendar): Boolean {
    return get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
        get(Calendar.MONTH) == other.get(Calendar.MONTH) &&
        get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
}

fun Calendar.withTime(hourOfDay: Int = 0, minute: Int = 0, second: Int = 0, ms: Int = 0): Calendar =
    (clone() as Calendar).apply {
        this[Calendar.HOUR_OF_DAY] = hourOfDay
        this[Calendar.MINUTE] = minute
        this[Calendar.SECOND] = second
        this[Calendar.MILLISECOND] = ms
    }
