/*
 * Keys each timeline row by its week number, ignoring the index; numbers must be unique.
 */
package de.torvonia.amg.pregnancycompanion.ui

import de.torvonia.amg.pregnancycompanion.TimelineWeekUi

object TimelineWeekKeyFunction : ((Int, TimelineWeekUi) -> Any)
{
    public override fun invoke(index: Int, timelineWeek: TimelineWeekUi): Any
    {
        return timelineWeek.week.number
    }
}
