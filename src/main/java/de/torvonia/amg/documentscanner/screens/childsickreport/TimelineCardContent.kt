/*
 * Renders one timeline card for a ChildBrimeToPosition as a padded column: the service type title,
 * an optional info line, the from–to date range, then a row holding the first name in an accent
 * chip and the taken-day count. Spacing comes from AppTheme dimensions, and each text from a Texts
 * style. The date range and the day count each carry a separate content description for screen
 * readers. Both date strings format fromDate and then toDate with DateTimeUtils.format.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.documentscanner.R
import de.torvonia.amg.documentscanner.data.model.ChildBrimeToPosition
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.theme.AppTheme

// Service type whose positions show an additional info line
private const val SERVICE_TYPE_INFO = "L470045"

@Composable
internal fun TimelineCardContent(position: ChildBrimeToPosition) {
    Column(
        Modifier
            .padding(
                horizontal = AppTheme.dimensions.spacingLarge,
                vertical = AppTheme.dimensions.spacingMedium,
            ),
    ) {
        Texts.title.Text(position.serviceTypeText)
        Spacers.verticalSpacer8dp()
        // Exact string comparison: only that service type gets the info line and its trailing
        // spacer, while any other type goes straight from the title to the date range.
        if (position.serviceType == SERVICE_TYPE_INFO) {
            Texts.body2.Text(position.serviceTypeInfo, color = AppTheme.colors.text.secondary)
            Spacers.verticalSpacer8dp()
        }
        // Screen readers get the accessibility variant of the shown text
        Texts.label.Text(
            modifier =
                Modifier.contentDescription(
                    stringResource(
                        R.string.child_sick_report_ax_date_from_to,
                        DateTimeUtils.format(position.fromDate),
                        DateTimeUtils.format(position.toDate),
                    ),
                ),
            text =
                stringResource(
                    R.string.child_sick_report_date_from_to,
                    DateTimeUtils.format(position.fromDate),
                    DateTimeUtils.format(position.toDate),
                ),
            color = AppTheme.colors.text.secondary,
        )
        Spacers.verticalSpacer8dp()
        // Centers the name chip and the day-count label vertically so the padded chip and the
        // shorter label line up.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The background and rounded shape sit on the Box, while the padding sits on the inner
            // text, so the colored area also covers that padding.
            Box(
                modifier =
                    Modifier.background(
                        AppTheme.colors.background.accent,
                        RoundedCornerShape(AppTheme.dimensions.cornerRadius),
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Texts.body1.Text(
                    position.firstName,
                    Modifier.padding(
                        horizontal = AppTheme.dimensions.spacingMedium,
                        vertical = AppTheme.dimensions.spacingSmall,
                    ),
                    color = AppTheme.colors.content.onAccent,
                )
            }
            with(Spacers) { horizontalSpacer4dp() }
            // Spoken day count: exactly one uses a dedicated singular accessibility string, and
            // any other count, zero included, uses the plural resource; for example, takenDays = 3
            // gives pluralStringResource(child_sick_report_taken_days, 3, 3).
            val takenDaysText =
                if (position.takenDays == 1) {
                    stringResource(R.string.child_sick_report_ax_taken_day)
                } else {
                    pluralStringResource(
                        R.plurals.child_sick_report_taken_days,
                        position.takenDays,
                        position.takenDays,
                    )
                }
            // The visible label always uses the plural resource, with takenDays both choosing the
            // plural form and filling the format argument; only the description differs for one
            // day.
            Texts.label.Text(
                modifier = Modifier.contentDescription(takenDaysText),
                text =
                    pluralStringResource(
                        R.plurals.child_sick_report_taken_days,
                        position.takenDays,
                        position.takenDays,
                    ),
                color = AppTheme.colors.text.secondary,
            )
        }
    }
}
