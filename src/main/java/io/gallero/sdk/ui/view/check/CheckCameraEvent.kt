package io.gallero.sdk.ui.view.check

import io.gallero.sdk.check.entity.CheckRecognizerResult
import io.gallero.sdk.ui.result.ResultWrapper
import io.gallero.sdk.ui.utils.Event

/**
 * Check-camera events sent on the same bus as SealedEvent.
 */
sealed class CheckCameraEvent : Event {

    /**
     * A check was recognized; carries the wrapped result.
     */
    data class CheckRecognized(
        val rtuResult: ResultWrapper<CheckRecognizerResult>,
    ) : CheckCameraEvent()

}
