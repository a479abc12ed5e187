/*
 * Defines three composable lambdas that each build a new ScannerDocumentScreen and call
 * DocumentScreen with a hand-made ScannerState. They cover a state without documents, a selected
 * document with an info-button message, and a selected document with the authentication flag. Each
 * lambda is reached through the companion object, and they share no state.
 */
package de.torvonia.common.features.scannercore.screens

import android.net.Uri
import androidx.compose.runtime.Composable
import de.torvonia.common.features.scannercore.viewmodel.ScannerDocument
import de.torvonia.common.features.scannercore.viewmodel.ScannerInfoButtonState
import de.torvonia.common.features.scannercore.viewmodel.ScannerState

sealed class ScannerDocumentComposables {
    companion object {
        /**
         * No documents are passed, so documentInScope, selectedIndex and infoButtonState keep the
         * defaults that ScannerState and DocumentScreen declare.
         */
        val documentPreview1 = @Composable {
            ScannerDocumentScreen().DocumentScreen(
                state = ScannerState(
                    isLoading = false,
                    isUploadStateFocused = false,
                    animationCompleted = false,
                ),
            )
        }
        /**
         * selectedIndex 0 points at the only entry of the one-element list. The info title reports
         * 12.5 MB against a 12 MB limit.
         */
        val documentPreview2 = @Composable {
            ScannerDocumentScreen().DocumentScreen(
                state = ScannerState(
                    documentInScope = listOf(
                        ScannerDocument(
                            title = "1",
                            preview = Uri.EMPTY,
                            pages = listOf(),
                        )
                    ),
                    selectedIndex = 0,
                    animationCompleted = false,
                ),
                infoButtonState = ScannerInfoButtonState(
                    title = "Dateigröße: 12.5 MB von max. 12 MB",
                    isInfoButtonVisible = true
                ),
            )
        }
        /**
         * Uses the same single-document state as the previous preview, but sets only
         * isAuthenticationNeededVisible on the info button, so title and visibility keep their
         * defaults.
         */
        val documentPreview3 = @Composable {
            ScannerDocumentScreen().DocumentScreen(
                state = ScannerState(
                    documentInScope = listOf(
                        ScannerDocument(
                            title = "1",
                            preview = Uri.EMPTY,
                            pages = listOf(),
                        )
                    ),
                    selectedIndex = 0,
                    animationCompleted = false,
                ),
                infoButtonState = ScannerInfoButtonState(isAuthenticationNeededVisible = true),
            )
        }
    }
}
