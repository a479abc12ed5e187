/*
 * Shows a full-width dialog in which the user picks a start quarter and an end quarter from two
 * dropdowns, then hands the pair to the caller. The start dropdown offers every entry of
 * quarterList. The end dropdown offers only the list that endQuartersFrom derives from the current
 * start. Both dropdowns share three pieces of remembered state: the selected start, the selected
 * end and the end options. Whenever the start changes, the end options are recomputed and the end
 * falls back to the first option if it is no longer among them.
 */
package de.torvonia.amg.epq.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import de.torvonia.amg.epq.R
import de.torvonia.amg.odatamodel.model.EpqQuarter
import de.torvonia.common.ui.compose.components.SelectableDropdown
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.components.dialogs.CustomDialog
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposableContent

import quarters.endQuartersFrom

/**
 * startQuarter and endQuarter only seed the selection; the values chosen afterwards live in
 * Compose state inside render and reach the caller only through onQuarterSelectionFinished.
 */
class EpqQuarterSelectionDialog(
    val quarterList: List<EpqQuarter>,
    val startQuarter: EpqQuarter,
    val endQuarter: EpqQuarter,
    val onClose: (CustomDialog.DialogAction) -> Unit,
    val onQuarterSelectionFinished: (EpqQuarter, EpqQuarter) -> Unit
) : ComposableContent {

    @Composable
    override fun render() {

        val selectedStartQuarter = remember { mutableStateOf(startQuarter) }
        val selectedEndQuarter = remember { mutableStateOf(endQuarter) }

        // The key is the remembered state holder itself, which keeps the same instance across
        // recompositions, so this state is not recreated when the start selection changes; the
        // callbacks below update it explicitly. Until the effect runs, the end dropdown offers the
        // whole quarterList.
        val possibleEndQuarters = remember(selectedStartQuarter) { mutableStateOf(quarterList) }

        // restrict the end quarters to those possible for the initial start quarter
        LaunchedEffect(true) {
            // Runs once on entering composition, using the constructor's startQuarter, which
            // equals the selected start at that point.
            val list = quarterList.endQuartersFrom(startQuarter)
            possibleEndQuarters.value = list
            if (!list.contains(selectedEndQuarter.value)) {
                // first() needs a non-empty list and throws NoSuchElementException on an empty
                // one. For example, if the initial end quarter is not in the computed list, the
                // end selection moves to that list's first entry.
                selectedEndQuarter.value = list.first()
            }
        }

        // A dismiss request only reports DismissRequest and does not call
        // onQuarterSelectionFinished, so the caller's quarters stay unchanged.
        Dialog(
            onDismissRequest = { onClose(CustomDialog.DialogAction.DismissRequest) },
            properties = DialogProperties(
                usePlatformDefaultWidth = false //force dialog to use maximuzm availabe space
            )
        ) {
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.surface.primary, MaterialTheme.shapes.large)
                    .padding(AppTheme.dimensions.dialogPadding)
                    .height(IntrinsicSize.Max)
            ) {
                Row {
                    Column(
                        modifier = Modifier.padding(top = AppTheme.dimensions.paddingMedium),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The resolved string is passed to the dropdown as its text, while the
                        // same resource is also rendered as a label above it.
                        val title = stringResource(id = R.string.epq_quarter_selection_from)
                        Texts.body1.Text(R.string.epq_quarter_selection_from, Modifier.contentDescription())

                        // This callback repeats the same steps as the startup effect, so that the
                        // end selection stays within the options valid for the newly chosen start.
                        SelectableDropdown(
                            items = quarterList,
                            selected = selectedStartQuarter.value,
                            onSelected = {
                                selectedStartQuarter.value = it

                                // keep the end quarter within the quarters possible after the new start
                                val list = quarterList.endQuartersFrom(it)
                                possibleEndQuarters.value = list
                                if (!list.contains(selectedEndQuarter.value)) {
                                    selectedEndQuarter.value = list.first()
                                }
                            },
                            modifier = Modifier.clip(MaterialTheme.shapes.medium),
                            label = { it.description },
                            color = AppTheme.colors.input.background,
                            style = AppTheme.typography.body,
                            text = title,
                        )
                    }

                    Spacers.horizontalSpacer12dp()

                    Column(
                        modifier = Modifier.padding(top = AppTheme.dimensions.paddingMedium),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        val title = stringResource(id = R.string.epq_quarter_selection_to)
                        Texts.body1.Text(R.string.epq_quarter_selection_to, Modifier.contentDescription())

                        // Its items come from possibleEndQuarters, so choosing a new start
                        // immediately changes which end quarters are offered here.
                        SelectableDropdown(
                            items = possibleEndQuarters.value,
                            selected = selectedEndQuarter.value,
                            onSelected = {
                                selectedEndQuarter.value = it
                            },
                            modifier = Modifier.clip(MaterialTheme.shapes.medium),
                            label = { it.description },
                            color = AppTheme.colors.input.background,
                            style = AppTheme.typography.body,
                            text = title,
                        )
                    }
                }

                // Delivers the selection before reporting PrimaryButton to onClose, so the caller
                // already has both quarters when it handles the close.
                Buttons.primary.Button(
                    text = stringResource(R.string.confirm),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        onQuarterSelectionFinished(selectedStartQuarter.value, selectedEndQuarter.value)
                        onClose(CustomDialog.DialogAction.PrimaryButton)
                    }
                )
            }
        }
    }


}
