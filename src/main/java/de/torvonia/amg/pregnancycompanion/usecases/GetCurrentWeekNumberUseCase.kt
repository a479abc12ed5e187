/*
 * Works out the current pregnancy week from a due date by counting back forty one-week ranges. It
 * returns 1 before the first range and 40 after the due date or when no date is given.
 */
package de.torvonia.amg.pregnancycompanion.usecases

import java.time.ZonedDateTime

class GetCurrentWeekNumberUseCase {
    fun getCurrentWeekNumber(expectedDateOfBirth: ZonedDateTime?): Int {
        // Pairs each pregnancy week (1..40) with the date range it covers before the due date
        val weeks: List<Pair<Long, ClosedRange<ZonedDateTime>>>? =
            expectedDateOfBirth?.let { dob ->
                (39L downTo 0L).map { i -> Pair(40L - i, dob.minusWeeks(i + 1)..dob.minusWeeks(i)) }
            }

        // For example, 9.5 weeks before the due date lies in the range for i = 9, giving week 31.
        // Both ends are exclusive, so an instant exactly on a boundary matches nothing and falls
        // through to 1 or 40.
        val currentWeek = weeks?.firstOrNull { ZonedDateTime.now().isAfter(it.second.start) && ZonedDateTime.now().isBefore(it.second.endInclusive) }
        return if (currentWeek != null) {
            currentWeek.first.toInt()
        } else if (expectedDateOfBirth != null && expectedDateOfBirth >= ZonedDateTime.now()) {
            1
        } else {
            40
        }
    }
}
