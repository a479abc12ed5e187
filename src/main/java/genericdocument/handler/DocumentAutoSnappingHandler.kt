package genericdocument.handler

import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.genericdocument.GenericDocumentRecognitionResult
import io.gallero.sdk.ui.camera.IGalleroCameraView

class DocumentAutoSnappingHandler(
    private val cameraView: IGalleroCameraView,
    private val genericDocumentRecognizerFrameHandler: GenericDocumentRecognizerFrameHandler,
    private val needDetachFromView: Boolean = false
) : io.gallero.sdk.camera.autosnapping.AbstractAutoSnapper<DocumentAutoSnappingHandler.Param>(cameraView) {

    /**
     * Declared above init, so it is already initialized when init registers it.
     */
    private val resultListener = object : GenericDocumentRecognizerFrameHandler.ResultHandler {
        override fun handle(result: CameraResult<out GenericDocumentRecognitionResult, out io.gallero.sdk.LicenseException>): Boolean =
            this@DocumentAutoSnappingHandler.handleResult(result)
    }

    /**
     * Defaults needDetachFromView to false, so onSnapReady() leaves the frame handler attached to the view
     * and the caller keeps it.
     */
    constructor(
        cameraView: IGalleroCameraView,
        frameHandler: GenericDocumentRecognizerFrameHandler
    ) : this(cameraView, frameHandler, false)

    init {
        this.setStillnessEnabled(false)
        this.setSensitivity(1.0f)
        this.setFlashEnabled(true)
        // The handler is registered for the whole lifetime of this object. onSnapReady() removes it.
        genericDocumentRecognizerFrameHandler.addResultHandler(resultListener)
    }

    override fun onSnapReady() {
        genericDocumentRecognizerFrameHandler.removeResultHandler(resultListener)
        // The handler is detached only when it was attached through attach(), which always passes
        // true.
        if (needDetachFromView) cameraView.removeFrameProcessor(genericDocumentRecognizerFrameHandler)
    }

    private fun handleResult(result: CameraResult<GenericDocumentRecognitionResult, io.gallero.sdk.LicenseException>): Boolean {
        // Only results of the CameraResult.CameraResultSuccess kind are forwarded. Every other kind is ignored.
        if (result is CameraResult.CameraResultSuccess) {
            val recognitionResult = result.value as GenericDocumentRecognitionResult
            if (attached.get()) {
                trySnap(Param(recognitionResult.status))
            }
        }
        // Always returns false, whatever the outcome.
        return false
    }

    // Only a successfully recognized document may trigger a snap
    override fun checkConditions(param: Param): Boolean =
        if (listOf(
                GenericDocumentRecognitionResult.RecognitionStatus.SuccessFound,
                GenericDocumentRecognitionResult.RecognitionStatus.Success
            ).contains(
                param.status
            )
        )
            super.checkConditions(param)
        else {
            // For any other status, resetSnapState() runs and the snap is declined.
            resetSnapState()
            false
        }

    data class Param(val status: GenericDocumentRecognitionResult.RecognitionStatus)

    companion object {
        @JvmStatic
        fun attach(
            cameraView: IGalleroCameraView,
            genericDocumentRecognizer: DocumentRecognizer
        ): DocumentAutoSnappingHandler {
            // If the lookup returns null, a new frame handler is built on the given recognizer.
            val frameHandler =
                cameraView.findFrameProcessor(GenericDocumentRecognizerFrameHandler::class.java)
                    ?: GenericDocumentRecognizerFrameHandler(genericDocumentRecognizer, false)
            cameraView.addFrameProcessor(frameHandler)
            return DocumentAutoSnappingHandler(
                cameraView,
                frameHandler,
                true
            )
        }

        @JvmStatic
        fun attach(
            cameraView: IGalleroCameraView,
            frameHandler: GenericDocumentRecognizerFrameHandler
        ): DocumentAutoSnappingHandler {
            // Attaches the supplied handler to the view. The returned object detaches it again in
            // onSnapReady().
            cameraView.addFrameProcessor(frameHandler)
            return DocumentAutoSnappingHandler(
                cameraView,
                frameHandler,
                true
            )
        }
    }
}
