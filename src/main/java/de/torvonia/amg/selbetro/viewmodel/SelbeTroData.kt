/*
 * Holds the SelbeTro list screen state: entries, progress flags, retention days and the current
 * selection keyed by Int, plus flags derived from them.
 */
package de.torvonia.amg.selbetro.viewmodel

import app.selbetro.SelbeTroEntry

data class SelbeTroData(
    var dataList: List<SelbeTroEntry> = emptyList(),
    var showProgress: Boolean = false,
    var showProgressDialog: Boolean = false,
    var showWaitingForNetwork: Boolean = false,
    var removeAfterDays: Int? = null,
    val selectedEntries: MutableMap<Int, SelbeTroEntry> = mutableMapOf<Int, SelbeTroEntry>()
){

    val isEmpty: Boolean
        get() = dataList.isEmpty() && !showProgress

    val isSingleSelection: Boolean
        get() = selectedEntries.size == 1

    val hasSelectedEntries: Boolean
        get() = selectedEntries.isNotEmpty()

    val selectedEntriesList: List<SelbeTroEntry>
        get() = selectedEntries.values.toList()
}
