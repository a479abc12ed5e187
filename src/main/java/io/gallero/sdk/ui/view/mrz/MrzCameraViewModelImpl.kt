/*
 * Turns camera MRZ recognition results into scanner UI state and events. A successful result whose
 * check digits all validate is buffered and only published once an equivalent result arrives
 * again. It is then sent to the MrzScanningSession flow, emitted as an MrzScanned event, and the
 * buffer is cleared. A failure hides the result dialog and emits Confirmed. Events go through the
 * delegated EventBus.
 */
package io.gallero.sdk.ui.view.mrz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mrz.engine.MrzEngine
import io.gallero.mrzscanner.model.MRZRecognitionResult
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.ui.utils.EventBus
import io.gallero.sdk.ui.utils.EventBusImpl
import io.gallero.sdk.ui.utils.SealedEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.LinkedList

class MrzCameraViewModelImpl internal constructor(
    val mrzScanner: MrzEngine,
    private val mrzScanningSession: MrzScanningSession,
) : ViewModel(),
    MrzCameraView.MrzCameraViewModel,
    EventBus by EventBusImpl() {
    companion object {
        const val MAX_STORED_RESULTS = 4
    }

    /**
     * Only gates whether the result dialog flag is raised; matched results are still published
     * when false.
     */
    var active: Boolean = true
    override val processing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val resultDialogShown: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val flashEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val scanner: MrzEngine get() = this.mrzScanner

    private val scannedResults: MutableList<MRZRecognitionResult> = LinkedList()

    /**
     * Runs after each add, so a fourth stored result drops the oldest: sizes go 1, 2, 3, then 4
     * back to 3.
     */
    private fun trimResults() {
        if (scannedResults.size >= MAX_STORED_RESULTS) {
            scannedResults.removeFirst()
        }
    }

    private fun containsEquivalentResult(newValue: MRZRecognitionResult): Boolean {
        // True when every field of the receiver has a field in other with the same name and value;
        // extra fields in other are ignored, and a receiver with no fields matches any result.
        fun MRZRecognitionResult.compareValues(other: MRZRecognitionResult) = fields.all { field ->
                other.fields.any {
                        otherField ->
                            field.value == otherField.value && field.name == otherField.name
                }
            }

        var foundResults = false
        // After a match the || skips further comparisons, though every stored result is still
        // visited.
        scannedResults.forEach { result ->
            foundResults = foundResults || newValue.compareValues(result)
        }
        return foundResults
    }

    fun stopProcessing() {
        processing.value = false
    }

    fun setFlashEnabled(enabled: Boolean) {
        flashEnabled.value = enabled
    }

    override fun onMrzResult(result: CameraResult<MRZRecognitionResult, LicenseException>) {
        viewModelScope.launch {
            when (result) {
                is CameraResult.CameraResultFailure -> {
                    resultDialogShown.value = false
                    emit(SealedEvent.Confirmed)
                }

                is CameraResult.CameraResultSuccess -> {
                    val value = result.value ?: return@launch
                    if (!value.recognitionSuccessful) return@launch
                    if (value.checkDigits.any { !it.successfullyValidated }) return@launch
                    // A result is only accepted once an equivalent one was already seen before.
                    if (!containsEquivalentResult(value)) {
                        scannedResults.add(value)
                        trimResults()
                        return@launch
                    }

                    if (active) {
                        resultDialogShown.value = true
                    }
                    // The session's flow has no replay or buffer, so this suspends until current
                    // subscribers receive the result, and the event below follows it.
                    mrzScanningSession.emitResult(value)
                    emit(MrzScanResultEvent.MrzScanned(value))
                    scannedResults.clear()
                }
            }
        }
    }

    override fun onCancelClicked() {
        viewModelScope.launch {
            emit(SealedEvent.Dismissed)
        }
    }

    override fun toggleFlash() {
        flashEnabled.value = !flashEnabled.value
    }
}
