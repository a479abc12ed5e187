/*
 * Declares the event the camera ViewModel emits once scanned text passes validation, carrying the
 * result for that step.
 */
package io.gallero.sdk.ui.view.generictext

import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.view.generictext.entity.TextDataScannerStepResult

internal sealed class TextDataScannerEvent : Event {
    data class TextDataScannerStepScanned(val stepResult: TextDataScannerStepResult): TextDataScannerEvent()
}
