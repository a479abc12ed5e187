package check.recognition

import io.gallero.check.model.CheckRecognizerStatus
import io.gallero.sdk.camera.autosnapping.AbstractAutoSnapper
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.check.entity.CheckRecognizerResult
import io.gallero.sdk.LicenseException
import io.gallero.sdk.ui.camera.IGalleroCameraView

/**
 * AutoSnapper implementation
 *
 * Manages snapping with check recognition result
 */
class CheckAutoSnapper(
    private val cameraView: IGalleroCameraView,
    private val checkFrameHandler: CheckFrameHandler,
    private val needDetachFromView: Boolean = false
) : AbstractAutoSnapper<CheckAutoSnapper.Param>(cameraView) {

    /**
     * Constructor for Java callers. It leaves needDetachFromView false, so onSnapReady() only removes the
     * frame listener.
     */
    constructor(cameraView: IGalleroCameraView, frameHandler: CheckFrameHandler) : this(cameraView, frameHandler, false)

    /**
     * status is true only when the recognizer reported SUCCESS.
     */
    data class Param(
        val status: Boolean,
    ) {
        fun isSuccessful() = status
    }

    /**
     * Kept in a field so that onSnapReady() can remove the same instance it added.
     */
    private val frameListener: CheckFrameHandler.Listener = CheckFrameHandler.Listener { handleResult(it) }

    /**
     * The listener is registered at construction, so results arrive as soon as the handler
     * processes frames.
     */
    init {
        // Default snapping settings
        setStillnessEnabled(true)
        setSensitivity(1.0f)
        setFlashEnabled(false)

        /** Attach frame listeners  */
        checkFrameHandler.addListener(frameListener)
    }

    /**
     * Only CameraResult.CameraResultSuccess results with status SUCCESS are passed on, and only while attached.get() is true.
     * Everything else is dropped. This method always returns false, so it never adds to the
     * handler's combined return value.
     */
    private fun handleResult(result: CameraResult<CheckRecognizerResult?, LicenseException>): Boolean {
        if (result is CameraResult.CameraResultSuccess) {
            val seResult = (result as CameraResult.CameraResultSuccess<CheckRecognizerResult?>).value as CheckRecognizerResult
            if (attached.get()) {
                if (seResult.status == CheckRecognizerStatus.SUCCESS) {
                    trySnap(Param(seResult.status == CheckRecognizerStatus.SUCCESS))
                }
            }
        }
        return false
    }

    /**
     * Camera frames processed by the recognizer continue after this method is invoked,
     * so here we detach necessary listeners and handlers to prevent this.
     */
    override fun onSnapReady() {
        checkFrameHandler.removeListener(frameListener)
        if (needDetachFromView) {
            cameraView.removeFrameProcessor(checkFrameHandler)
        }
    }

    /**
     * An unsuccessful Param calls resetSnapState() and returns false instead of reaching the superclass.
     */
    override fun checkConditions(param: Param): Boolean {
        return if (!param.isSuccessful()) {
            resetSnapState()
            false
        } else {
            super.checkConditions(param)
        }
    }

    companion object {

        /**
         * Create a CheckAutoSnapper with the CheckFrameHandler already attached to [cameraView], or a newly
         * created one, and automatically register it to [cameraView].
         *
         * @param cameraView    the camera view to register frame handlers on.
         * @param checkRecognizer the check recognizer to be used
         */
        @JvmStatic
        fun create(cameraView: IGalleroCameraView, checkRecognizer: CheckScanner): CheckAutoSnapper {
            // An existing CheckFrameHandler on the view is reused. In that case checkRecognizer is
            // ignored.
            val checkFrameHandler = cameraView.findFrameProcessor(CheckFrameHandler::class.java)
                ?: CheckFrameHandler(checkRecognizer)
            cameraView.addFrameProcessor(checkFrameHandler)
            // Passing true makes onSnapReady() also detach the handler from the view.
            return CheckAutoSnapper(cameraView, checkFrameHandler, true)
        }

        /**
         * Create a CheckAutoSnapper with an existing CheckFrameHandler and automatically register it to
         * [cameraView].
         *
         * @param cameraView        the camera view to register frame handlers on.
         * @param frameHandler the frame handler to be used
         */
        @JvmStatic
        fun createWithFrameHandler(
            cameraView: IGalleroCameraView,
            frameHandler: CheckFrameHandler
        ): CheckAutoSnapper {
            cameraView.addFrameProcessor(frameHandler)
            // Passing true makes onSnapReady() also detach frameHandler from the view.
            return CheckAutoSnapper(cameraView, frameHandler, true)
        }
    }
}
