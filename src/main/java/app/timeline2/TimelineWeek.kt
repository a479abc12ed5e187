/*
 * Groups one numbered week's header with its timeline items.
 */
package app.timeline2

data class TimelineWeek(
    val number: Int,
    val header: TimelineHeader,
    val items: List<TimelineItem>
)
