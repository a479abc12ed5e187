package io.gallero.sdk.ui.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.SensorManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.display.DisplayManager
import android.media.ImageReader
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.camera2.interop.Camera2Interop
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.core.impl.ImageOutputConfig
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import camera.utils.FinderViewProvider
import camera.utils.ImageConverter
import camera.utils.JpegEncoder
import camera.utils.PreviewGeometry
import io.gallero.sap.SdkFeature
import io.gallero.sdk.camera.CameraFacing
import io.gallero.sdk.camera.CameraLifecycle
import io.gallero.sdk.camera.CompletionCallback
import io.gallero.sdk.ui.camera.FinderView
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.camera.PictureCallback
import io.gallero.sdk.camera.PreviewFitMode
import io.gallero.sdk.camera.CameraOpenCallback
import io.gallero.sdk.camera.SnapFlashView
import io.gallero.sdk.camera.CameraStateListener
import io.gallero.sdk.camera.ZoomRange
import io.gallero.sdk.exceptions.camera.CameraConfigurationException
import io.gallero.sdk.ui.ContourOverlay
import io.gallero.sdk.ui.camera.util.FinderViewAttributeHandlerImpl
import io.gallero.sdk.util.log.Logger
import app.di.application.SapManagerHolder
import logging.LoggerFactory
import sdkresources.R
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * A camera view based on CameraX.
 *
 * It shows the camera preview, passes the analyzed frames to the registered frame handlers,
 * handles touch focus and pinch zoom and takes pictures.
 */
