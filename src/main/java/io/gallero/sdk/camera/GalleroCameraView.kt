/*
 * A FrameLayout that shows an android.hardware.Camera preview, run by a CameraView with a
 * GalleroCameraEngine host, under a SnapFlashView overlay, and passes the IGalleroCameraView calls
 * on to them. Construction builds both children, registers an autofocus callback and an internal
 * picture callback, and makes capture completion show the flash overlay. A running flag, set in
 * resume and cleared in pause, gates focus, flash, stop and close. A three-value CameraState
 * tracks a capture as it moves from request through focus to shot. A focused capture goes
 * takePicture(Boolean, Boolean), then autoFocus, then AutofocusCallback.onFocusCompleted, then
 * takePicture().
 */
package io.gallero.sdk.camera

import android.content.Context
import android.graphics.PointF
import android.hardware.Camera
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import camera.CameraParams
import camera.utils.FinderViewProvider
import io.gallero.sap.SdkFeature
import io.gallero.sdk.exceptions.camera.CameraConfigurationException
import io.gallero.sdk.ui.camera.IGalleroCameraView
import io.gallero.sdk.ui.camera.util.FinderViewAttributeHandlerImpl
import io.gallero.sdk.util.log.Logger
import app.di.application.SapManagerHolder
import logging.LoggerFactory
import app.util3.MainThread
import com.commonsware.cwac.camera.PictureTransaction

class GalleroCameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), IGalleroCameraView,
    FinderViewProvider {

    /**
     * Called from resume; the listeners sit in a set, so each registered listener gets onResume
     * exactly once per call.
     */
    fun notifyCameraStarted() {
        cameraStateCallbacks.forEach { it.onResume() }
    }

    /**
     * Sends onStop to every take-picture listener whenever a shot is dropped, fails to start, or
     * focus completes with no shot pending.
     */
    fun notifyTakePictureCallbacks() {
        takePictureCallbacks.forEach { it.onStop() }
    }

    fun notifyCameraPaused() {
        cameraStateCallbacks.forEach { it.onPause() }
    }

    /**
     * IDLE means no capture is in progress, PENDING_SHOOT is held while autofocus runs before a
     * shot, and SHOOTING is set as takePicture() starts building the transaction.
     */
    enum class CameraState {
        IDLE, PENDING_SHOOT, SHOOTING
    }

    override fun getFinderViewId(): Int {
        return finderViewAttributeHandler.getFinderViewId()
    }

    /**
     * This must stay above the init block, because initializers and init blocks run in source
     * order and initCameraView reads the finder view id through this handler.
     */
    private val finderViewAttributeHandler = FinderViewAttributeHandlerImpl(context, attrs)
    private var state = CameraState.IDLE
    /**
     * Both listener collections are sets, so registering the same listener twice keeps a single
     * entry.
     */
    private val cameraStateCallbacks: MutableSet<CameraLifecycle> = mutableSetOf()
    private val takePictureCallbacks: MutableSet<CameraStateListener> = mutableSetOf()
    private lateinit var cameraView: CameraView
    private lateinit var cameraHost: GalleroCameraEngine
    private lateinit var snapFlashView: SnapFlashView
    private val logger: Logger = LoggerFactory.getLogger()

    /**
     * Read only when the internal picture callback fires, so replacing it later still takes
     * effect; while it is null, nothing is told.
     */
    private var captureCallback: CompletionCallback? = null
    /**
     * Wait in milliseconds between focus completing and the AutofocusCallback deciding whether to
     * shoot; the default is 20.
     */
    private var focusDelayMs: Long = 20

    /**
     * Autofocus is off in the transaction because focusing, if wanted, already ran before this
     * point. The flash mode is copied from the current parameters.
     */
    fun takePicture() {
        state = CameraState.SHOOTING
        try {
            val parameters: Camera.Parameters? = cameraView.cameraParameters
            val transaction = PictureTransaction(cameraHost).apply {
                autoFocus = false
                playSound = true
                needsBitmap = true
                // When the camera gives no parameters, the transaction's flash mode is left
                // untouched.
                parameters?.also {
                    flashMode = parameters.flashMode
                }
            }
            cameraView.takePicture(transaction)
        } catch (ise: IllegalStateException) {
            state = CameraState.IDLE
            notifyTakePictureCallbacks()
        }
    }

    /**
     * Set only by resume, from the feature check, and cleared only by pause; focus, flash, stop
     * and close do nothing while it is false.
     */
    private var running: Boolean = false

    init {
        initCameraView(context)
    }

    override fun <T : FrameProcessor> findFrameProcessor(clazz: Class<T>): T? = cameraView.previewBuffer.getFrameProcessor(clazz)

    /**
     * Must run on the main thread. Resetting state to IDLE means a focus that completes later
     * sends onStop instead of shooting.
     */
    fun pause() {
        MainThread.checkMainThread()
        logger.flush()
        if (!running) {
            return
        }
        running = false
        state = CameraState.IDLE
        cameraView.pausePreview()
        notifyCameraPaused()
    }

    fun resume() {
        MainThread.checkMainThread()
        logger.flush()
        if (running) {
            return
        }
        // The feature check decides running, but the preview resumes and listeners get onResume
        // whatever it returns.
        running = SapManagerHolder.requireSapManager().isFeatureEnabled(SdkFeature.NoSdkFeature)
        state = CameraState.IDLE
        cameraView.resumePreview()
        notifyCameraStarted()
    }

    /**
     * Only writes a debug log; the lock value is ignored.
     */
    fun setMinFocusDistanceLock(lock: Boolean) {
        logger.logDebug("GalleroCameraView", "Camera 1 API doesn't support min focus distance lock!")
    }

    override fun continuousFocus() {
        logger.flush()
        if (!running) {
            return
        }
        cameraView.resetCameraState()
    }

    /**
     * Uses torch mode, not a single flash. Nothing happens when the parameters report no flash
     * mode.
     */
    override fun useFlash(flashOn: Boolean) {
        logger.flush()
        if (!running) {
            return
        }
        val mode: String
        val parameters: Camera.Parameters? = cameraView.cameraParameters
        if (CameraParams.hasFlashMode(parameters)) {
            mode = if (flashOn) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
            cameraView.setFlashMode(mode)
        }
    }

    val previewBuffer get(): FrameProcessorHost = cameraView.previewBuffer


    /**
     * Gives an empty list, not null, when the camera gives no parameters.
     */
    val supportedPictureSizes: List<Camera.Size>
        get() {
            logger.flush()
            return cameraView.getCameraParameters()?.supportedPictureSizes ?: emptyList()
        }

    val supportedPreviewSizes: List<Camera.Size>
        get() {
            logger.flush()
            return cameraView.getCameraParameters()?.supportedPreviewSizes ?: emptyList()
        }

    /**
     * Same as a focused or direct capture with flipCapture set to false.
     */
    override fun takePicture(shootAfterFocus: Boolean) {
        takePicture(shootAfterFocus, false)
    }

    override fun addFrameProcessor(frameProcessor: FrameProcessor) {
        cameraView.previewBuffer.addFrameProcessor(frameProcessor)
    }

    override fun removeFrameProcessor(frameProcessor: FrameProcessor) {
        cameraView.previewBuffer.removeFrameProcessor(frameProcessor)
    }

    fun setFocusing(enable: Boolean) {
        logger.flush()
        cameraView.setFocusingEnabled(enable)
    }

    /**
     * The legacy camera starts its preview when it resumes.
     */
    override fun startPreview() {
        resume()
    }

    /**
     * stopPreview, closeCamera and takePicture lock on this view instance.
     */
    @Synchronized
    override fun stopPreview() {
        logger.flush()
        if (!running) {
            return
        }
        state = CameraState.IDLE
        cameraView.stopPreview()
    }

    /**
     * Both steps are skipped when the view is not running, and neither clears running.
     */
    fun shutdown() {
        stopPreview()
        closeCamera()
    }

    @Synchronized
    fun closeCamera() {
        logger.flush()
        if (!running) {
            return
        }
        state = CameraState.IDLE
        cameraView.closeCamera()
    }

    override fun removeTakePictureCallback(cameraTakePictureCallback: CameraStateListener) {
        logger.flush()
        takePictureCallbacks.remove(cameraTakePictureCallback)
    }

    /**
     * Sends the current state to the new listener at once, onResume or onPause depending on
     * running, so it need not wait for the next change, then stores it.
     */
    override fun addCameraStateCallback(cameraStateCallback: CameraLifecycle) {
        logger.flush()

        if (running) {
            cameraStateCallback.onResume()
        } else {
            cameraStateCallback.onPause()
        }
        cameraStateCallbacks.add(cameraStateCallback)
    }

    /**
     * Registration goes through cameraView.capturePicture.
     */
    override fun addPictureCallback(pictureCallback: PictureCallback) {
        logger.flush()
        cameraView.capturePicture(pictureCallback)
    }

    override fun removePictureCallback(pictureCallback: PictureCallback) {
        logger.flush()
        cameraView.removePictureCallback(pictureCallback)
    }

    fun cancelAutoFocus() {
        logger.flush()
        cameraView.cancelAutoFocus()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        snapFlashView.hide()
    }

    /**
     * Any overlay children are fitted to the preview surface, which is the first child of
     * cameraView, not to this layout. Nothing is done until that surface exists.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        logger.flush()
        super.onLayout(changed, left, top, right, bottom)
        val widthSpec: Int
        val heightSpec: Int
        val mainChild: View = cameraView.getChildAt(0) ?: return
        val count = childCount
        // Overlay children are laid out over the bounds of the camera preview surface
        widthSpec = View.MeasureSpec.makeMeasureSpec(mainChild.width, View.MeasureSpec.AT_MOST)
        heightSpec = View.MeasureSpec.makeMeasureSpec(mainChild.height, View.MeasureSpec.AT_MOST)
        // Index 0 is the cameraView added in initCameraView, so the loop starts at 1, and any
        // further CameraView child is skipped.
        for (i in 1 until count) {
            val child: View = getChildAt(i)
            if (child is CameraView) {
                continue
            }
            child.measure(widthSpec, heightSpec)
            child.layout(mainChild.left, mainChild.top, mainChild.right, mainChild.bottom)
        }
    }

    /**
     * Another name for addPictureCallback.
     */
    fun captureDocumentPicture(pictureCallback: PictureCallback) = addPictureCallback(pictureCallback)

    override fun setPinchZoomEnabled(enable: Boolean) {
        logger.flush()
        cameraView.setScaleGestureEnabled(enable)
    }

    override fun addTakePictureCallback(cameraTakePictureCallback: CameraStateListener) {
        logger.flush()
        takePictureCallbacks.add(cameraTakePictureCallback)
    }

    override fun autoFocus() {
        logger.flush()
        if (!running) {
            return
        }
        cameraView.autoFocus()
    }

    override fun setAutoFocusOnTouch(enabled: Boolean) {
        cameraView.setAutoFocusOnTouch(enabled)
    }

    fun setAutoFocusSound(enabled: Boolean) {
        logger.flush()
        cameraHost.allowAutoFocus = enabled
    }

    override fun setCameraModule(cameraModule: CameraFacing) {
        logger.flush()
        cameraView.setCameraModule(cameraModule)
    }

    override fun setCameraOpenCallback(callback: CameraOpenCallback) {
        logger.flush()
        cameraView.setCameraOpenCallback(callback)
    }

    override fun setCaptureCallback(callback: CompletionCallback?) {
        captureCallback = callback
    }

    override fun setDelayAfterFocusCompleteMs(delayMs: Long) {
        focusDelayMs = delayMs
    }

    override fun setForceMaxSnappingSize(forceMaxSnappingSize: Boolean) {
        logger.logDebug("GalleroCameraView", "Camera 1 API doesn't support sorced max snapping size")
    }

    override fun getDelayAfterFocusCompleteMs(): Long = focusDelayMs

    /**
     * The level must lie in [0, 1], ends included. 1.2 throws, and so does NaN, because every
     * comparison with NaN is false.
     */
    override fun setOpticalZoomLevel(level: Float) {
        logger.flush()
        if (!(0.0 <= level && level <= 1.0)) throw CameraConfigurationException("Invalid zoom level value ($level)!")

        cameraView.setOpticalZoomLevel(level)
    }

    /**
     * Both factors must lie in [0, 1] and min must not exceed max. Min 0.6 with max 0.4 passes the
     * first two checks but fails the third.
     */
    override fun setOpticalZoomRange(zoomRange: ZoomRange) {
        logger.flush()
        if (!(0.0 <= zoomRange.minZoomFactor && zoomRange.minZoomFactor <= 1.0)) throw CameraConfigurationException("Invalid zoom range value!")
        if (!(0.0 <= zoomRange.maxZoomFactor && zoomRange.maxZoomFactor <= 1.0)) throw CameraConfigurationException("Invalid zoom range value!")
        if (zoomRange.minZoomFactor > zoomRange.maxZoomFactor) throw CameraConfigurationException("Invalid zoom range value!")

        cameraView.setOpticalZoomRange(zoomRange)
    }

    /**
     * Sends the level to cameraView unchecked, unlike the optical zoom setters above.
     */
    override fun setPhysicalZoom(level: Float) {
        logger.flush()
        cameraView.setAbsoluteZoomValue(level)
    }

    /**
     * The size goes both to the host override and to the view default.
     */
    fun setPictureSize(size: Camera.Size) {
        logger.flush()
        cameraHost.pictureSizeOverride = size
        cameraView.defaultPictureSize = size
    }

    override fun setPreviewMode(mode: PreviewFitMode) {
        logger.flush()
        cameraHost.previewFitMode = mode
    }

    /**
     * As with the picture size, the preview size goes both to the host and to the view.
     */
    fun setPreviewSize(size: Camera.Size) {
        logger.flush()
        cameraHost.previewSizeOverride = size
        cameraView.defaultPreviewSize = size
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun setShutterSound(enabled: Boolean) {
        logger.flush()
        // Shutter sound is stored on both the host and the view.
        cameraHost.playShutterSound = enabled
        cameraView.setShutterSound(enabled)
    }

    /**
     * UI zoom is the same as physical zoom here.
     */
    override fun setUiZoomLevel(level: Float) {
        setPhysicalZoom(level)
    }

    @Synchronized
    override fun takePicture(shootAfterFocus: Boolean, flipCapture: Boolean) {
        logger.flush()
        // flipCapture is stored before any check, so it stays on the host even when this request
        // is dropped.
        cameraHost.flipCapture = flipCapture
        // When the feature check fails, the request ends quietly and no listener is told.
        if (!SapManagerHolder.requireSapManager().isFeatureEnabled(SdkFeature.NoSdkFeature)) {
            return
        }

        // A capture already in progress is cancelled and its listeners get onStop. If the view is
        // not running, nothing further happens; otherwise this new request goes ahead.
        if (state != CameraState.IDLE) {
            state = CameraState.IDLE
            notifyTakePictureCallbacks()
            if (!running) {
                return
            }
        }

        // For a focused shot, the state is marked PENDING_SHOOT, and the picture is taken later by
        // AutofocusCallback; autoFocus itself does nothing when not running.
        if (shootAfterFocus) {
            state = CameraState.PENDING_SHOOT
            autoFocus()
        } else {
            takePicture()
        }
    }

    fun setFocusOnTouchEnabled(enabled: Boolean) {
        logger.flush()
        cameraView.setAutoFocusOnTouch(enabled)
    }

    /**
     * Only torch mode counts as flash enabled.
     */
    override fun isFlashEnabled(): Boolean = cameraView.flashMode == Camera.Parameters.FLASH_MODE_TORCH

    override fun removeCameraStateCallback(cameraStateCallback: CameraLifecycle) {
        logger.flush()
        cameraStateCallbacks.remove(cameraStateCallback)
    }

    /**
     * The decision is delayed by focusDelayMs and reads state only when it runs. With the default
     * 20 ms, a pause or a new request 10 ms after focus leaves state IDLE, so listeners get onStop
     * instead of a shot.
     */
    inner class AutofocusCallback : CameraView.AutofocusCallback {
        override fun onFocusCompleted() {
            logger.flush()
            postDelayed(
                {
                    if (state == CameraState.PENDING_SHOOT) {
                        takePicture()
                    } else {
                        state = CameraState.IDLE
                        notifyTakePictureCallbacks()
                    }
                },
                focusDelayMs
            )
        }
    }

    /**
     * Runs from init. The host and autofocus callback are attached before cameraView joins the
     * layout.
     */
    fun initCameraView(context: Context) {
        SapManagerHolder.requireSapManager().isFeatureEnabled(SdkFeature.NoSdkFeature)
        snapFlashView = SnapFlashView(context)
        cameraView = CameraView(context)
        cameraHost = GalleroCameraEngine(context)
        cameraView.setCameraHost(cameraHost)
        cameraView.setAutofocusCallback(AutofocusCallback())
        cameraView.setFinderViewId(getFinderViewId())

        val flParams = LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        flParams.gravity = Gravity.CENTER
        // cameraView must sit at index 0 and the flash overlay at 1, to match the loop in
        // onLayout.
        addView(cameraView, 0, flParams)
        addView(
            snapFlashView,
            1,
            LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        )

        // An internal callback added at construction; each picture taken triggers whichever
        // captureCallback is set at that moment.
        addPictureCallback(object : PictureCallback {
            override fun onPictureTaken(
                image: ByteArray,
                rotation: Int,
                finderRect: List<PointF>,
                skipPageFilter: Boolean
            ) {
                captureCallback?.onComplete()
            }
        })
        // Showing the flash overlay is posted to this view's queue rather than done inside the
        // completion callback; it is hidden again on detach.
        cameraView.setCaptureCallback(object : CompletionCallback {
            override fun onComplete() {
                post {
                    snapFlashView.show()
                }
            }
        })
    }
}
