package io.gallero.sdk.ui.view.generictext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.generictext.GenericTextRecognitionResult
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.EventBus
import io.gallero.sdk.ui.utils.EventBusImpl
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.generictext.entity.TextDataScannerStepResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.ocr.GenericTextRecognizer
import app.textscanner.TextDataScannerSession
import app.textscanner.TextDataScannerStep

/**
 * Drives one text-scanning session. It holds the steps taken from TextDataScannerSession and turns
 * camera results into events on its event bus.
 */
internal class TextDataScannerCameraViewModel(private val scanner: GenericTextRecognizer): ViewModel(),
    TextDataCameraContract.TextDataScannerViewModel, EventBus {

    private val eventHandler = EventBusImpl()

    private val resultAvailable = MutableStateFlow(false)
    private val scanningActive = MutableStateFlow(false)
    private val flashEnabled = MutableStateFlow(false)

    private var steps: List<TextDataScannerStep>
    override lateinit var currentStep: MutableStateFlow<TextDataScannerStep>

    /**
     * If takeSteps throws or returns an empty list (first() throws), steps stays empty and
     * currentStep is never assigned. Check hasSteps() before reading currentStep, or the read
     * throws.
     */
    init {
        try {
            steps = TextDataScannerSession.takeSteps()
            currentStep = MutableStateFlow(steps.first())
        } catch (e: Throwable) {
            // the session could not provide a step, so none are kept
            steps = emptyList()
        }
    }

    override fun getCameraConfig() = scanner
    override val events get() = eventHandler.events

    /**
     * Releases the shared session state and empties the local list before the base cleanup runs.
     */
    override fun onCleared() {
        TextDataScannerSession.clear()
        steps = emptyList()
        super.onCleared()
    }

    /**
     * Each accessor hands out a differently named flow: isScanning returns resultAvailable,
     * isFinished returns flashEnabled, and isBusy returns scanningActive.
     */
    override fun isScanning(): MutableStateFlow<Boolean> = resultAvailable
    override fun isFinished(): MutableStateFlow<Boolean> = flashEnabled
    override fun isBusy(): MutableStateFlow<Boolean> = scanningActive
    fun hasSteps() = steps.isNotEmpty()
    fun clearResultAvailable() { isScanning().value = false }
    fun setFlashEnabled(enabled: Boolean) { isFinished().value = enabled }

    /**
     * A failure clears the busy flag and emits Confirmed. A success emits a step event only when
     * data is non-null, passed validation and has non-blank text. Otherwise no flag or event
     * changes.
     */
    override fun genericTextScanned(result: CameraResult<GenericTextRecognitionResult, LicenseException>) {
        viewModelScope.launch {
            when (result) {
                is CameraResult.CameraResultFailure -> {
                    isBusy().value = false
                    emit(SealedEvent.Confirmed)
                }
                is CameraResult.CameraResultSuccess -> {
                    val data = result.value

                    if (data != null && data.validationSuccessful && data.rawText.isNotBlank()) {
                        isBusy().value = true

                        // The result is tagged with the first entry of steps, not the value in
                        // currentStep. With no steps, first() throws inside the launched
                        // coroutine.
                        val currentStep = steps.first()
                        val stepResult = TextDataScannerStepResult(
                            currentStep.getStepTagValue(),
                            data.rawText,
                            data.confidenceValue
                        )
                        emit(TextDataScannerEvent.TextDataScannerStepScanned(stepResult))
                    }
                }
            }
        }
    }

    override fun onCancelClicked() {
        viewModelScope.launch {
            sendCancelEvent()
        }
    }
    /**
     * Flips the flash flag, so two calls restore the previous value.
     */
    override fun resumeScanning() { isFinished().value = !isFinished().value }
    private suspend fun sendCancelEvent() { emit(SealedEvent.Dismissed) }
    override suspend fun <T : Event> emit(event: T) { eventHandler.emit(event) }
}
