package app.welvono

import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult
import io.gallero.sdk.ui.camera.IGalleroCameraView
import annotations.PublicApi

/**
 * needDetachFromView is true only for instances built by attach or attachRecognizer. Those attach
 * the handler to the camera view, so h() detaches it again.
 */
class MedicalCertificateAutoSnapper(
    private val cameraView: IGalleroCameraView,
    private val medicalCertificateFrameHandler: MedicalCertificateFrameHandler,
    private val needDetachFromView: Boolean = false
) :
    io.gallero.sdk.camera.autosnapping.b_2<MedicalCertificateAutoSnapper.Param>(cameraView) {

    constructor(cameraView: IGalleroCameraView, frameHandler: MedicalCertificateFrameHandler) :
            this(cameraView, frameHandler, false)

    data class Param(val status: Boolean)

    private val listener: MedicalCertificateFrameHandler.FrameListener =
        object : MedicalCertificateFrameHandler.FrameListener {
            override fun c(result: CameraResult<MedicalCertificateRecognizerResult, io.gallero.sdk.LicenseException>) =
                processResult(result)
        }

    /**
     * The listener is registered during construction and stays registered until h() removes it.
     */
    init {
        r(true)
        q(1f)
        p(true)
        medicalCertificateFrameHandler.addHandler(listener)
    }

    override fun h() {
        medicalCertificateFrameHandler.removeHandler(listener)
        if (needDetachFromView) {
            cameraView.removeFrameProcessor(medicalCertificateFrameHandler)
        }
    }

    /**
     * Only a successful recognition inside an CameraResult.CameraResultSuccess result calls a(Param(true)), and only while
     * k() is set. It always returns false, so this listener never makes notifyHandlers report a
     * frame as handled.
     */
    fun processResult(result: CameraResult<MedicalCertificateRecognizerResult, io.gallero.sdk.LicenseException>): Boolean {
        if (result is CameraResult.CameraResultSuccess) {
            val recognizerResult = result.a() as MedicalCertificateRecognizerResult
            if (k().get()) {
                val isSuccess = recognizerResult.recognitionSuccessful
                if (isSuccess) {
                    a(Param(isSuccess))
                }
            }
        }
        return false
    }

    /**
     * processResult only ever creates Param(true). A false status calls l() and returns false
     * instead of delegating to super.m.
     */
    override fun m(param: Param): Boolean {
        return if (param.status) {
            super.m(param)
        } else {
            l()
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
            medicalCertificateRecognizer: MedicalCertificateRecognizer2
        ): MedicalCertificateAutoSnapper {
            // A handler already attached to the camera view is reused. In that case the given
            // recognizer is ignored.
            var frameHandler =
                cameraView.findFrameProcessor(MedicalCertificateFrameHandler::class.java)
            if (frameHandler == null) {
                frameHandler = MedicalCertificateFrameHandler(medicalCertificateRecognizer)
            }
            cameraView.addFrameProcessor(frameHandler)
            return MedicalCertificateAutoSnapper(cameraView, frameHandler, true)
        }
    }
}
