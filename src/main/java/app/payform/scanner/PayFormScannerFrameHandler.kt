package app.payform.scanner

import android.content.Context

import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.camera.ResultHandler
import io.gallero.sdk.ui.camera.IGalleroCameraView
import io.gallero.sdk.util.log.Logger
import app.di.application.SapManagerHolder
import logging.LoggerFactory
import annotations.PublicApi
import payform.detection.DetectionResult as DetectionResult2

/**
 * A FrameHandler implementation that performs PayForm scanning.
 *
 * Use the [PayFormScannerFrameHandler.getOrCreate] to attach the scanner to the camera preview UI.
 */
public class PayFormScannerFrameHandler(
    payFormScanner: PayFormScanner
) : FrameProcessor {

    @Deprecated(
        "Context not needed anymore, use other constructor without it",
        ReplaceWith("PayFormScannerFrameHandler(payFormScanner)")
    )
    /**
     * The context is dropped and only the scanner is kept.
     */
    constructor(context: Context, payFormScanner: PayFormScanner) : this(payFormScanner)

    /**
     * Insertion order sets the notification order, and a handler added twice is kept once. Every
     * access locks this set.
     */
    private val handlers: MutableSet<PayFormHandler> = LinkedHashSet()

    private fun notifyHandlers(
        result: CameraResult<DetectionResult2, LicenseException>
    ): Boolean {
        var flashRequired = false
        synchronized(handlers) {
            for (handler in handlers) {
                // Uses `or` rather than `||`, so every handler gets the result even after one has
                // already asked for flash.
                flashRequired = flashRequired or handler.handle(result)
            }
        }
        return flashRequired
    }

    /**
     * Interface for payForms handlers.
     */
    public interface PayFormHandler : ResultHandler<DetectionResult2, LicenseException>

    /**
     * Abstract class for implementing PayForm handlers.
     */
    public abstract class AbstractPayFormHandler : PayFormHandler

    /**
     * Resolved once at construction, not per frame.
     */
    private val sapManager: SapManager = SapManagerHolder.requireSapManager()

    private val logger: Logger = LoggerFactory.getLogger()

    /**
     * Payform scanner to process the frames and the produce results.
     */
    private val payFormScanner: PayFormScanner = payFormScanner

    /**
     * Flag indicating whether this handler is enabled or disabled.
     */
    public var enabled: Boolean = true

    /**
     * Locks the instance, so frames are processed one at a time. The handler set has its own lock,
     * so adding or removing handlers does not wait for a frame.
     */
    @Synchronized
    override fun process(previewFrame: FrameProcessor.Frame): Boolean {
        // Flushed on every frame, even when disabled.
        logger.flush()
        if (enabled) {
            val feature = SdkFeature.PayformDetection
            // Without the license feature, handlers get a failure carrying the license message. No
            // recognition runs and no flash is requested.
            if (!sapManager.checkFeature(feature)) {
                notifyHandlers(
                    CameraResult.CameraResultFailure(
                        LicenseException(
                            sapManager.licenseInfo.licenseStatusMessage
                        )
                    )
                )
                return false
            }

            // Frames are always passed as NV21.
            val recognitionResult: DetectionResult2? = payFormScanner.recognizePreviewNv21(
                previewFrame.frame,
                previewFrame.width,
                previewFrame.height,
                previewFrame.frameOrientation
            )

            // A null detection notifies no handlers and returns false.
            recognitionResult?.let {

                return notifyHandlers(CameraResult.CameraResultSuccess(recognitionResult))
            }

        }
        // Also the result when the handler is disabled.
        return false
    }

    /**
     * Adds [handler] to this handler.
     */
    public fun addHandler(handler: PayFormHandler) {
        synchronized(handlers) {
            handlers.add(handler)
        }
    }


    /**
     * Removes [handler] from this handler.
     */
    public fun removeHandler(handler: PayFormHandler) {
        synchronized(handlers) {
            handlers.remove(handler)
        }
    }

    public companion object {
        /**
         * Gets an existing or creates a FrameHandler instance [PayFormScannerFrameHandler]
         * and attaches it to the given [cameraView] and returns that [PayFormScannerFrameHandler].
         *
         * @param cameraView the camera view to which [PayFormScannerFrameHandler] should be attached
         */
        @JvmStatic
        @PublicApi
        public fun getOrCreate(cameraView: IGalleroCameraView, payFormScanner: PayFormScanner): PayFormScannerFrameHandler {
            // An existing processor is reused, and then the given payFormScanner is ignored.
            // addFrameProcessor runs in both cases.
            val handler = cameraView.findFrameProcessor(
                PayFormScannerFrameHandler::class.java
            ) ?: PayFormScannerFrameHandler(payFormScanner)
            cameraView.addFrameProcessor(handler)
            return handler
        }

    }
}
