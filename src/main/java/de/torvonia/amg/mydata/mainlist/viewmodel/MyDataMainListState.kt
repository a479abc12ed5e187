/*
 * Immutable state for the main list screen; every field defaults to false, an empty string or an
 * empty category list, so a bare constructor gives a blank state.
 */
package de.torvonia.amg.mydata.mainlist.viewmodel

import de.torvonia.amg.odatamodel.model.ScannerDocumentCategory

data class MyDataMainListState(
    val isLoading: Boolean = false,
    val welreniaName: String = "",
    val welreniaUserName: String = "",
    val hasCopaymentExemption: Boolean = false,
    val scannerDocumentCategoryList: List<ScannerDocumentCategory> = emptyList(),
)
