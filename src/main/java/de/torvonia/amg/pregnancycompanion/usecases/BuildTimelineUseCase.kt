/*
 * Turns the timeline's weeks into UI weeks sorted by their natural order. When a due date is both
 * stored in preferences and passed in, it marks the current pregnancy week as the dynamic one,
 * adding an empty plain week if the timeline has no week with that number.
 */
package de.torvonia.amg.pregnancycompanion.usecases

import de.torvonia.amg.pregnancycompanion.TimelineWeekUi
import app.preferences.AppPreferences
import app.timeline2.Timeline
import app.timeline2.TimelineHeader
import app.timeline2.TimelineWeek
import java.time.ZonedDateTime

class BuildTimelineUseCase(
    private val commonPreferences: AppPreferences,
    private val getCurrentWeekNumber: GetCurrentWeekNumberUseCase,
) {
    /**
     * Both conditions must hold: a stored value of zero skips the dynamic week even when a date is
     * passed.
     */
    fun buildWeekTimeline(timeline: Timeline, expectedDateOfBirth: ZonedDateTime?): List<TimelineWeekUi> =
        ((if (commonPreferences.pregnancyExpectedDateOfBirth != 0L && expectedDateOfBirth != null) {
            val weeks: MutableList<TimelineWeekUi> = timeline.weeks.map { TimelineWeekUi(it) }.toMutableList()
            // Only the first week whose number matches is taken, and any later weeks with the same
            // number stay unchanged.
            val weekAtIndex: TimelineWeekUi? = weeks.find { it.week.number == getCurrentWeekNumber.getCurrentWeekNumber(expectedDateOfBirth) }

            val dynamicWeek =
                (
                    if (weekAtIndex == null) {
                        // For example, if the timeline holds weeks 4 and 8 and the current week is
                        // 6, a week 6 with no items is made, so the sorted list reads 4, 6, 8.
                        TimelineWeekUi(
                            week = TimelineWeek(
                                number = getCurrentWeekNumber.getCurrentWeekNumber(expectedDateOfBirth),
                                header = TimelineHeader.Plain,
                                items = emptyList(),
                            ),
                            type = TimelineWeekUi.TimelineWeekType.Dynamic,
                        )
                    } else {
                        // The original is removed before its Dynamic copy is appended, so that
                        // week does not appear twice.
                        weeks.remove(weekAtIndex)
                        weekAtIndex.copy(type = TimelineWeekUi.TimelineWeekType.Dynamic)
                    }
                    )
            weeks + dynamicWeek
        } else timeline.weeks.map { TimelineWeekUi(it) }).sortedWith(naturalOrder()))
}
