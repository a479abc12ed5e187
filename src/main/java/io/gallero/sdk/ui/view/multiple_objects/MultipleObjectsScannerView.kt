/*
 * Defines the contract between a multi-object scanner screen and its ViewModel. The outer
 * interface takes its collaborators and display settings through setters. ScannerViewModel exposes
 * read-only state flows for the screen to observe, and callbacks the screen calls for captures,
 * button clicks, flash and multi-page toggles and licence failures.
 */
package io.gallero.sdk.ui.view.multiple_objects

import detection.ObjectDetector
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.ui.view.base.LoadingContract
import kotlinx.coroutines.flow.StateFlow
import orientation.CameraOrientationMode

interface MultipleObjectsScannerView {
    fun setBaseView(view: LoadingContract)
    fun setViewModel(viewModel: ScannerViewModel)
    fun setCameraModule(cameraModule: CameraFacing)
    fun setCameraOrientationMode(mode: CameraOrientationMode)
    fun setCameraPreviewMode(mode: PreviewFitMode)
    fun setSaveButtonFormat(format: String)

    interface ScannerViewModel {

        val scanner: ObjectDetector

        val pageCount: StateFlow<Int>

        val flashOn: StateFlow<Boolean>

        val saving: StateFlow<Boolean>

        val finishing: StateFlow<Boolean>

        val processing: StateFlow<Boolean>

        val multiPage: StateFlow<Boolean>

        var scanEnabled: Boolean

        // Receives the raw bytes of one captured image together with its capture metadata; the
        // implementation shown handles it asynchronously.
        fun onImageSnapped(image: ByteArray, captureInfo: CaptureInfo)

        fun toggleFlash()

        fun onSaveClicked()

        fun onCancelClicked()

        fun startScan(params: ObjectDetector.DetectorParams)

        fun toggleMultiPage()

        // Called when the frame handler reports that the licence refuses the detection.
        fun onLicenseInvalid()
    }
}
