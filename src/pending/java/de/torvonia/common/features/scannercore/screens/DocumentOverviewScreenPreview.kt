/*
 * Builds a fixed ScannerState by hand and passes it to ScannerOverviewScreen's OverviewScreen, so
 * the IDE can render the overview layout as a Compose preview. Data moves one way: the literal
 * parameter and the document list go into the state, and that state goes with an info-button state
 * into the screen call. Nothing is read back or changed afterwards, so the preview shows one fixed
 * snapshot. Because OverviewScreen is a member function, a screen object has to exist before it
 * can be called.
 */
package de.torvonia.common.features.scannercore.screens

import android.net.Uri
import androidx.compose.runtime.Composable
import de.torvonia.common.features.scannercore.viewmodel.ScannerDocument
import de.torvonia.common.features.scannercore.viewmodel.ScannerInfoButtonState
import de.torvonia.common.features.scannercore.viewmodel.ScannerParameter
import de.torvonia.common.features.scannercore.viewmodel.ScannerState
import de.torvonia.common.ui.compose.components.tooling.FontScalePreviews
import androidx.compose.ui.tooling.preview.Preview
/**
 * The preview renders OverviewScreen with a hand-built state, so it needs no view model, navigator
 * or real scans.
 */
@FontScalePreviews
@Preview
@Composable
fun DocumentOverviewScreenPreview() {
    // The screen is a plain local value and is not remembered, so each time the preview function
    // runs it builds a new ScannerOverviewScreen. That object only gives access to OverviewScreen;
    // all the displayed content comes from the state and info-button arguments built below.
    val screen = ScannerOverviewScreen()
    // Five documents with distinct ids, empty URIs and no pages fill the overview list without
    // loading any image.
    val state =
            ScannerState(
                    parameter =
                            ScannerParameter(
                                    title = "Kinderkrankengeld",
                                    subtitle = "KIKA",
                                    destination = "Für mich",
                                    imageUrl = "",
                                    false,
                                ),
                    documents =
                            listOf(
                                    ScannerDocument(
                                            id = "1",
                                            Uri.EMPTY,
                                            emptyList()
                                        ),
                                    ScannerDocument(
                                            id = "2",
                                            Uri.EMPTY,
                                            emptyList()
                                        ),
                                    ScannerDocument(
                                            id = "3",
                                            Uri.EMPTY,
                                            emptyList()
                                        ),
                                    ScannerDocument(
                                            id = "4",
                                            Uri.EMPTY,
                                            emptyList()
                                        ),
                                    ScannerDocument(
                                            id = "5",
                                            Uri.EMPTY,
                                            emptyList()
                                        )
                                ),
                    0,
                )
    // Passing the state in directly keeps the preview independent of the view model that feeds the
    // real screen.
    screen.OverviewScreen(
            state = state,
            infoButtonState = ScannerInfoButtonState(5),
        )
}
