/*
 * Holds the document scanner screen's state as one immutable value: progress flag, offered
 * categories, current selection, optional upload limit and back-button visibility, each with a
 * default.
 */
package de.torvonia.amg.documentscanner

import androidx.compose.runtime.Immutable
import de.torvonia.amg.odatamodel.model.ScannerDocumentCategory

@Immutable
data class DocumentScannerState(
    val showProgress: Boolean = false,
    val documentCategories: List<ScannerDocumentCategory> = emptyList(),
    val selectedCategory: ScannerDocumentCategory? = null,
    val maxUploadSize: Int? = null,
    val hasBackButton: Boolean = true
)
