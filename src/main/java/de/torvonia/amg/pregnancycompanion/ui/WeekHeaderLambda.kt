/*
 * Renders a timeline week's milestone header as a headline caption above its body text, with
 * spacers around the headline.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import app.timeline2.TimelineWeek
import app.timeline2.TimelineHeader

internal class WeekHeaderLambda(private val week: TimelineWeek) {

    /**
     * Precondition: week.header must be a TimelineHeader.Milestone, because both casts throw
     * ClassCastException for any other header type.
     */
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
    ) {
        (week.header as TimelineHeader.Milestone).let {
            Spacers.VerticalSpacer4dp()
            Texts.caption1.Text(it.headline)
        }
        Spacers.VerticalSpacer8dp()
        Texts.caption2.Text((week.header as TimelineHeader.Milestone).text)
    }
}
