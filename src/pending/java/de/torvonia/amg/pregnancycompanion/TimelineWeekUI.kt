package de.torvonia.amg.pregnancycompanion

import app.timeline2.TimelineWeek

data class TimelineWeekUI(
    val week: TimelineWeek,
    val type: TimelineWeekType = TimelineWeekType.Static,
) : Comparable<TimelineWeekUI> {
    enum class TimelineWeekType {
        Static,
        Dynamic
    }

    /**
     * Orders by week number alone; entries differing only in type compare as equal.
     */
    override fun compareTo(other: TimelineWeekUI) = compareValues(this.week.number, other.week.number)
}
