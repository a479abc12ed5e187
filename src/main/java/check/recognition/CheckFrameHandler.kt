/*
 * Runs check recognition on each camera preview frame and passes the outcome to registered
 * listeners. process() first checks the active flag and the Check license feature. It then tries
 * recognition inside the finder rectangle and falls back to the whole frame. dispatchResult()
 * hands the success or license failure to every listener. The listener set has its own lock,
 * separate from the one process() holds, so listeners can change between frames.
 */
package check.recognition

import io.gallero.sap.SapManager
import io.gallero.sdk.camera.ResultHandler
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.check.entity.CheckRecognizerResult
import io.gallero.sdk.LicenseException
import io.gallero.sdk.ui.camera.IGalleroCameraView
import app.di.application.SapManagerHolder
import logging.LoggerFactory
import kotlin.jvm.Synchronized

class CheckFrameHandler(private val checkRecognizer: CheckScanner) : FrameProcessor {
    private val listeners: MutableSet<Listener> = mutableSetOf()
    private val sapManager: SapManager = SapManagerHolder.requireSapManager()
    private val logger = LoggerFactory.getLogger()

    /**
     * Passed to both recognizer calls on every frame and changed only through
     * setReturnImageOnSuccess().
     */
    private var returnImageOnSuccess = false

    /**
     * Set this to false to completely block the processing of frames.
     */
    @JvmField
    var active = true

    @Synchronized
    override fun process(previewFrame: FrameProcessor.Frame): Boolean {
        logger.flush()
        if (!active) {
            return false
        }
        // Without the Check feature, every listener receives a LicenseException failure, but the
        // frame still reports false whatever the listeners return.
        if (!sapManager.checkFeature(io.gallero.sap.SdkFeature.Check)) {
            dispatchResult(
                CameraResult.CameraResultFailure(
                    LicenseException(
                        sapManager.licenseInfo.licenseStatusMessage
                    )
                )
            )
            return false
        }
        val recognized = previewFrame.finderRect?.let {
            checkRecognizer.recognizeWithFinderOverlay(
                previewFrame.frame,
                previewFrame.width,
                previewFrame.height,
                previewFrame.frameOrientation,
                it,
                returnImageOnSuccess
            )
        }

        // Runs when no finderRect is set or when finder-based recognition returned null, so a
        // frame can get a second, full-frame attempt.
        val result = recognized ?: checkRecognizer.recognize(
            previewFrame.frame,
            previewFrame.width,
            previewFrame.height,
            previewFrame.frameOrientation,
            returnImageOnSuccess
        )

        // A null result dispatches nothing and returns false.
        return result?.let { dispatchResult(CameraResult.CameraResultSuccess(it)) } ?: false
    }

    private fun dispatchResult(result: CameraResult<CheckRecognizerResult?, LicenseException>): Boolean {
        var returnValue = false
        synchronized(listeners) {
            listeners.forEach {
                // Uses non-short-circuit or, so every listener is called even after one returns
                // true; with no listeners the result is false.
                returnValue = returnValue or it.handle(result)
            }
        }
        return returnValue
    }

    /**
     * Backed by a set, so adding the same listener twice registers it only once.
     */
    fun addListener(handler: Listener) {
        synchronized(listeners) { listeners.add(handler) }
    }

    fun removeListener(handler: Listener) {
        synchronized(listeners) { listeners.remove(handler) }
    }

    /**
     * Receives the check recognition results of this handler.
     */
    fun interface Listener : ResultHandler<CheckRecognizerResult?, LicenseException>
    abstract class BaseListener : Listener

    fun setReturnImageOnSuccess(returnImageOnSuccess: Boolean) {
        this.returnImageOnSuccess = returnImageOnSuccess
    }

    companion object {
        /**
         * Get the CheckFrameHandler already attached to [cameraView] or create one with [checkRecognizer],
         * and automatically register it to [cameraView].
         *
         * @param cameraView        the camera view to register frame handlers on.
         * @param checkRecognizer the check recognizer to be used
         */
        @JvmStatic
        fun create(
            cameraView: IGalleroCameraView,
            checkRecognizer: CheckScanner
        ): CheckFrameHandler {
            // When a handler is already attached, checkRecognizer is not used and the existing
            // handler is returned.
            val newHandler = cameraView.findFrameProcessor(CheckFrameHandler::class.java)
                ?: CheckFrameHandler(checkRecognizer)
            cameraView.addFrameProcessor(newHandler)
            return newHandler
        }
    }
}
