/*
 * Relays accepted MRZ results to collectors through a shared flow with no replay or buffer, so a
 * result emitted while nobody collects is dropped.
 */
package io.gallero.sdk.ui.view.mrz

import io.gallero.mrzscanner.model.MRZRecognitionResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class MrzScanningSession {
    private val mutableResultFlow = MutableSharedFlow<MRZRecognitionResult>()
    val resultFlow: SharedFlow<MRZRecognitionResult> get() = mutableResultFlow

    suspend fun emitResult(mrzScanningResult: MRZRecognitionResult) {
        mutableResultFlow.emit(mrzScanningResult)
    }
}