class GalleroCameraXView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs),
    CameraController,
    IGalleroCameraView,
    FinderViewProvider {

    private val finderViewAttributeHandler = FinderViewAttributeHandlerImpl(context, attrs)
    private var supportedPreviewSizes: Array<Size> = arrayOf()
    private var supportedPictureSizes: Array<Size> = arrayOf()
    private val logger: Logger = LoggerFactory.getLogger()

    private var autoFocusOnTouch: Boolean = true
    private val manualFocusEnabled = AtomicBoolean(false)
    private val pinchZoomEnabled = AtomicBoolean(true)
    private var previewStreaming = false
    private lateinit var cameraProvider: ProcessCameraProvider
    private var focusRect: Rect? = null
    private var forceMaxSnappingSize = false
    private var detectionEnabled = false
    private var previewSize: Size? = null

    /**
     * Forwards ON_START to onResume and ON_STOP to onPause, and detaches itself from the lifecycle
     * on destroy.
     */
    private inner class CameraStateCallbackWrapper(private val stateCallback: CameraLifecycle) : LifecycleObserver {

        fun getStateCallback(): CameraLifecycle {
            return stateCallback
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(lifecycleOwner: LifecycleOwner) {
            lifecycleOwner.lifecycle.removeObserver(this)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart(lifecycleOwner: LifecycleOwner) {
            stateCallback.onResume()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop(lifecycleOwner: LifecycleOwner) {
            stateCallback.onPause()
        }
    }

    private var meteringPointFactory: PreviewMeteringPointFactory? = null
    private var captureCallback: CompletionCallback? = null
    private var lifecycleOwner: LifecycleOwner? = null

    private var scaleGestureDetector: ScaleGestureDetector? = null
    private var imageCapture: ImageCapture? = null
    private var preview: Preview? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var camera: Camera? = null
    private var cameraFrameSize: Size? = null
    private var analyzerFrameSize: Size? = null
    private var pictureSize: Size? = null

    private var orientationLocked: Boolean = false
    private var reverseOrientation: Boolean = false
    private val finderPaint: Paint
    private var innerThreshold: Int
    private var outerThreshold: Int
    private val frameAnalyzer: FrameAnalyzer = FrameAnalyzer()
    /**
     * The default covers the full linear range, from 0 to 1.
     */
    private var zoomRange: ZoomRange = ZoomRange(0f, 1f)
    /**
     * -1 marks "not set", so binding leaves the zoom as it is.
     */
    private var opticalZoomLevel: Float = -1f
    private var physicalZoom: Float = -1f

    private var previewDisplayId = -1
    private var lensFacing = DEFAULT_LENS_FACING
    private val snapFlashView: SnapFlashView
    private val previewView: PreviewView
    private val cameraManager: CameraManager
    private var cameraModule: CameraFacing = CameraFacing.BACK
    /**
     * Wrappers are what the lifecycle holds, so removal finds them by identity of the wrapped
     * callback.
     */
    private val cameraStateCallbacks: MutableSet<CameraStateCallbackWrapper> = mutableSetOf<CameraStateCallbackWrapper>()
    private val pictureCallbacks: MutableSet<PictureCallback> = mutableSetOf<PictureCallback>()
    private val takePictureCallbacks: MutableSet<CameraStateListener> = mutableSetOf<CameraStateListener>()
    private var cameraOpenCallback: CameraOpenCallback = CameraOpenCallback.NOOP
    private var previewMode: PreviewFitMode = PreviewFitMode.FILL_IN
    private var finderPoints: List<PointF> = listOf()

    private var delayAfterFocusCompleteMs = 20L

    private val displayManager by lazy {
        context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }

    /**
     * The finder is looked up in the parent first, then in the grandparent. It is null while
     * detached or when it is not a FinderView.
     */
    private val finderView: FinderView?
        get() {
            (parent as? ViewGroup)?.let {
                val finderView = it.findViewById<View>(getFinderViewId())
                    ?: (it.parent as? ViewGroup)?.findViewById(getFinderViewId()) ?: return null
                return finderView as? FinderView
            }
            return null
        }

    private var cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private var analysisExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private var frameExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}
        override fun onDisplayRemoved(displayId: Int) {}
        @SuppressLint("UnsafeOptInUsageError")
        override fun onDisplayChanged(displayId: Int) {
            // Only rotation changes of the display this view is on are applied. All three use
            // cases follow the display here.
            if (displayId == display.displayId) {
                val rotation = display.rotation
                logger.logDebug(TAG, "Rotation changed: ${rotation}")
                imageCapture?.targetRotation = rotation
                preview?.targetRotation = rotation
                imageAnalysis?.targetRotation = rotation
            }
        }
    }

    internal inner class OrientationEventListenerImpl(context: Context?) :
        OrientationEventListener(context, SensorManager.SENSOR_DELAY_FASTEST) {

        /**
         * -1 means "no orientation applied yet", so the first reading always updates the target
         * rotations. resetLastOrientation restores this on attach.
         */
        var lastOrientation = -1
        private var enabled = false

        init {
            // The listener starts disabled. The enabled flag mirrors the last enable()/disable()
            // call so that isEnabled() can report it.
            disable()
        }

        /**
         * An angle snaps only if it is strictly within 45° of 0, 90, 180 or 270. Angles above 315
         * and the exact diagonals 45, 135 and 225 match nothing and fall back to 0.
         */
        private fun snapToRightAngle(rotation: Int) : Int {
            ROTATIONS.forEach {
                if (abs(rotation - it) < 45) {
                    return it
                }
            }
            return 0
        }

        fun isEnabled(): Boolean {
            return enabled
        }

        fun resetLastOrientation() {
            lastOrientation = -1
        }

        override fun disable() {
            enabled = false
            super.disable()
        }

        override fun enable() {
            enabled = true
            super.enable()
        }

        override fun onOrientationChanged(sensorRotation: Int) {
            camera ?: return

            if (!canDetectOrientation() || sensorRotation == OrientationEventListener.ORIENTATION_UNKNOWN) return

            val rotation = snapToRightAngle(sensorRotation)

            // Only log and set rotation if it changes
            if (rotation != lastOrientation) {
                // OrientationEventListener reports clockwise device degrees, while
                // Surface.ROTATION_* counts the display rotation counter-clockwise. That is why 90
                // and 270 swap.
                val surfaceRotation = when (rotation) {
                    0 -> Surface.ROTATION_0
                    90 -> Surface.ROTATION_270
                    180 -> Surface.ROTATION_180
                    270 -> Surface.ROTATION_90
                    else -> Surface.ROTATION_0
                }
                logger.logDebug(TAG, "Rotation changed: $surfaceRotation")

                // Only capture and analysis follow the sensor, and preview rotation is left alone.
                // The listener is enabled only while the orientation is locked and not reversed,
                // because then the display itself does not rotate.
                imageCapture?.targetRotation = surfaceRotation
                imageAnalysis?.targetRotation = surfaceRotation
                lastOrientation = rotation
            }
        }
    }

    private val orientationListener = OrientationEventListenerImpl(context)

    init {
        View.inflate(context, R.layout.gallero_camerax_view, this)
        finderPaint = Paint()
        finderPaint.color = ContextCompat.getColor(context, android.R.color.white)
        finderPaint.style = Paint.Style.STROKE
        finderPaint.strokeWidth = resources.getDimension(R.dimen.touch_focus_polygon_width)
        finderPaint.isAntiAlias = true
        innerThreshold = context.resources.getDimensionPixelSize(R.dimen.default_finder_inner_threshold)
        outerThreshold = context.resources.getDimensionPixelSize(R.dimen.default_finder_outer_threshold)
        previewView = findViewById(R.id.camera_preview_view)
        previewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE

        if (context is LifecycleOwner) {
            val lifecycleOwner = context
            previewView.previewStreamState.observe(lifecycleOwner) { state ->
                when (state) {
                    PreviewView.StreamState.STREAMING -> {
                        // A streaming front camera without mirrored frames is mirrored on screen.
                        if (cameraModule == CameraFacing.FRONT) {
                            previewView.scaleX = -1f
                        } else {
                            previewView.scaleX = 1f
                        }
                        // notify the open callback only once per streaming session
                        if (!previewStreaming) {
                            previewStreaming = true
                            cameraOpenCallback.onCameraOpened()
                        }
                    }

                    PreviewView.StreamState.IDLE, null -> {
                        previewStreaming = false
                    }

                    else -> {
                    }
                }
            }
        }
        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        updateCameraSizes()
        snapFlashView = findViewById(R.id.flashView)
        snapFlashView.visibility = View.GONE
    }

    override fun getFinderViewId(): Int {
        return finderViewAttributeHandler.getFinderViewId()
    }

    override fun setDelayAfterFocusCompleteMs(delay: Long) {
        this.delayAfterFocusCompleteMs = delay
    }

    override fun getDelayAfterFocusCompleteMs(): Long {
        return delayAfterFocusCompleteMs
    }

    /**
     * Get the supported preview sizes
     */
    fun getSupportedPreviewSizes(): Array<Size> = supportedPreviewSizes

    fun setSupportedPreviewSizes(sizes: Array<Size>) {
        supportedPreviewSizes = sizes
    }

    /**
     * Get the supported picture sizes
     */
    fun getSupportedPictureSizes(): Array<Size> = supportedPictureSizes

    fun setSupportedPictureSizes(sizes: Array<Size>) {
        supportedPictureSizes = sizes
    }

    /**
     * Get the lifecycle owner
     */
    fun getLifecycleOwner(): LifecycleOwner? = lifecycleOwner ?: context as? LifecycleOwner

    /**
     * Initialization of camera sizes
     */
    private fun updateCameraSizes() {
        val cameraIds = cameraManager.cameraIdList
        // The first camera id with the requested facing is used. With no match, the previous size
        // lists stay unchanged.
        val cameraId = cameraIds.firstOrNull { id ->
            val characteristics = cameraManager.getCameraCharacteristics(id)
            characteristics.get(CameraCharacteristics.LENS_FACING) == lensFacing
        }
        if (cameraId != null) {
            val characteristics = cameraManager.getCameraCharacteristics(cameraId)
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
            // Preview sizes are those offered for SurfaceHolder targets, and picture sizes those
            // for ImageReader.
            supportedPreviewSizes = map?.getOutputSizes(SurfaceHolder::class.java) ?: emptyArray()
            supportedPictureSizes = map?.getOutputSizes(ImageReader::class.java) ?: emptyArray()
        }
    }

    /**
     * Compute finder rectangle relative to the preview frame
     */
    private fun computeFinderRect(previewWidth: Int, previewHeight: Int, previewMode: PreviewFitMode): RectF? {
        if (parent != null) {
            // A finder is used only when it is a visible FinderOverlayView. Otherwise frames carry
            // no finder rect and finderPoints is cleared.
            val view = finderView as? FinderOverlayView ?: return null
            if (view.visibility != View.VISIBLE) {
                return null
            }

            val parentContainer = view.parent as ViewGroup
            val containerWidth = parentContainer.measuredWidth
            val containerHeight = parentContainer.measuredHeight
            val rect = Rect()
            view.getDrawingRect(rect)
            parentContainer.offsetDescendantRectToMyCoords(view, rect)
            // The overlay paddings are excluded, so only the inner hole of the overlay counts as
            // the finder.
            val rectOnScreen = Rect(
                rect.left + view.overlayLeftPadding,
                rect.top + view.overlayTopPadding,
                rect.right - view.overlayRightPadding,
                rect.bottom - view.overlayBottomPadding
            )

            // FILL_IN scales the preview by the larger ratio so it covers the container, and
            // FIT_IN uses the smaller ratio so it fits inside. Example: container 1080x2160,
            // preview 720x1280 gives heightRatio 1.6875 and widthRatio 1.5. FILL_IN then scales to
            // height, so newWidth = 1215 and newHeight = 2160.
            val heightRatio = containerHeight / previewHeight.toDouble()
            val widthRatio = containerWidth / previewWidth.toDouble()
            val scaleToWidth = if (previewMode == PreviewFitMode.FILL_IN) !(heightRatio > widthRatio) else heightRatio > widthRatio

            val newWidth: Int
            val newHeight: Int
            if (scaleToWidth) {
                newHeight = (previewHeight * widthRatio).toInt()
                newWidth = containerWidth
            } else {
                newWidth = (previewWidth * heightRatio).toInt()
                newHeight = containerHeight
            }

            // In FILL_IN the offsets are positive, because the preview overflows and is cropped
            // evenly on both sides. In FIT_IN they are negative or zero, which accounts for the
            // letterbox bars. With the numbers above, widthOffset = (1215 - 1080) / 2 = 67.
            val widthOffset = (newWidth - containerWidth) / 2
            val heightOffset = (newHeight - containerHeight) / 2

            // The screen position is shifted into scaled-preview space and normalized, then
            // clamped to 0..1. Example: a finder left edge at 100 gives (100 + 67) / 1215 ≈ 0.137.
            val top = clampToUnit((rectOnScreen.top + heightOffset).toFloat() / newHeight)
            val left = clampToUnit((rectOnScreen.left + widthOffset).toFloat() / newWidth)
            val bottom = clampToUnit((heightOffset + rectOnScreen.bottom).toFloat() / newHeight)
            val right = clampToUnit((widthOffset + rectOnScreen.right).toFloat() / newWidth)

            return RectF(left, top, right, bottom)
        }
        return null
    }

    /**
     * Compute the visible part of the preview frame
     */
    private fun computePreviewRect(previewWidth: Int, previewHeight: Int, previewMode: PreviewFitMode): RectF {
        // In FIT_IN the whole frame is on screen. In FILL_IN only the centre crop is visible. With
        // the example above this is left 67/1215 ≈ 0.055 and right (1215 - 67)/1215 ≈ 0.945.
        if (previewMode == PreviewFitMode.FIT_IN) {
            return RectF(0f, 0f, 1f, 1f)
        } else {
            val containerWidth = measuredWidth
            val containerHeight = measuredHeight
            val heightRatio = containerHeight / previewHeight.toDouble()
            val widthRatio = containerWidth / previewWidth.toDouble()

            val newWidth: Int
            val newHeight: Int
            if (heightRatio > widthRatio) {
                newWidth = (previewWidth * heightRatio).toInt()
                newHeight = containerHeight
            } else {
                newHeight = (previewHeight * widthRatio).toInt()
                newWidth = containerWidth
            }

            val widthOffset = (newWidth - containerWidth) / 2
            val heightOffset = (newHeight - containerHeight) / 2

            val top = clampToUnit(heightOffset.toFloat() / newHeight)
            val left = clampToUnit(widthOffset.toFloat() / newWidth)
            val bottom = clampToUnit((newHeight - heightOffset).toFloat() / newHeight)
            val right = clampToUnit((newWidth - widthOffset).toFloat() / newWidth)

            return RectF(left, top, right, bottom)
        }
    }

    override fun addCameraStateCallback(callback: CameraLifecycle) {
        logger.flush()
        val cb = CameraStateCallbackWrapper(callback)
        getLifecycleOwner()?.lifecycle?.addObserver(cb)
        cameraStateCallbacks.add(cb)
    }

    override fun removeCameraStateCallback(callback: CameraLifecycle) {
        logger.flush()
        val existingCallbacks = cameraStateCallbacks.filter {
            it.getStateCallback() === callback
        }
        for (cb in existingCallbacks) {
            getLifecycleOwner()?.lifecycle?.removeObserver(cb)
            cameraStateCallbacks.remove(cb)
        }
    }

    override fun addPictureCallback(callback: PictureCallback) {
        logger.flush()
        pictureCallbacks.add(callback)
    }

    override fun removePictureCallback(callback: PictureCallback) {
        logger.flush()
        pictureCallbacks.remove(callback)
    }

    override fun addTakePictureCallback(callback: CameraStateListener) {
        logger.flush()
        takePictureCallbacks.add(callback)
    }

    override fun removeTakePictureCallback(callback: CameraStateListener) {
        logger.flush()
        takePictureCallbacks.remove(callback)
    }

    @Synchronized
    override fun addFrameProcessor(frameHandler: FrameProcessor) {
        frameAnalyzer.registerFrameHandler(frameHandler)
    }

    @Synchronized
    override fun removeFrameProcessor(frameHandler: FrameProcessor) {
        frameAnalyzer.unregisterFrameHandler(frameHandler)
    }

    override fun <T : FrameProcessor> findFrameProcessor(clazz: Class<T>): T? {
        logger.flush()
        return frameAnalyzer.findHandler(clazz)
    }

    override fun setPinchZoomEnabled(enabled: Boolean) {
        pinchZoomEnabled.set(enabled)
        updatePinchZoomListener()
    }

    fun setManualFocusEnabled(enabled: Boolean) {
        manualFocusEnabled.set(enabled)
    }

    override fun setAutoFocusOnTouch(enabled: Boolean) {
        autoFocusOnTouch = enabled
    }

    override fun autoFocus() {
        focusAtCenter(null)
    }

    override fun useFlash(enabled: Boolean) {
        camera?.cameraControl?.enableTorch(enabled)
    }

    override fun continuousFocus() {
        camera?.cameraControl?.cancelFocusAndMetering()
    }

    override fun setShutterSound(enabled: Boolean) {
    }

    override fun takePicture(acquireFocus: Boolean) {
        takePicture(acquireFocus, false)
    }

    fun restartCamera() {
        stopPreview()
        startPreview()
    }

    fun setPreviewFrameSize(frameSize: Size) {
        cameraFrameSize = frameSize
    }

    fun setCameraFrameSize(frameSize: Size) {
        cameraFrameSize = frameSize
        analyzerFrameSize = frameSize
    }

    override fun setCameraModule(cameraModule: CameraFacing) {
        this.cameraModule = cameraModule
        // Both front modes use the front lens. FRONT mirrors only the preview via scaleX, while
        // FRONT_MIRRORED mirrors the analyzed frames. A change takes effect at the next bind.
        lensFacing = when (cameraModule) {
            CameraFacing.BACK -> CameraSelector.LENS_FACING_BACK
            CameraFacing.FRONT_MIRRORED -> CameraSelector.LENS_FACING_FRONT
            CameraFacing.FRONT -> CameraSelector.LENS_FACING_FRONT
        }
        updateCameraSizes()
    }

    override fun setForceMaxSnappingSize(enabled: Boolean) {
        forceMaxSnappingSize = enabled
    }

    override fun setCameraOpenCallback(callback: CameraOpenCallback) {
        cameraOpenCallback = callback
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun lockToPortrait(reverseOrientation: Boolean) {
        if (context is Activity) {
            (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        orientationLocked = true
        this.reverseOrientation = reverseOrientation
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun lockToLandscape(reverseOrientation: Boolean) {
        if (context is Activity) {
            (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }

        orientationLocked = true
        this.reverseOrientation = reverseOrientation
    }

    override fun unlockOrientation() {
        orientationLocked = false
        reverseOrientation = false

        if (context is Activity) {
            (context as Activity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        orientationListener.disable()
    }

    override fun setCaptureCallback(callback: CompletionCallback?) {
        this.captureCallback = callback
    }

    override fun setOpticalZoomLevel(level: Float) {
        // Linear zoom runs from 0 (minimum ratio) to 1 (maximum ratio). Anything outside that
        // range throws.
        if (level !in 0.0..1.0) {
            throw CameraConfigurationException("Invalid zoom level value ($level)!")
        }
        opticalZoomLevel = level
        camera?.cameraControl?.setLinearZoom(level)
    }

    override fun setOpticalZoomRange(zoomRange: ZoomRange) {
        if (zoomRange.minZoomFactor !in 0.0..1.0 ||
            zoomRange.maxZoomFactor !in 0.0..1.0 ||
            zoomRange.minZoomFactor > zoomRange.maxZoomFactor
        ) {
            throw CameraConfigurationException("Invalid zoom range value!")
        } else {
            this.zoomRange = zoomRange
            camera?.run {
                // Without a zoom state the current zoom counts as 0, so any range with a minimum
                // above 0 raises it.
                val currentZoom = cameraInfo.zoomState.value?.linearZoom ?: 0f
                if (currentZoom < zoomRange.minZoomFactor) {
                    setOpticalZoomLevel(zoomRange.minZoomFactor.toFloat())
                }
                if (currentZoom > zoomRange.maxZoomFactor) {
                    setOpticalZoomLevel(zoomRange.maxZoomFactor.toFloat())
                }
            }
        }
    }

    override fun setPhysicalZoom(zoomLevel: Float) {
        physicalZoom = zoomLevel

        camera?.run {
            // Without a zoom state both limits are 1.0, and any requested level becomes ratio 1.0.
            val maxZoom = cameraInfo.zoomState.value?.maxZoomRatio ?: 1.0f
            val minZoom = cameraInfo.zoomState.value?.minZoomRatio ?: 1.0f
            when {
                zoomLevel <= minZoom -> {
                    cameraControl.setZoomRatio(minZoom)
                }

                zoomLevel >= maxZoom -> {
                    cameraControl.setZoomRatio(maxZoom)
                }

                else -> {
                    cameraControl.setZoomRatio(zoomLevel)
                }
            }
        }
    }

    override fun setUiZoomLevel(zoomLevel: Float) {
        setPhysicalZoom(zoomLevel)
    }

    override fun setPreviewMode(previewModeFit: PreviewFitMode) {
        previewMode = previewModeFit
    }

    override fun stopPreview() {
        // The provider arrives asynchronously, so before it is ready there is nothing to unbind.
        if (::cameraProvider.isInitialized) {
            unbindCamera()
        }
    }

    @SuppressLint("RestrictedApi", "UnsafeExperimentalUsageError")
    fun bindCameraProvider() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        cameraProviderFuture.addListener(
            Runnable { onCameraProviderReady(cameraProviderFuture.get()) },
            ContextCompat.getMainExecutor(context)
        )
    }

    private fun onCameraProviderReady(provider: ProcessCameraProvider) {
        cameraProvider = provider
        bindUseCases()
    }

    private fun configurePreview() {
        if (previewView.display == null) {
            return
        }
        previewDisplayId = previewView.display.displayId
        previewView.scaleType = toScaleType(previewMode)
        bindCameraProvider()
        updatePinchZoomListener()
    }

    @SuppressLint("RestrictedApi", "ClickableViewAccessibility")
    fun bindUseCases() {
        // The display must be non-null here. configurePreview checks this before the provider is
        // requested.
        val rotation = previewView.display.rotation
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()
        // unbindAll drops any previous use cases before the new ones are built. Without it,
        // binding again could exceed the camera's use-case limits.
        unbindCamera()
        val previewBuilder = Preview
            .Builder()
            .setTargetRotation(rotation)
        applyTargetResolution(previewBuilder, cameraFrameSize, supportedPreviewSizes)
        // This is read only while binding. Toggling manual focus takes effect at the next
        // bindUseCases.
        if (manualFocusEnabled.get())  {
            applyManualFocus(previewBuilder)
        }
        val preview = previewBuilder.build()
        this.preview = preview

        val captureBuilder = ImageCapture.Builder()
        captureBuilder
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetRotation(rotation)
            .setIoExecutor(cameraExecutor)

        applyTargetResolution(captureBuilder, pictureSize, supportedPictureSizes)
        val imageCapture = captureBuilder.build()
        this.imageCapture = imageCapture

        val analysisBuilder = ImageAnalysis.Builder()
            .setTargetRotation(rotation)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setImageQueueDepth(3)
        applyTargetResolution(analysisBuilder, analyzerFrameSize, supportedPreviewSizes)
        val imageAnalysis = analysisBuilder.build()
        imageAnalysis.setAnalyzer(
            analysisExecutor,
            frameAnalyzer
        )
        this.imageAnalysis = imageAnalysis
        try {
            // With no lifecycle owner, nothing is bound and camera keeps its previous value.
            getLifecycleOwner()?.run {
                camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture, imageAnalysis)
                this@GalleroCameraXView.preview?.setSurfaceProvider(previewView.surfaceProvider)
                // -1 means the value was never set. Posting applies it on the view's thread after
                // binding.
                if (opticalZoomLevel != -1f) {
                    post {
                        applyOpticalZoomLevel()
                    }
                }
                if (physicalZoom != -1f) {
                    post {
                        setPhysicalZoom(physicalZoom)
                    }
                }

                var resolution: Size? = null
                this@GalleroCameraXView.preview?.attachedSurfaceResolution?.let { cameraResolution ->
                    var imageHeight = cameraResolution.height
                    var imageWidth = cameraResolution.width
                    val surfaceRotation = PreviewGeometry.surfaceRotationToDegrees(display.rotation)
                    val swapWh = PreviewGeometry.needsDimensionSwap(context, display.rotation)

                    // Because && binds tighter than ||, this reads as (swapWh and rotation 0/180
                    // and a landscape buffer) or (rotation 90/270 and a portrait buffer). The
                    // second case swaps regardless of swapWh.
                    val camera2SensorWidth = if (swapWh &&
                        (surfaceRotation == 0 || surfaceRotation == 180) && imageWidth > imageHeight ||
                        (surfaceRotation == 90 || surfaceRotation == 270) && imageHeight > imageWidth
                    ) {
                        // swap image dimensions for device
                        val temp = imageWidth
                        imageWidth = imageHeight
                        imageHeight = temp
                        Size(imageWidth, imageHeight)
                    } else {
                        cameraResolution
                    }
                    // The finder and the overlay receive the possibly swapped size. previewSize
                    // below keeps the unswapped attached resolution.
                    setFinderCameraParameters(camera2SensorWidth)
                    layoutFinderOverlay(camera2SensorWidth)
                    resolution = cameraResolution
                }
                previewSize = resolution

                // Touch and centre points come from this view's coordinates, so the factory is
                // built from its width and height. It is rebuilt on every bind.
                meteringPointFactory = PreviewMeteringPointFactory(
                    display,
                    camera!!.cameraInfo,
                    previewSize,
                    toScaleType(previewMode),
                    width,
                    height
                )

                // A locked, non-reversed orientation lets the sensor listener drive capture and
                // analysis rotation. unlockOrientation turns it off again.
                if (orientationLocked && !reverseOrientation) {
                    orientationListener.enable()
                }

                // The listener always returns true, so the preview consumes every touch.
                previewView.setOnTouchListener { _, event ->
                    onPreviewTouch(event)
                }
            }
        } catch (ex: Exception) {
            logger.logException(ex)
        }
    }

    @SuppressLint("RestrictedApi")
    internal fun applyManualFocus(builder: Preview.Builder) {
        val cameraId = cameraManager.cameraIdList.firstOrNull { id ->
            val characteristics = cameraManager.getCameraCharacteristics(id)
            characteristics.get(CameraCharacteristics.LENS_FACING) == lensFacing
        } ?: return

        val characteristics = cameraManager.getCameraCharacteristics(cameraId)
        // LENS_FOCUS_DISTANCE is in diopters, and the minimum focus distance is the largest
        // diopter value, meaning the closest focus. For example, 10 diopters is 0.1 m. The
        // fallback 0 is infinity, the value fixed-focus lenses report.
        val minFocusDistance = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE) ?: 0f

        // Autofocus off, lens fixed at the minimum focus distance
        Camera2Interop.Extender(builder)
            .setCaptureRequestOption(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_OFF)
            .setCaptureRequestOption(CaptureRequest.LENS_FOCUS_DISTANCE, minFocusDistance)
    }

    @SuppressLint("RestrictedApi")
    private fun applyResolution(builder: ImageOutputConfig.Builder<*>, customSize: Size?) {
        if (customSize != null) {
            builder.setTargetResolution(customSize)
        } else {
            val targetAspectRatio = getClosestAspectSize()
            // The aspect-matched size is multiplied by 100. This makes the bound limit the aspect
            // rather than the pixel count, for example 2160x1215 becomes 216000x121500.
            builder.setMaxResolution(Size(targetAspectRatio.width * CUSTOM_SIZE_SCALE, targetAspectRatio.height * CUSTOM_SIZE_SCALE))
            when (targetAspectRatio.width == targetAspectRatio.height) {
                // The existing comment explains why 1:1 gets a target resolution. With the scaled
                // 1:1 size, the requested resolution is square and very large.
                true -> // 1:1 has no aspect ratio constant, so a target resolution is used instead.
                    builder.setTargetResolution(Size(targetAspectRatio.width * CUSTOM_SIZE_SCALE, targetAspectRatio.height * CUSTOM_SIZE_SCALE))
                else -> builder.setTargetAspectRatio(getAspectRatioMode())
            }
        }
    }

    @SuppressLint("RestrictedApi")
    private fun applyTargetResolution(builder: ImageOutputConfig.Builder<*>, customSize: Size?, supportedSizes: Array<Size>) {
        // When forced, only a maximum is set: customSize if given, otherwise the largest supported
        // size by area. With no sizes at all and no customSize, the builder stays unconstrained.
        if (forceMaxSnappingSize) {
            // let returns the builder when customSize is non-null, so specified is null only when
            // no customSize was given.
            val specified = customSize?.let { builder.setMaxResolution(it) }
            if (specified == null) {
                val largest = supportedSizes.maxByOrNull { it.width * it.height }
                if (largest != null) {
                    builder.setMaxResolution(largest)
                }
            }
        } else {
            applyResolution(builder, customSize)
        }
    }

    internal fun getAspectRatioMode(): Int {
        val size = getClosestAspectSize()
        // The 5:3 threshold (≈1.667) sits between 4:3 (≈1.333) and 16:9 (≈1.778). A 1:1 size maps
        // to 4:3 here, but applyResolution handles 1:1 separately.
        return if (size.width.toDouble() / size.height > RATIO_5_3) AspectRatio.RATIO_16_9 else AspectRatio.RATIO_4_3
    }

    internal fun applyOpticalZoomLevel() {
        camera?.cameraControl?.setLinearZoom(opticalZoomLevel)
    }

    /**
     * Focus starts only on ACTION_DOWN. AF and AE use the same point and are cancelled
     * automatically after FOCUS_TIMEOUT_SECONDS.
     */
    internal fun handleTouchFocus(e: MotionEvent) {
        if (e.action == MotionEvent.ACTION_DOWN && autoFocusOnTouch) {
            showFocusRect(e)
            meteringPointFactory?.createPoint(e.x, e.y)?.let { point ->
                val action = FocusMeteringAction
                    .Builder(point, FocusMeteringAction.FLAG_AF)
                    .addPoint(
                        point,
                        FocusMeteringAction.FLAG_AE
                    )
                    .setAutoCancelDuration(FOCUS_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build()
                val future = camera?.cameraControl?.startFocusAndMetering(action)
                // After detach, cameraExecutor is shut down and can no longer run the listener, so
                // no listener is added.
                if (!cameraExecutor.isShutdown && future != null) {
                    future.addListener({
                        // The listener runs on cameraExecutor, so the UI update is posted back to
                        // the view's thread.
                        previewView.post {
                            try {
                                showFocusResult(future.get().isFocusSuccessful)
                            } catch (ex: Exception) {
                                logger.logException(ex)
                                showFocusResult(false)
                            }
                        }
                    }, cameraExecutor)
                }
            }
        }
    }

    internal fun showFocusRect(event: MotionEvent) {
        finderPaint.color = ContextCompat.getColor(context, android.R.color.white)
        focusRect = Rect(
            (event.x - TOUCH_FOCUS_RECT_RADIUS).toInt(),
            (event.y - TOUCH_FOCUS_RECT_RADIUS).toInt(),
            (event.x + TOUCH_FOCUS_RECT_RADIUS).toInt(),
            (event.y + TOUCH_FOCUS_RECT_RADIUS).toInt()
        )
        invalidate()
    }

    internal fun showFocusResult(success: Boolean) {
        if (focusRect == null) return
        // Opaque white as an Int is -1, and showFocusRect always sets white. A colour that is not
        // white therefore means a result is already showing, and a second result just hides the
        // rect. Setting a colour also resets the alpha, so the next touch makes the rect visible
        // again.
        if (finderPaint.color != -1) {
            finderPaint.alpha = 0x00
            invalidate()
            return
        }
        finderPaint.color = ContextCompat.getColor(
            context,
            when {
                success -> android.R.color.holo_green_light
                else -> android.R.color.holo_red_light
            }
        )
        invalidate()
        postDelayed({
            // If a new touch turned the rect white within the delay, it must stay visible, so the
            // fade is skipped.
            if (finderPaint.color != -1) {
                finderPaint.alpha = 0x00
                invalidate()
            }
        }, COLOR_RESET_DELAY_MS.toLong())
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Drawing after the children puts the rect above the preview. The rect is never cleared;
        // it is hidden by alpha 0.
        val focusArea = focusRect ?: return
        canvas.drawRect(focusArea, finderPaint)
    }

    /**
     * Takes a picture and passes the result to the picture callbacks.
     */
    fun takePicture() {
        // Nothing happens until a use case is bound, or once it has been cleared by unbind or
        // detach.
        imageCapture?.let { imageCapture ->
            if (cameraExecutor.isShutdown) return

            imageCapture.takePicture(
                cameraExecutor,
                object : ImageCapture.OnImageCapturedCallback() {
                    private fun runFocusComplete(view: GalleroCameraXView) {
                        view.snapFlashView.hide()
                        view.captureCallback?.onComplete()
                    }

                    override fun onCaptureSuccess(image: ImageProxy) {
                        if (cameraExecutor.isShutdown) {
                            image.close()
                            return
                        }

                        // The flash hide and the completion callback touch views, so they are
                        // posted to the main thread. The image is processed on cameraExecutor.
                        post { runFocusComplete(this@GalleroCameraXView) }
                        cameraExecutor.execute(
                            ImageSaver(
                                image,
                                cameraExecutor,
                                object : ImageSaver.Listener {
                                    override fun onImageCaptured(bytes: ByteArray, orientation: Int) {
                                        // finderPoints and detectionEnabled are read when the
                                        // image is saved, not when capture started.
                                        pictureCallbacks.forEach { cb ->
                                            cb.onPictureTaken(
                                                bytes,
                                                orientation,
                                                finderPoints,
                                                detectionEnabled
                                            )
                                        }
                                    }

                                    override fun onCaptureError(imageCaptureError: ImageSaver.ErrorType?, message: String?, cause: Throwable?) {
                                        logger.logWarning(TAG, "Photo capture failed: $message")
                                        logger.logException(cause)
                                        notifyTakePictureFailure()
                                    }
                                }
                            )
                        )
                    }

                    override fun onError(exception: ImageCaptureException) {
                        logger.logWarning(TAG, "Photo capture failed: ${exception.message}")
                        logger.logException(exception)
                        notifyTakePictureFailure()
                    }
                }
            )
        }
    }

    private fun notifyTakePictureFailure() {
        takePictureCallbacks.forEach { it.onStop() }
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner = lifecycleOwner
    }

    fun setPictureSize(size: Size) {
        pictureSize = size
    }

    fun setAnalyzerFrameSize(size: Size) {
        analyzerFrameSize = size
    }

    /**
     * cameraProvider is lateinit. Callers must check that it is initialized, as stopPreview
     * does.
     */
    internal fun unbindCamera() {
        cameraProvider.unbindAll()
        preview = null
        imageCapture = null
    }

    /**
     * Rebinding happens only when no preview exists or it is no longer bound, so repeated calls do
     * not restart a running camera.
     */
    override fun startPreview() {
        if (::cameraProvider.isInitialized) {
            val currentPreview = preview
            if (currentPreview == null || !cameraProvider.isBound(currentPreview)) {
                bindUseCases()
            }
        }
    }

    internal fun updatePinchZoomListener() {
        if (pinchZoomEnabled.get()) {
            if (scaleGestureDetector == null) {
                scaleGestureDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
                        val cam = camera ?: return true
                        val zoom = cam.cameraInfo.zoomState.value?.zoomRatio ?: 1.0f
                        val dScale = this@GalleroCameraXView.scaleGestureDetector?.scaleFactor ?: return true
                        val minLinearZoomLimit = cam.cameraInfo.zoomState.value?.linearZoom ?: 0.0f
                        // The named value is the current linear zoom. Pinching out is ignored at
                        // the range minimum, pinching in at the maximum, and a scale factor of
                        // exactly 1 changes nothing.
                        if (minLinearZoomLimit <= zoomRange.minZoomFactor && dScale < 1 ||
                            minLinearZoomLimit >= zoomRange.maxZoomFactor && dScale > 1 ||
                            dScale == 1f) {
                            return true
                        }
                        // The ratio scales by the gesture factor. For example, 2.0 with a factor
                        // of 1.1 requests 2.2, which is then pulled back into zoomRange in linear
                        // terms.
                        cam.cameraControl.setZoomRatio(zoom * dScale)
                        val linearZoom = cam.cameraInfo.zoomState.value?.linearZoom ?: 0f
                        if (linearZoom < zoomRange.minZoomFactor) {
                            cam.cameraControl.setLinearZoom(zoomRange.minZoomFactor.toFloat())
                            return true
                        }
                        if (linearZoom > zoomRange.maxZoomFactor) {
                            cam.cameraControl.setLinearZoom(zoomRange.maxZoomFactor.toFloat())
                        }
                        return true
                    }
                })
            }
        } else {
            scaleGestureDetector = null
        }
    }

    private fun toScaleType(previewMode: PreviewFitMode): PreviewView.ScaleType {
        return when (previewMode) {
            PreviewFitMode.FIT_IN -> PreviewView.ScaleType.FIT_CENTER
            PreviewFitMode.FILL_IN -> PreviewView.ScaleType.FILL_CENTER
        }
    }

    private fun clampToUnit(value: Float) = when {
        value < 0f -> 0f
        value > 1f -> 1f
        else -> value
    }

    internal fun getClosestAspectSize(): Size {
        val currentWidth = measuredWidth
        val currentHeight = measuredHeight
        val width = max(currentWidth, currentHeight)
        val height = min(currentWidth, currentHeight)
        // The view's long/short ratio is matched to the nearest of 4:3, 16:9 and 1:1. Example: a
        // 1080x2160 view has ratio 2.0, 16:9 is closest, and the result is 2160x1215.
        val targetRatio = width / height.toDouble()
        val cameraXSizes = SUPPORTED_SIZES
        var closestRatio = 1.0
        for (sz: Double in cameraXSizes) {
            if (abs(sz - targetRatio) < abs(closestRatio - targetRatio)) closestRatio = sz
        }
        // Before layout both measured sides are 0, so the ratio is NaN, no candidate compares
        // closer, and the result is 0x0.
        return Size(width, (width / closestRatio).toInt())
    }

    internal fun onPreviewTouch(me: MotionEvent): Boolean {
        // Multi-touch cancels any running focus and goes to pinch zoom. Single touches go to
        // tap-to-focus.
        if (pinchZoomEnabled.get() && me.pointerCount > 1) {
            continuousFocus()
            scaleGestureDetector?.onTouchEvent(me)
        } else {
            handleTouchFocus(me)
        }
        return true
    }

    override fun isFlashEnabled(): Boolean = camera?.cameraInfo?.torchState?.value == TorchState.ON

    /**
     * Can be called to initiate the taking of a photo.
     */
    override fun takePicture(shouldPerformAutofocusBeforeCapturing: Boolean, forceDetection: Boolean) {
        logger.flush()
        val state = getLifecycleOwner()?.lifecycle?.currentState
        // A null lifecycle state, meaning there is no owner, does not block capture. Only owners
        // below STARTED do.
        if (state != null && !state.isAtLeast(Lifecycle.State.STARTED)) {
            return
        }
        // This is stored before the licence check and is read when the picture callbacks run.
        detectionEnabled = forceDetection
        // Without the licence feature, callers get onStop instead of a silent no-op.
        if (!SapManagerHolder.requireSapManager().isFeatureEnabled(SdkFeature.NoSdkFeature)) {
            notifyTakePictureFailure()
            return
        }

        if (shouldPerformAutofocusBeforeCapturing) {
            // Take the picture once focusing has finished and the configured delay has passed
            focusAtCenter(object : FocusCallback {
                override fun onFocusComplete() {
                    logger.flush()
                    // onFocusComplete runs on cameraExecutor. Posting moves takePicture to the
                    // view's thread after the configured delay.
                    this@GalleroCameraXView.postDelayed({
                        takePicture()
                    }, getDelayAfterFocusCompleteMs())
                }
            })
        } else {
            takePicture()
        }
    }

    /**
     * Perform focus on center area with completion callback
     */
    private fun focusAtCenter(callback: FocusCallback?) {
        val centerX = (previewView.measuredWidth / 2).toFloat()
        val centerY = (previewView.measuredHeight / 2).toFloat()
        handleTouchFocusWithCallback(centerX, centerY, callback)
    }

    /**
     * Handle touch focus with completion callback
     */
    private fun handleTouchFocusWithCallback(x: Float, y: Float, callback: FocusCallback?) {
        // Without a metering factory (before the first bind) or without a camera, the callback
        // never fires. A capture that asked for autofocus then takes no picture.
        meteringPointFactory?.createPoint(x, y)?.let { point ->
            val action = FocusMeteringAction
                .Builder(point, FocusMeteringAction.FLAG_AF)
                .addPoint(
                    point,
                    FocusMeteringAction.FLAG_AE
                )
                .setAutoCancelDuration(FOCUS_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build()
            val future = camera?.cameraControl?.startFocusAndMetering(action)
            if (!cameraExecutor.isShutdown && future != null) {
                future.addListener({
                    try {
                        future.get()
                    } catch (e: Exception) {
                        logger.logException(e)
                    } finally {
                        // finally makes the callback fire even when focusing fails or is
                        // cancelled, so the capture still happens.
                        callback?.onFocusComplete()
                    }
                }, cameraExecutor)
            }
        }
    }

    /**
     * Converts analysis frames to FrameProcessor.Frame with finder and visible-area rects, one frame
     * at a time.
     */
    private inner class FrameAnalyzer : ImageAnalysis.Analyzer {

        private val frameHandlers: LinkedHashSet<FrameProcessor> = LinkedHashSet()
        private val pendingFrames = AtomicInteger(0)

        @SuppressLint("RestrictedApi")
        override fun analyze(image: ImageProxy) {
            // Only one frame is in flight at a time. While pendingFrames is above zero, or no
            // handler is registered, each new frame is closed at once so CameraX can deliver the
            // next one under STRATEGY_KEEP_ONLY_LATEST.
            if (isProcessing() || frameHandlers.isEmpty()) {
                image.close()
                return
            }

            // The counter goes up before the work is handed to frameExecutor, and each completed
            // path of the posted task takes it back down. A path that skips the decrement keeps
            // isProcessing() true, and every later frame is then dropped.
            pendingFrames.incrementAndGet()

            val orientation = image.imageInfo.rotationDegrees
            val width = image.width
            val height = image.height
            // The pixel data has to be copied out before close(), because the ImageProxy buffers
            // are returned to CameraX once it is closed. Width, height and rotation are read first
            // for the same reason.
            val data = ImageConverter.toNv21(image)
            image.close()
            val finalData = when {
                cameraModule == CameraFacing.FRONT_MIRRORED -> mirrorFrame(data, width, height, orientation)
                else -> data
            }

            if (frameExecutor.isShutdown) {
                pendingFrames.decrementAndGet()
                return
            }
            frameExecutor.execute {
                val actualWidth: Int
                val actualHeight: Int
                // The frame size is turned into the upright, displayed orientation. Rotation 0/180
                // keeps the longer side as width, and 90/270 makes it the height. For example, a
                // 1280x720 buffer with rotation 90 becomes 720x1280.
                if ((orientation == 0) || (orientation == 180)) {
                    actualWidth = if (width < height) height else width
                    actualHeight = if (width < height) width else height
                } else {
                    actualWidth = if (width > height) height else width
                    actualHeight = if (width > height) width else height
                }

                val finderRect = computeFinderRect(actualWidth, actualHeight, previewMode)
                val previewRect = computePreviewRect(actualWidth, actualHeight, previewMode)

                var imageRect: Rect? = null
                if (finderRect != null) {
                    // This rect is in pixels of the upright frame (actualWidth x actualHeight),
                    // not of the raw buffer. The Frame itself still carries the raw width, height
                    // and orientation.
                    imageRect = Rect(
                        (finderRect.left * actualWidth).toInt(),
                        (finderRect.top * actualHeight).toInt(),
                        (actualWidth * finderRect.right).toInt(),
                        (actualHeight * finderRect.bottom).toInt()
                    )
                    // The finder must lie inside the frame and must not be empty. If it isn't, the
                    // frame is skipped entirely, no handler sees it, and finderPoints keeps its
                    // previous value.
                    val validRect = imageRect.left in 0..actualWidth &&
                            imageRect.top in 0..actualHeight &&
                            imageRect.right in 0..actualWidth &&
                            imageRect.bottom in 0..actualHeight &&
                            imageRect.width() > 0 &&
                            imageRect.height() > 0

                    if (!validRect) {
                        logger.logWarning("Camera", "Finder overlay layout does not fit to the Camera preview frame.")
                        pendingFrames.decrementAndGet()
                        return@execute
                    }
                    // Corners are normalized to 0..1 and run clockwise from top-left. Pictures
                    // taken later get whatever the most recently analyzed frame stored here.
                    this@GalleroCameraXView.finderPoints = listOf(
                        PointF(finderRect.left, finderRect.top),
                        PointF(finderRect.right, finderRect.top),
                        PointF(finderRect.right, finderRect.bottom),
                        PointF(finderRect.left, finderRect.bottom)
                    )
                } else {
                    this@GalleroCameraXView.finderPoints = listOf()
                }

                var handled = false

                // Handlers run in registration order, and the first one that returns true stops
                // the rest. Registration order is therefore priority order.
                val handlers = synchronized(frameHandlers) { frameHandlers.toList() }
                handlers.forEach {
                    if (!handled) {
                        handled = it.process(
                            FrameProcessor.Frame(
                                finalData,
                                width,
                                height,
                                orientation,
                                imageRect,
                                previewRect,
                                innerThreshold,
                                outerThreshold
                            )
                        )
                    }
                }
                pendingFrames.decrementAndGet()
            }
        }

        /**
         * The mirror should be horizontal as the frame is displayed. For 0/180 that is the
         * buffer's x axis. For 90/270 the buffer's y axis is shown horizontally, so y is flipped.
         * The returned bytes come from JpegEncoder.
         */
        private fun mirrorFrame(frame: ByteArray, frameWidth: Int, frameHeight: Int, imageOrientation: Int): ByteArray {
            val bmp = ImageConverter.nv21ToBitmap(frame, frameWidth, frameHeight, 0)
            val matrix = Matrix()
            if ((imageOrientation == 0) || (imageOrientation == 180)) {
                matrix.preScale(-1.0f, 1.0f)
            } else {
                matrix.preScale(1.0f, -1.0f)
            }
            val mirrored = Bitmap.createBitmap(bmp, 0, 0, frameWidth, frameHeight, matrix, true)
            val data = JpegEncoder.encode(mirrored, frameWidth, frameHeight)
            bmp.recycle()
            mirrored.recycle()
            return data
        }

        fun isProcessing(): Boolean = pendingFrames.get() >= 1

        fun registerFrameHandler(frameHandler: FrameProcessor) {
            synchronized(frameHandlers) {
                frameHandlers.add(frameHandler)
            }
        }

        fun unregisterFrameHandler(frameHandler: FrameProcessor) {
            synchronized(frameHandlers) {
                frameHandlers.remove(frameHandler)
            }
        }

        /**
         * Matches the exact runtime class only; subclasses of cls are not returned.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : FrameProcessor> findHandler(cls: Class<T>): T? {
            val it = frameHandlers.iterator()
            while (true) {
                if (!it.hasNext()) {
                    break
                }
                val handler = it.next()
                if (handler.javaClass == cls) {
                    return handler as T?
                }
            }
            return null
        }
    }

    private fun setFinderCameraParameters(sensorCrop: Size) {
        (parent as? ViewGroup)?.let {
            finderView?.setCameraParameters(sensorCrop.width, sensorCrop.height, previewMode)
        }
    }

    private fun layoutFinderOverlay(sensorCrop: Size) {
        // The overlay is looked up among this view's children first, then among its siblings.
        val containerView = children.firstOrNull { it is ContourOverlay } ?: (parent as? ViewGroup)?.children?.firstOrNull { it is ContourOverlay } ?: return
        layoutPreviewOverlay(containerView, sensorCrop)
    }

    private fun layoutPreviewOverlay(containerView: View, sensorCrops: Size) {
        val clampedPreviewScale = when (previewMode) {
            PreviewFitMode.FIT_IN -> PreviewGeometry.getFitScale(this, sensorCrops)
            PreviewFitMode.FILL_IN -> PreviewGeometry.getFillScale(this, sensorCrops)
        }
        val boundsWidth = measuredWidth.toFloat()
        val boundsHeight = measuredHeight.toFloat()
        val newWidth = clampedPreviewScale.first.toFloat() * boundsWidth
        val newHeight = clampedPreviewScale.second.toFloat() * boundsHeight
        // The overlay must carry FrameLayout.LayoutParams or this cast fails.
        val containerParams = (containerView.layoutParams as LayoutParams).also { params ->
            params.leftMargin = ((boundsWidth - newWidth) / 2).toInt()
            params.rightMargin = params.leftMargin
            params.topMargin = ((boundsHeight - newHeight) / 2).toInt()
            params.bottomMargin = params.topMargin
        }
        containerView.layoutParams = containerParams
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (cameraExecutor.isShutdown) cameraExecutor = Executors.newSingleThreadExecutor()
        if (analysisExecutor.isShutdown) analysisExecutor = Executors.newSingleThreadExecutor()
        if (frameExecutor.isShutdown) frameExecutor = Executors.newSingleThreadExecutor()
        orientationListener.resetLastOrientation()
        displayManager.registerDisplayListener(displayListener, null)
        // Posting defers setup until the preview has a display. configurePreview returns early
        // while it is still null.
        post {
            configurePreview()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        snapFlashView.hide()
        // After shutdown, the isShutdown checks elsewhere drop late focus, capture and frame work.
        cameraExecutor.shutdown()
        analysisExecutor.shutdown()
        frameExecutor.shutdown()
        displayManager.unregisterDisplayListener(displayListener)
        orientationListener.disable()

        preview = null
        imageCapture = null
        imageAnalysis = null
    }

    /**
     * Notified when a focus operation has finished.
     */
    interface FocusCallback {
        fun onFocusComplete()
    }

    companion object {
        const val TAG = "GalleroCameraXView"
        const val DEFAULT_LENS_FACING = CameraSelector.LENS_FACING_BACK
        const val CUSTOM_SIZE_SCALE = 100
        const val COLOR_RESET_DELAY_MS = 1000
        const val TOUCH_FOCUS_RECT_RADIUS = 75
        const val FOCUS_TIMEOUT_SECONDS = 5L
        val ROTATIONS = intArrayOf(0, 90, 180, 270)
        const val RATIO_5_3 = 5.0 / 3
        const val RATIO_16_9 = 16.0 / 9
        const val RATIO_4_3 = 4.0 / 3
        const val RATIO_1_1 = 1.0
        val SUPPORTED_SIZES = doubleArrayOf(RATIO_4_3, RATIO_16_9, RATIO_1_1)
    }
}
