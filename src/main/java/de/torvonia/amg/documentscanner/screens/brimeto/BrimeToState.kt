/*
 * Immutable snapshot of the BrimeTo screen: status flags, diagnosis-note dialog visibility, chip
 * list and selection, and accordion sections.
 */
package de.torvonia.amg.documentscanner.screens.brimeto

import de.torvonia.common.ui.compose.components.ChipItem
import markers.UiModel

@UiModel
data class BrimeToState(
    val isLoading: Boolean = false,
    val isOnline: Boolean = false,
    val hasError: Boolean = false,
    val showDiagnosisNoteDialog: Boolean = false,
    val selectedChipItem: ChipItem? = null,
    val chipList: List<ChipItem> = emptyList(),
    val accordionData: List<BrimeToAccordionData> = emptyList()
)
