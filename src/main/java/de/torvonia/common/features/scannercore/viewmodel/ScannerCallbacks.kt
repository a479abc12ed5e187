/*
 * Lets the scanner UI close, start a scan with a request code, or add pages.
 */
package de.torvonia.common.features.scannercore.viewmodel

import io.gallero.sdk.persistence.Page

/**
 * Callback handler for the scanner.
 */
interface ScannerCallbacks {
    fun close()

    fun startScan(
        scannerParameter: ScannerParameter,
        requestCode: Int,
    )

    fun addPage(page: Page)
}
