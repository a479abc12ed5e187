/*
 * Scan events are either a processed MRZ result or a finished NFC passport read.
 */
package io.gallero.sdk.ui.view.nfc

import io.gallero.mrzscanner.model.MRZRecognitionResult
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.view.nfc.entity.NfcPassportScanningResult

sealed class ScanState : Event {
    data class MrzProcessed(val mrzRecognitionResult: MRZRecognitionResult) : ScanState()
    data class NfcScanned(val nfcPassportData: NfcPassportScanningResult) : ScanState()
}
