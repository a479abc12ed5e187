/*
 * Immutable info-button snapshot; by default it is disabled, has zero size, no text and no error,
 * with UnknownError as its reason.
 */
package de.torvonia.common.features.scannercore.viewmodel

import androidx.compose.runtime.Immutable
import ui.message.ErrorNotice

@Immutable
data class ScannerInfoButtonState(
    val fileSize: Int = 0,
    val isCalculating: Boolean = false,
    val infoText: String = "",
    val infoError: Boolean = false,
    val buttonEnabled: Boolean = false,
    val buttonReason: ErrorNotice = ErrorNotice.UnknownError
)
