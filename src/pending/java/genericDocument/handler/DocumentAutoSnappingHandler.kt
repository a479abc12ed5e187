package genericdocument.handler

import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.genericdocument.GenericDocumentRecognitionResult
import io.gallero.sdk.ui.camera.IGalleroCameraView

class DocumentAutoSnappingHandler(
    private val cameraView: IGalleroCameraView,
    private val genericDocumentRecognizerFrameHandler: GenericDocumentRecognizerFrameHandler,
    private val needDetachFromView: Boolean = false
) : io.gallero.sdk.camera.autosnapping.b_2<DocumentAutoSnappingHandler.Param>(cameraView) {

    /**
     * Declared above init, so it is already initialized when init registers it.
     */
    private val resultListener =
        GenericDocumentRecognizerFrameHandler.ResultHandler { this.handleResult(it) }

    /**
     * Defaults needDetachFromView to false, so h() leaves the frame handler attached to the view
     * and the caller keeps it.
     */
    constructor(
        cameraView: IGalleroCameraView,
        frameHandler: GenericDocumentRecognizerFrameHandler
    ) : this(cameraView, frameHandler, false)

    init {
        this.r(false)
        this.q(1.0f)
        this.p(true)
        // The handler is registered for the whole lifetime of this object. h() removes it.
        genericDocumentRecognizerFrameHandler.addResultHandler(resultListener)
    }

    override fun h() {
        genericDocumentRecognizerFrameHandler.removeResultHandler(resultListener)
        // The handler is detached only when it was attached through attach(), which always passes
        // true.
        if (needDetachFromView) cameraView.removeFrameProcessor(genericDocumentRecognizerFrameHandler)
    }

    private fun handleResult(result: CameraResult<GenericDocumentRecognitionResult, io.gallero.sdk.LicenseException>): Boolean {
        // Only results of the CameraResult.CameraResultSuccess kind are forwarded. Every other kind is ignored.
        if (result is CameraResult.CameraResultSuccess) {
            val recognitionResult = result.a() as GenericDocumentRecognitionResult
            if (k().get()) {
                a(Param(recognitionResult.status))
            }
        }
        // Always returns false, whatever the outcome.
        return false
    }

    // Only a successfully recognized document may trigger a snap
    override fun m(param: Param): Boolean =
        if (listOf(
                GenericDocumentRecognitionResult.b_2.SuccessFound,
                GenericDocumentRecognitionResult.b_2.Success
            ).contains(
                param.status
            )
        )
            super.m(param)
        else {
            // For any other status, l() runs and the snap is declined.
            l()
            false
        }

    data class Param(val status: GenericDocumentRecognitionResult.b_2)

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
            // h().
            cameraView.addFrameProcessor(frameHandler)
            return DocumentAutoSnappingHandler(
                cameraView,
                frameHandler,
                true
            )
        }
    }
}
