/*
 * Carries barcode scanning results from publishers to any current collectors as a hot stream.
 */
package io.gallero.sdk.ui.view.barcode

import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class BarcodeResultFlow {
    /**
     * There is no replay, so results published while nobody collects are lost, and the unbounded
     * buffer keeps tryEmit from failing.
     */
    private val results = MutableSharedFlow<BarcodeScanningResult>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE
    )

    public fun getResults(): SharedFlow<BarcodeScanningResult> = results
    public fun publish(barcodeScanningResult: BarcodeScanningResult) {
        results.tryEmit(barcodeScanningResult)
    }
}
