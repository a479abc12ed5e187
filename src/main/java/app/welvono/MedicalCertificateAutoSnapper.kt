package app.welvono

import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult
import io.gallero.sdk.ui.camera.IGalleroCameraView
import annotations.PublicApi

/**
 * needDetachFromView is true only for instances built by attach or attachRecognizer when they attach
 * the handler to the camera view, so onSnapReady() detaches it again.
 */
class MedicalCertificateAutoSnapper(
    private val cameraView: IGalleroCameraView,
    private val medicalCertificateFrameHandler: MedicalCertificateFrameHandler,
    private val needDetachFromView: Boolean = false
) :
    io.gallero.sdk.camera.autosnapping.AbstractAutoSnapper<MedicalCertificateAutoSnapper.Param>(cameraView) {

    constructor(cameraView: IGalleroCameraView, frameHandler: MedicalCertificateFrameHandler) :
            this(cameraView, frameHandler, false)

    data class Param(val status: Boolean)

    private val listener: MedicalCertificateFrameHandler.FrameListener =
        object : MedicalCertificateFrameHandler.FrameListener {
            override fun handle(result: CameraResult<out MedicalCertificateRecognizerResult, out io.gallero.sdk.LicenseException>) =
                processResult(result)
        }

    /**
     * The listener is registered during construction and stays registered until onSnapReady() removes it.
     */
    init {
        setStillnessEnabled(true)
        setSensitivity(1f)
        setFlashEnabled(true)
        medicalCertificateFrameHandler.addHandler(listener)
    }

    override fun onSnapReady() {
        medicalCertificateFrameHandler.removeHandler(listener)
        if (needDetachFromView) {
            cameraView.removeFrameProcessor(medicalCertificateFrameHandler)
        }
    }

    /**
     * Only a successful recognition inside an CameraResult.CameraResultSuccess result calls trySnap(Param(true)), and only while
     * attached is set. It always returns false, so this listener never makes notifyHandlers report a
     * frame as handled.
     */
    fun processResult(result: CameraResult<MedicalCertificateRecognizerResult, io.gallero.sdk.LicenseException>): Boolean {
        if (result is CameraResult.CameraResultSuccess) {
            val recognizerResult = result.value as MedicalCertificateRecognizerResult
            if (attached.get()) {
                val isSuccess = recognizerResult.recognitionSuccessful
                if (isSuccess) {
                    trySnap(Param(isSuccess))
                }
            }
        }
        return false
    }

    /**
     * processResult only ever creates Param(true). A false status calls resetSnapState() and returns false
     * instead of delegating to super.checkConditions.
     */
    override fun checkConditions(param: Param): Boolean {
        return if (param.status) {
            super.checkConditions(param)
        } else {
            resetSnapState()
            false
        }
    }

    companion object {
        /**
         * Attaches the given [MedicalCertificateFrameHandler] to the
         * camera view and enables AutoSnap using this handler
         *
         * @param cameraView - camera view for attaching
         *
         * @return instance of [MedicalCertificateAutoSnapper]
         */
        @PublicApi
        @JvmStatic
        fun attach(
            cameraView: IGalleroCameraView,
            frameHandler: MedicalCertificateFrameHandler
        ): MedicalCertificateAutoSnapper {
            cameraView.addFrameProcessor(frameHandler)
            return MedicalCertificateAutoSnapper(cameraView, frameHandler, true)
        }

        /**
         * Enables AutoSnap using [MedicalCertificateFrameHandler] attached before to the camera view.
         * If handler is not attached yet, creates new instance and attaches it to the camera view
         *
         * @param cameraView - camera view for attaching
         *
         * @return instance of [MedicalCertificateAutoSnapper]
         */
        @PublicApi
        @JvmStatic
        fun attachRecognizer(
            cameraView: IGalleroCameraView,
            medicalCertificateRecognizer: MedicalCertificateScanner
        ): MedicalCertificateAutoSnapper {
            // A handler already attached to the camera view is reused. In that case the given
            // recognizer is ignored.
            var frameHandler =
                cameraView.findFrameProcessor(MedicalCertificateFrameHandler::class.java)
            val created = frameHandler == null
            if (frameHandler == null) {
                frameHandler = MedicalCertificateFrameHandler(medicalCertificateRecognizer)
                cameraView.addFrameProcessor(frameHandler)
            }
            return MedicalCertificateAutoSnapper(cameraView, frameHandler, created)
        }
    }
}
