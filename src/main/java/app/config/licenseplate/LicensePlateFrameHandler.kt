/*
 * Connects a camera view to a license plate scanner. Each preview frame goes through process,
 * which checks the licensing feature gate before scanning. Every outcome, failure or success,
 * reaches the registered result handlers through notifyHandlers.
 */
package app.config.licenseplate

import annotations.PublicApi
import app.di.application.SapManagerHolder
import io.gallero.sap.SapManager
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.licenseplate.LicensePlateScanResult
import io.gallero.sdk.ui.camera.IGalleroCameraView

class LicensePlateFrameHandler(private val licensePlateScanner: LicensePlateScanner) : FrameProcessor {

    private val resultHandlers: MutableSet<ResultHandler> = mutableSetOf()

    private val sapManager: SapManager = SapManagerHolder.requireSapManager()

    var enabled = true

    @Synchronized
    override fun process(previewFrame: FrameProcessor.Frame): Boolean =
        when {
            !enabled -> false
            // The handlers get CameraResult.CameraResultFailure and the frame is not scanned.
            !sapManager.checkFeature(io.gallero.sap.SdkFeature.FeatureLicensePlateScanning) -> {
                notifyHandlers(CameraResult.CameraResultFailure(io.gallero.sdk.LicenseException(sapManager.licenseInfo.licenseStatusMessage)))
                false
            }
            else -> licensePlateScanner
                .scanNv21(previewFrame.frame, previewFrame.width, previewFrame.height, previewFrame.frameOrientation, previewFrame.finderRect)
                ?.let { notifyHandlers(CameraResult.CameraResultSuccess(it)) }
                ?: true
        }

    private fun notifyHandlers(result: CameraResult<LicensePlateScanResult?, io.gallero.sdk.LicenseException>): Boolean {
        var finish = false
        // Uses the non-short-circuit or, so every handler still receives the result after one has
        // answered true. With no handlers registered, the answer is false.
        synchronized(resultHandlers) { resultHandlers.forEach { finish = finish or it.handle(result) } }
        return finish
    }

    @Suppress("MemberVisibilityCanBePrivate")
    fun addResultHandler(resultHandler: ResultHandler) { synchronized(resultHandlers) { resultHandlers.add(resultHandler) } }

    @Suppress("unused")
    fun clearResultHandlers() = synchronized(resultHandlers) { resultHandlers.clear() }

    @Suppress("unused")
    fun removeResultHandler(resultHandler: ResultHandler) { synchronized(resultHandlers) { resultHandlers.remove(resultHandler) } }

    abstract class AbstractResultHandler : ResultHandler

    interface ResultHandler : io.gallero.sdk.camera.ResultHandler<LicensePlateScanResult?, io.gallero.sdk.LicenseException>

    /**
     * create also registers the new handler on the camera view, so frames start arriving without a
     * further call.
     */
    companion object Factory {
        @Suppress("unused")
        @PublicApi
        @JvmStatic
        fun create(cameraView: IGalleroCameraView, licensePlateScanner: LicensePlateScanner): LicensePlateFrameHandler =
            LicensePlateFrameHandler(licensePlateScanner).also { cameraView.addFrameProcessor(it) }
    }
}
