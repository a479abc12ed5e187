/*
 * Immutable value that wraps one ScannerDocumentCategory, which may be null, with data-class
 * equality.
 */
package de.torvonia.amg.documentscanner

import de.torvonia.amg.odatamodel.model.ScannerDocumentCategory

data class PreselectedScannerDocumentCategory(val category: ScannerDocumentCategory?)
