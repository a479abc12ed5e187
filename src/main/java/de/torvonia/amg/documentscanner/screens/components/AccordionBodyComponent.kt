/*
 * Renders a list of BrimeToItem entries as a bottom-padded column of text. For each item it shows
 * the participant name, then each diagnosis as a subtitle carrying its id, followed by its
 * description. The date range caption appears only when the list holds more than one item. Spacers
 * separate entries but never follow the last one.
 */
package de.torvonia.amg.documentscanner.screens.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.torvonia.amg.base.core.utils.DateTimeUtils
import de.torvonia.amg.documentscanner.R
import de.torvonia.amg.documentscanner.data.model.BrimeToItem
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.theme.ThemeTokens
import de.torvonia.common.ui.compose.util.ComposableContent

data class AccordionBodyComponent(
    val itemSet: List<BrimeToItem>
) : ComposableContent {
    @Composable
    override fun render() {
        Column(
            modifier = Modifier.padding(bottom = ThemeTokens.dimensions.bottomPadding)
        ) {
            itemSet.forEachIndexed { index, item ->
                if (itemSet.size > 1) {
                    // A single-item list skips this caption, so it shows only the name and
                    // diagnoses.
                    Texts.caption1.Text("${DateTimeUtils.format(item.dateFrom)} - ${DateTimeUtils.format(item.dateTo)}")
                }
                Texts.body1.Text(item.participantName.trim())
                item.diagnosisSet.diagnosisSet.forEachIndexed { diagnosisIndex, diagnosis ->
                    Texts.body1.Text(stringResource(R.string.sick_report_accordion_body_subtitle, diagnosis.diagnosisId))
                    Texts.body1.Text(diagnosis.diagnosisDescription)
                    // With three diagnoses, indices 0 and 1 get a small spacer and index 2 does
                    // not, so no gap trails the last diagnosis.
                    if (diagnosisIndex != item.diagnosisSet.diagnosisSet.size - 1) {
                        Spacers.smallSpacer()
                    }
                }
                // Items are separated only by a medium spacer, so after the last item the column's
                // bottom padding is the only gap.
                if (index != itemSet.size - 1) {
                    Spacers.mediumSpacer()
                }
            }
        }
    }
}
