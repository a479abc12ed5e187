/*
 * Holds the ChildBrimeTo screen's UI state: status flags, the year toggle, chip selection, and
 * positions and taken-day totals for the actual and previous year.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import androidx.compose.runtime.Immutable
import de.torvonia.amg.documentscanner.data.model.ChildBrimeToPosition
import de.torvonia.common.ui.compose.components.ChipItem

@Immutable
data class ChildBrimeToState(
    val isLoading: Boolean = false,
    val isOnline: Boolean = false,
    val hasError: Boolean = false,
    val showPreviousYear: Boolean = false,
    val actualYear: Int = 0,
    val selectedChipItem: ChipItem? = null,
    val chipList: List<ChipItem> = emptyList(),
    val actualYearList: List<ChildBrimeToPosition> = emptyList(),
    val previousYearList: List<ChildBrimeToPosition> = emptyList(),
    val takenDaysActualYear: Int = 0,
    val takenDaysPreviousYear: Int = 0
)
