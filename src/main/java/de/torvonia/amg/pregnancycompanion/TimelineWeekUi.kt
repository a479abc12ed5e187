/*
 * Pairs a timeline week with a Static or Dynamic tag and orders the pairs by week number.
 */
package de.torvonia.amg.pregnancycompanion

import app.timeline2.TimelineWeek

data class TimelineWeekUi(
    val week: TimelineWeek,
    val type: TimelineWeekType = TimelineWeekType.Static,
) : Comparable<TimelineWeekUi> {
    enum class TimelineWeekType {
        Static,
        Dynamic
    }

    /**
     * Only the week number is compared, so a Static and a Dynamic entry for the same week compare
     * as 0 while equals still tells them apart.
     */
    override fun compareTo(other: TimelineWeekUi) = compareValues(this.week.number, other.week.number)
}
