/*
 * Three-way snackbar state: Visible carries a message and the style to show it with, while Empty
 * and Hidden carry no data.
 */
package de.torvonia.common.features.scannercore.viewmodel

import androidx.compose.runtime.Immutable
import de.torvonia.common.core.android.Message
import de.torvonia.common.ui.compose.components.SnackbarStyle

@Immutable
sealed class ScannerViewState {
    data class Visible(
        val message: Message,
        val style: SnackbarStyle
    ) : ScannerViewState()
    object Empty : ScannerViewState()
    object Hidden : ScannerViewState()
}
