package io.gallero.sdk.ui.view.hic

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.gallero.hicscanner.model.HealthInsuranceCardDetectionStatus
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.ui.utils.EventBus
import io.gallero.sdk.ui.utils.EventBusImpl
import io.gallero.sdk.ui.utils.SealedEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import healthcard.HealthCardRecognizer

/**
 * A ViewModel for the HealthInsuranceCardCameraView. Handles state and emits events when scanning is complete.
 */
internal class HealthInsuranceCardCameraViewModel(
    override val scanner: HealthCardRecognizer
) : ViewModel(),
    HealthInsuranceCardCameraContract.CameraViewModel, EventBus by EventBusImpl() {
    /**
     * A StateFlow which represents whether scanning is currently in progress. This flow is only
     * updated when scanning status changes (eli, actively in progress to done or vice versa).
     */
    override val scanning: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * A StateFlow which represents whether the last scan attempt was successful or not.
     * Naturally, this value is always false when the user first enters a
     * screen that is being scanned.
     */
    override val scanSucceeded: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * A StateFlow which represents whether the flash is enabled or not.
     */
    override val flashEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Sets the [scanning] variable back to `false`.
     */
    internal fun resetScanning() {
        // Only the scanning flag is cleared here; scanSucceeded keeps its last value.
        scanning.value = false
    }

    /**
     * Checks the given [CameraResult] and emits the [HealthInsuranceCardState.HealthInsuranceCardScanned] event if
     * the scan was successful, or emits [SealedEvent.Confirmed] if the camera result is a failure.
     *
     * @param result: [CameraResult] of the Health Insurance Card Scanner
     */
    override fun scan(result: CameraResult<HealthInsuranceCardRecognitionResult?, LicenseException>) {
        // emit suspends, so the result is handled in a coroutine tied to the ViewModel and is
        // dropped once the ViewModel is cleared.
        viewModelScope.launch {
            when (result) {
                is CameraResult.CameraResultSuccess -> {
                    // A null value or any status other than SUCCESS emits nothing and leaves
                    // scanSucceeded unchanged, so partial detections are silently ignored.
                    result.value?.takeIf {
                        it.status == HealthInsuranceCardDetectionStatus.SUCCESS
                    }?.let {
                        // Set before emitting so that a collector reacting to the scanned event
                        // already sees scanSucceeded as true.
                        scanSucceeded.value = true
                        emit(
                            HealthInsuranceCardState.HealthInsuranceCardScanned(it)
                        )
                    }
                }

                is CameraResult.CameraResultFailure -> {
                    // A failure, such as a LicenseException, resets scanSucceeded and is reported
                    // as Confirmed rather than as a dedicated error event.
                    scanSucceeded.value = false
                    emit(SealedEvent.Confirmed)
                }
            }
        }
    }

    /**
     * Sets [flashEnabled] flow to the given [Boolean] value.
     *
     * @param flashEnabled: Boolean value that indicates if flash is on/off.
     */
    internal fun setFlashEnabled(flashEnabled: Boolean) {
        this.flashEnabled.value = flashEnabled
    }


    /**
     * Handles a click on the cancel button by emitting the cancel event.
     */
    override fun onCancelClicked() {
        // Click handlers are not suspending, so the suspending emit has to run inside
        // viewModelScope.
        viewModelScope.launch {
            emitCancelEvent()
        }
    }

    /**
     * Emits the cancel event.
     */
    private suspend fun emitCancelEvent() {
        emit(SealedEvent.Dismissed)
    }

    /**
     * Inverts whatever value is current, including one set earlier through setFlashEnabled.
     */
    override fun toggleFlash() {
        flashEnabled.value = !flashEnabled.value
    }
}
