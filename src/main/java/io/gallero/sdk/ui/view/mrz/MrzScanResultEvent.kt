/*
 * Event raised once a scanned MRZ result has been matched by a repeat scan.
 */
package io.gallero.sdk.ui.view.mrz

import io.gallero.mrzscanner.model.MRZRecognitionResult
import io.gallero.sdk.ui.utils.Event

sealed class MrzScanResultEvent : Event {
    data class MrzScanned(val mrzRecognitionResult: MRZRecognitionResult) : MrzScanResultEvent()
}
