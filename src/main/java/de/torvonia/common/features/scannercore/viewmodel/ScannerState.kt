/*
 * Immutable scanner screen state; by default nothing is selected and every button is enabled.
 */
package de.torvonia.common.features.scannercore.viewmodel

import androidx.compose.runtime.Immutable

@Immutable
data class ScannerState(
    val scannerParameter:ScannerParameter = ScannerParameter(),
    val documentList:List<ScannerDocument> = emptyList(),
    val selectedIndex:Int = -1,
    val pagesCountAxText:String?=null,
    val isOnline:Boolean = true,
    val cropButtonEnabled:Boolean=true,
    val deleteButtonEnabled:Boolean=true,
    val sortButtonEnabled:Boolean=true,
    val addButtonEnabled:Boolean=true
) {
    /**
     * Gives the selected entry's pageId, or null when selectedIndex is -1 or out of range.
     */
    fun getSelectedDocumentTitle()=documentList.getOrNull(selectedIndex)?.pageId
}
