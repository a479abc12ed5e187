package io.gallero.sdk.ui.view.licenseplate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.licenseplate.LicensePlateScanner
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.licenseplate.LicensePlateScanResult
import io.gallero.sdk.LicenseException
import io.gallero.sdk.ui.utils.EventBus
import io.gallero.sdk.ui.utils.EventBusImpl
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.licenseplate.LicensePlateScannerView.LicensePlateScannerViewModel
import io.gallero.sdk.ui.view.licenseplate.LicensePlateScannerView.LicensePlateScannerViewModel.ConfirmationDialogState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import licenseplate.toScannerResult

/**
 * Backs the license plate scanner screen. Screen state is exposed as MutableStateFlows, and
 * one-shot results go out through the delegated EventBus.
 */
class LicensePlateScannerCameraViewModel(
    private var scanner: LicensePlateScanner,
) : ViewModel(), LicensePlateScannerViewModel, EventBus by EventBusImpl() {

    private val _processing = MutableStateFlow(false)
    private val _loading = MutableStateFlow(false)
    private val _autoCaptureState = MutableStateFlow(false)
    private val _confirmationDialogState = MutableStateFlow<ConfirmationDialogState>(ConfirmationDialogState.NOT_SHOWN)

    init {
        // This runs only once, at construction. A scanner passed later to setScanConfigurations
        // does not get this setting.
        scanner.validationEnabled = false
    }

    override fun onRetryRequested() {
        scanner.clearRecognitionQueue()
    }
    override fun hideScanner() {
        // The dialog stays PENDING and loading stays true until onCameraStopped moves the dialog
        // to REMOVED and clears loading.
        _confirmationDialogState.value = ConfirmationDialogState.PENDING
        _loading.value = true
    }

    override fun onCameraStopped() {
        _confirmationDialogState.value = ConfirmationDialogState.REMOVED
        _loading.value = false
    }

    override val torchEnabledState: MutableStateFlow<Boolean> get() = _processing

    override val autoCaptureState: MutableStateFlow<Boolean> get() = _autoCaptureState

    override val finishedState: MutableStateFlow<Boolean> get() = _loading

    override val confirmationDialogState: MutableStateFlow<ConfirmationDialogState> get() = _confirmationDialogState

    fun finishProcessing() {
        _processing.value = false
    }

    fun setTorchEnabled(torchEnabled: Boolean) {
        _autoCaptureState.value = torchEnabled
    }

    override val scanConfigurations: LicensePlateScanner get() = scanner

    fun setScanConfigurations(scanConfigurations: LicensePlateScanner) {
        scanner = scanConfigurations
    }

    override fun startScanning() {
        _confirmationDialogState.value = ConfirmationDialogState.NOT_SHOWN
    }

    override fun stopScanning() {
        // emit suspends, so it runs in viewModelScope, and the event is dropped if the ViewModel
        // is cleared first.
        viewModelScope.launch {
            emitCancelEvent()
        }
    }

    override fun onDialogDismissed() {
        _autoCaptureState.value = !_autoCaptureState.value
    }

    private suspend fun emitCancelEvent() {
        emit(SealedEvent.Dismissed)
    }

    override fun setResultCallback(result: CameraResult<LicensePlateScanResult?, LicenseException>) {
        // Each camera result is handled in its own coroutine, because emit suspends.
        viewModelScope.launch {
            when (result) {
                is CameraResult.CameraResultSuccess -> {
                    // A success with a null value emits nothing, and neither does an unvalidated
                    // or blank result, so scanning carries on.
                    result.value?.let { scanResult: LicensePlateScanResult ->
                        // Only validated, non-blank results finish the scan
                        if (scanResult.validationSuccessful && scanResult.rawString.isNotBlank()) {
                            // Loading is set before the event is emitted, so the finished state is
                            // already true when the event goes out.
                            _loading.value = true
                            emit(LicensePlateScanEvent.LicensePlateScanned(scanResult.toScannerResult()))
                        }
                    }
                }
                is CameraResult.CameraResultFailure -> {
                    // A failure clears loading before the event is emitted.
                    _loading.value = false
                    emit(SealedEvent.Confirmed)
                }
            }
        }
    }
}
