/*
 * Adds tap-to-focus, zoom control and preview-frame dispatch to the base cwac camera view, and
 * keeps finder and contour overlays in step with the preview. A single-finger tap builds a square
 * focus rectangle, and autoFocus() applies it as focus and metering areas. onAutoFocus() then
 * colours the indicator and notifies the AutofocusCallback, and resetFocusTask later returns the
 * camera to continuous focus. startPreview() must run first: it sets isStarted, and only then does
 * onPreviewStarted() apply picture, focus and zoom parameters, mirror a front preview and start
 * FrameDispatcher. FrameDispatcher hands each NV21 preview buffer to a one-thread executor, which
 * works out the finder rectangle, runs the registered FrameProcessors and returns the buffer to
 * the camera. Several methods cast the camera host to GalleroCameraEngine and require that host
 * type.
 */
package io.gallero.sdk.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.Camera
import android.os.Handler
import android.util.Log
import android.util.Size
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.commonsware.cwac.camera.PictureTransaction
import camera.utils.ImageConverter
import camera.utils.JpegEncoder
import camera.utils.PreviewGeometry
import io.gallero.sdk.exceptions.camera.CameraParametersException
import io.gallero.sdk.ui.ContourOverlay
import io.gallero.sdk.ui.camera.FinderOverlayView
import io.gallero.sdk.util.log.Logger
import logging.LoggerFactory
import sdkresources.R
import camera.CameraParams
import java.util.LinkedHashSet
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

open class CameraView(context: Context) : com.commonsware.cwac.camera.CameraView(context) {

    /**
     * Completion hook for autoFocus(). It is called once a focus pass ends through onAutoFocus(),
     * once a start attempt throws, and at once when the request is skipped.
     */
    interface AutofocusCallback {
        fun onFocusCompleted()

        companion object {
            private val DEFAULT_CALLBACK = object : AutofocusCallback {
                override fun onFocusCompleted() {
                }
            }

            // Shared no-op instance, so autofocusCallback is never null and
            // setAutofocusCallback(null) falls back to it.
            val default: AutofocusCallback
                get() = DEFAULT_CALLBACK
        }
    }

    /**
     * -1 means no finder is set; computeFinderRect() then returns null and
     * configureFinderParameters() returns before looking up any view.
     */
    private var finderViewId = -1

    /**
     * Atomic because setScaleGestureEnabled() may be called from any thread, while onTouchEvent()
     * and updateScaleGestureDetector() read the flag on the UI thread.
     */
    private val scaleGestureEnabled = AtomicBoolean(true)

    /**
     * Normalized [0, 1] points; getAreas() uses their bounding box only when focusRect is null.
     * onPreviewStarted() empties the list.
     */
    private var focusPoints: List<PointF> = emptyList()
    private val focusPaint = Paint()
    /**
     * True from the start of an autofocus pass until onAutoFocus(), cancelAutoFocus() or a failed
     * start clears it; while it is true, isAutoFocusAvailable() returns false, so taps do not
     * start a second pass.
     */
    private var isFocusing = false
    private var isAutoFocusing = false
    /**
     * Tap square in view pixels, drawn by dispatchDraw() and turned into a focus area by
     * getAreas(); onPreviewStarted() clears it.
     */
    private var focusRect: Rect? = null
    /**
     * True between startPreview() and stopPreview(); onPreviewStarted(), restartPreview() and
     * refreshPreview() only act while it is set.
     */
    private var isStarted = false
    private var autoFocusOnTouch = true
    private var autofocusCallback: AutofocusCallback = AutofocusCallback.default
    private var cameraOpenCallback: CameraOpenCallback = CameraOpenCallback.NOOP
    private val frameDispatcher = FrameDispatcher()

    private val logger: Logger = LoggerFactory.getLogger()

    /**
     * -1f marks the level as unset, so applyOpticalZoom() leaves the zoom alone until a level is
     * given.
     */
    private var opticalZoomLevel: Float = -1f
    /**
     * Zoom as a plain multiple (2.0 means a 200 zoom ratio); -1f marks it unset, so
     * applyAbsoluteZoom() skips it.
     */
    private var absoluteZoomValue: Float = -1f
    /**
     * Factors of the max zoom step that bound pinch zoom in onScale() and clamp the optical level
     * in setOpticalZoomRange().
     */
    private var zoomRange: ZoomRange = ZoomRange()
    /**
     * Set in onCameraOpen(); the posted zoom and shutter-sound tasks return when it is still null.
     */
    private var camera: Camera? = null

    /**
     * Pixel sizes read from dimension resources and passed unchanged with every frame to the
     * FrameProcessors.
     */
    private val innerThreshold: Int
    private val outerThreshold: Int

    private var scaleGestureDetector: ScaleGestureDetector? = null

    /**
     * Handler bound to the looper of the thread that builds the view; it holds only
     * resetFocusTask.
     */
    private val handler = Handler()
    /**
     * Time of the last successful focus; onAutoFocus() sets it to 0 after a failure, so the 3000
     * ms wait in autoFocus() does not block a retry.
     */
    private var lastAutoFocusTimeMillis = 0L
    /**
     * One shared Runnable instance, so removeCallbacks() can cancel exactly the pending reset
     * before a new one is queued.
     */
    private val resetFocusTask = Runnable { resetCameraState() }

    /**
     * The focus paint starts as an opaque white outline; startTouchFocus() sets it white again,
     * and showFocusIndicator() uses the white colour to tell whether a result is already shown.
     */
    init {
        focusPaint.color = resources.getColor(android.R.color.white)
        focusPaint.style = Paint.Style.STROKE
        focusPaint.strokeWidth = resources.getDimension(R.dimen.touch_focus_polygon_width)
        focusPaint.isAntiAlias = true

        innerThreshold =
            context.resources.getDimensionPixelSize(R.dimen.default_finder_inner_threshold)
        outerThreshold =
            context.resources.getDimensionPixelSize(R.dimen.default_finder_outer_threshold)
    }

    @Synchronized
    override fun takePicture(xact: PictureTransaction) {
        logger.flush()
        super.takePicture(xact)
    }

    /**
     * Runs on the UI thread through post. It takes the focus rectangle into the camera parameters,
     * starts the camera's focus pass, and leaves the completion callback to onAutoFocus(), the
     * catch block or the skip path.
     */
    override fun autoFocus() {
        logger.flush()
        post {
            // Autofocus runs only when at least AUTO_FOCUS_DELAY_MS (3000 ms) have passed since
            // the last successful focus and isAutoFocusAvailable() allows it. Otherwise the callback fires at once,
            // so callers waiting on it are never left pending.
            if (System.currentTimeMillis() - lastAutoFocusTimeMillis >= AUTO_FOCUS_DELAY_MS && isAutoFocusAvailable()) {
                // Any earlier reset is dropped and a new one is queued 5000 ms out.
                // resetCameraState() then restores continuous focus even if the camera never
                // reports back through onAutoFocus().
                handler.removeCallbacks(resetFocusTask)
                handler.postDelayed(resetFocusTask, FOCUS_RESET_DELAY_MS.toLong())

                // Set before the parameters are applied so that isAutoFocusAvailable() returns false and a second
                // touch cannot start another pass.
                isFocusing = true
                try {
                    // The order matters: autofocus mode is turned on first, then focus and
                    // metering areas are set from focusRect, and only then are the parameters
                    // written before super.autoFocus() asks the camera to focus.
                    val camParams: Camera.Parameters = getCameraParameters()
                    CameraParams.enableAutoFocus(camParams)
                    applyFocusAndMetering(camParams)

                    setCameraParameters(camParams)
                    super.autoFocus()
                } catch (ignore: RuntimeException) {
                    logger.logException(ignore)
                    // A failed start clears the flag and fires the callback here, because no
                    // onAutoFocus() result will follow.
                    isFocusing = false
                    autofocusCallback.onFocusCompleted()
                }
                // When autofocus starts, the completion callback is left to onAutoFocus.
                return@post
            }
            autofocusCallback.onFocusCompleted()
        }
    }

    /**
     * Returns the largest zoom step whose ratio does not exceed absoluteTarget. Out-of-range
     * values are handled first: the absoluteZoomValue field is compared with the whole-number min
     * and max ratios, giving step 0 or getMaxZoom().
     */
    fun findClosestZoomStep(
        minimalZoom: Int,
        maximalZoom: Int,
        parameters: Camera.Parameters,
        zoomRatios: MutableList<Int>,
        absoluteTarget: Float
    ): Int {
        if (absoluteZoomValue <= minimalZoom) {
            return 0
        }
        if (absoluteZoomValue >= maximalZoom) {
            return parameters.getMaxZoom()
        }
        zoomRatios.let {
            // Example: ratios [100, 120, 150, 200] and target 130. The first ratio above 130 is
            // 150 at index 2, so step 1 (ratio 120) is returned. A target of exactly 150 gives
            // index 3, so the result is step 2.
            val foundIndex = it.indexOfFirst { it.toFloat() > absoluteTarget }
            return (foundIndex - 1)
        }
    }

    /**
     * Turns the fraction into a step by truncation, for example a level of 0.5 with getMaxZoom()
     * 60 gives step 30. It changes only the passed parameters, so onPreviewStarted() must still
     * apply them.
     */
    private fun applyOpticalZoom(parameters: Camera.Parameters) {
        if (opticalZoomLevel == -1f) return
        val camera = this.camera ?: return
        val currentZoom = parameters.getZoom()
        val opticalZoomValue = (parameters.getMaxZoom() * opticalZoomLevel).toInt()
        applyZoomStep(opticalZoomValue, currentZoom, parameters, camera)
    }

    /**
     * Android zoom ratios are in hundredths (100 is 1x), so the value is scaled by 100, and the
     * min and max ratios are cut to whole multiples by integer division. For example, 2.0 becomes
     * a target of 200, and a max ratio of 450 becomes 4.
     */
    private fun applyAbsoluteZoom(parameters: Camera.Parameters) {
        if (absoluteZoomValue == -1f) {
            return
        }
        val camera = this.camera ?: return
        try {
            val zoomRatios = parameters.getZoomRatios()
            val maxZoomRatio = zoomRatios[parameters.getMaxZoom()] / 100
            val minZoomRatio = zoomRatios[0] / 100
            val absoluteTarget = absoluteZoomValue * 100
            val zoomStep = findClosestZoomStep(
                minZoomRatio,
                maxZoomRatio,
                parameters,
                zoomRatios,
                absoluteTarget
            )
            applyZoomStep(zoomStep, parameters.getZoom(), parameters, camera)
        } catch (ignore: RuntimeException) {
            logger.logDebug("Camera", "getCameraParameters(). Could not work with camera parameters.")
        }
    }

    /**
     * Does nothing when the step is already current or zoom is unsupported. With smooth zoom the
     * camera is driven directly and the parameters stay as they are. Otherwise only the passed
     * Parameters object changes, and it has no effect until the caller writes it back.
     */
    internal fun applyZoomStep(
        step: Int,
        currentZoomStep: Int?,
        parameters: Camera.Parameters,
        camera: Camera
    ) {
        currentZoomStep?.let {
            if (step == currentZoomStep) return
        }
        if (parameters.isZoomSupported()) {
            if (parameters.isSmoothZoomSupported()) {
                camera.startSmoothZoom(step)
            } else {
                parameters.setZoom(step)
            }
        }
    }

    /**
     * Builds one focus/metering area with weight 1000 in camera coordinates [-1000, 1000]. A tap
     * rectangle comes first. Next comes the bounding box of focusPoints, which spans their Y range
     * and a ±0.075 normalized band around centerX. Otherwise a 150-unit square is centred on the
     * frame.
     */
    private fun getAreas(): List<Camera.Area> {
        val rect = focusRect

        val focusRect = if (rect != null) {
            // The pixel edges are normalized by the view size before mapping. For example, in a
            // 1000 px wide view, left 425 gives 0.425, which maps to -150.
            val left = toFocusCoordinate(rect.left.toFloat() / width)
            val top = toFocusCoordinate(rect.top.toFloat() / height)
            val right = toFocusCoordinate(rect.right.toFloat() / width)
            val bottom = toFocusCoordinate(rect.bottom.toFloat() / height)

            Rect(left, top, right, bottom)

        } else if (focusPoints.isNotEmpty()) {
            var minX = 1f
            var maxX = 0f
            var minY = 1f
            var maxY = 0f

            for (point in focusPoints) {
                minX = min(point.x, minX)
                maxX = max(point.x, maxX)
                minY = min(point.y, minY)
                maxY = max(point.y, maxY)
            }

            val centerX = (maxX - minX) / 2
            val left = toFocusCoordinate(centerX - FOCUS_AREA_HALF_SIZE.toFloat() / FOCUS_AREA_RANGE)
            val top = toFocusCoordinate(minY)
            val right = toFocusCoordinate(centerX + FOCUS_AREA_HALF_SIZE.toFloat() / FOCUS_AREA_RANGE)
            val bottom = toFocusCoordinate(maxY)

            Rect(left, top, right, bottom)
        } else {
            val halfSize = FOCUS_AREA_HALF_SIZE
            Rect(-halfSize, -halfSize, halfSize, halfSize)
        }

        return listOf(Camera.Area(focusRect, FOCUS_AREA_WEIGHT))
    }

    // Maps a normalized [0, 1] coordinate to the camera focus area range [-1000, 1000].
    private fun toFocusCoordinate(coordinate: Float): Int {
        // Example: 0 maps to -1000, 0.5 to 0 and 1 to 1000.
        val value = (coordinate * FOCUS_AREA_RANGE * 2 + FOCUS_COORDINATE_MIN).roundToInt()
        // The clamp handles tap squares that overhang the view. A tap at x = 30 has its left edge
        // at -45 px, or -0.045, which maps to -1090 and is clamped to -1000.
        return min(value, FOCUS_COORDINATE_MAX).let { max(it, FOCUS_COORDINATE_MIN) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The detector needs a view context and is built once the view is attached.
        updateScaleGestureDetector()
    }

    /**
     * Hands the result to the UI thread. The indicator, the reset cancel and the base-class
     * handling happen only for a pass still marked as focusing, but the timestamp update and the
     * callback happen for every result.
     */
    override fun onAutoFocus(success: Boolean, camera: Camera) {
        logger.flush()
        post {
            // Results that arrive after cancelAutoFocus() has cleared isFocusing update no indicator, but the
            // callback below still fires.
            if (isFocusing) {
                showFocusIndicator(success)
                handler.removeCallbacks(resetFocusTask)
                isFocusing = false
                super.onAutoFocus(success, camera)
            }
            // After a success, the next autoFocus() within 3000 ms is skipped; the 0 after a
            // failure lets the next tap focus at once.
            lastAutoFocusTimeMillis = if (success) System.currentTimeMillis() else 0
            autofocusCallback.onFocusCompleted()
        }
    }

    override fun onDetachedFromWindow() {
        logger.flush()
        super.onDetachedFromWindow()
        // Stops the frame executor; startFrameCapture() builds a new one if the preview starts
        // again.
        frameDispatcher.shutdownExecutor()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A multi-finger gesture first calls cancelAutoFocus(), which clears isFocusing and the pending reset,
        // and then goes to pinch zoom.
        if (scaleGestureEnabled.get() && event.pointerCount > 1) {
            cancelAutoFocus()
            scaleGestureDetector?.onTouchEvent(event)
            return true
        } else if (event.action == MotionEvent.ACTION_DOWN
            && isAutoFocusAvailable()
            && autoFocusOnTouch
            && event.pointerCount == 1
        ) {
            startTouchFocus(event)
            return true
        } else {
            // All other events go to the base class.
            return super.onTouchEvent(event)
        }
    }

    @Throws(RuntimeException::class)
    override fun onCameraOpen(camera: Camera) {
        logger.flush()
        super.onCameraOpen(camera)

        // Kept for the posted zoom and shutter-sound tasks, which bypass the base class's
        // parameter calls.
        this.camera = camera

        // Posted so the open callback runs on the UI thread after the base class has finished its
        // own setup.
        post { cameraOpenCallback.onCameraOpened() }
    }

    override fun stopPreview() {
        logger.flush()
        // The pending focus reset is removed before the preview stops, so it cannot change
        // parameters on a stopped camera.
        handler.removeCallbacks(resetFocusTask)
        super.stopPreview()
        // Clearing the flag makes a late onPreviewStarted(), restartPreview() or refreshPreview()
        // do nothing.
        isStarted = false
        // Drops the frame callback so no more buffers reach FrameDispatcher after the stop.
        frameDispatcher.clearPreviewCallback()
    }

    /**
     * cancelAutoFocus() runs first so that the focus state and any pending reset are cleared before continuous
     * focus is set.
     */
    internal fun resetCameraState() {
        logger.flush()
        cancelAutoFocus()
        try {
            val parameters = getCameraParameters()
            // Switches back to continuous focus; a failure to read or write the parameters is only
            // logged.
            CameraParams.enableContinuousFocus(parameters)
            setCameraParameters(parameters)
        } catch (ignore: RuntimeException) {
            logger.logException(ignore)
        }
    }

    override fun startPreview() {
        logger.flush()
        super.startPreview()
        // Until this flag is set, onPreviewStarted() skips all parameter setup.
        isStarted = true
    }

    @Throws(CameraParametersException::class)
    private fun configurePicture(parameters: Camera.Parameters) {
        // The picture size comes from the camera host; JPEG at quality 100 is then fixed.
        // getSupportedSceneModes() may return null, so the text scene is set only when it is both
        // listed and supported.
        val size = getCameraHost().getPictureSize(null, parameters)
        parameters.setPictureSize(size.width, size.height)
        parameters.setPictureFormat(ImageFormat.JPEG)
        parameters.setJpegQuality(100)

        val scenes = parameters.getSupportedSceneModes()
        if (scenes != null && scenes.contains(SCENE_MODE_TEXT)) {
            parameters.setSceneMode(SCENE_MODE_TEXT)
        }
    }

    /**
     * Both kinds of area get the same list from getAreas(), each only when the device supports at
     * least one such area; otherwise that setting is left alone.
     */
    private fun applyFocusAndMetering(
        parameters: Camera.Parameters,
    ) {
        if (parameters.getMaxNumFocusAreas() > 0) {
            parameters.setFocusAreas(getAreas())
        }
        if (parameters.getMaxNumMeteringAreas() > 0) {
            parameters.setMeteringAreas(getAreas())
        }
    }

    override fun restartPreview() {
        logger.flush()
        // Restarts only a started preview whose parameters can still be read.
        if (isStarted && getCameraParameters() != null) {
            super.restartPreview()
        }
    }

    /**
     * True when the container and the preview are both wide or both tall; a square container
     * counts as wide.
     */
    fun isLandscapeAligned(container: View, previewSize: Size): Boolean {
        return (container.measuredWidth >= container.measuredHeight && previewSize.width >= previewSize.height) ||
                (container.measuredWidth < container.measuredHeight && previewSize.width < previewSize.height)
    }

    /**
     * Returns the part of the preview frame visible in this view, normalized to [0, 1]. FIT_IN
     * shows the whole frame; otherwise the frame is scaled to cover the view and the overflow is
     * cut evenly from both sides.
     */
    fun computePreviewRect(previewWidth: Int, previewHeight: Int, previewFitMode: PreviewFitMode): RectF {
        if (previewFitMode == PreviewFitMode.FIT_IN) {
            return RectF(0f, 0f, 1f, 1f)
        }

        val containerWidth = measuredWidth
        val containerHeight = measuredHeight
        val displayWidth: Int
        val displayHeight: Int
        // Example: a 1080x1920 view and a 1080x1440 preview give a height scale of 1.333 and a
        // width scale of 1.0. The display is then 1440x1920 with an x offset of 180, which gives
        // left 0.125 and right 0.875, with top 0 and bottom 1.
        if (containerHeight / previewHeight.toDouble() > containerWidth / previewWidth.toDouble()) {
            displayWidth = (previewWidth * (containerHeight / previewHeight.toDouble())).toInt()
            displayHeight = containerHeight
        } else {
            displayHeight = (previewHeight * (containerWidth / previewWidth.toDouble())).toInt()
            displayWidth = containerWidth
        }

        val xOffset = (displayWidth - containerWidth) / 2
        val yOffset = (displayHeight - containerHeight) / 2

        val top = (yOffset / displayHeight.toFloat()).coerceIn(0f, 1f)
        val left = (xOffset / displayWidth.toFloat()).coerceIn(0f, 1f)
        val bottom = ((displayHeight - yOffset) / displayHeight.toFloat()).coerceIn(0f, 1f)
        val right = ((displayWidth - xOffset) / displayWidth.toFloat()).coerceIn(0f, 1f)

        return RectF(left, top, right, bottom)
    }

    /**
     * True when the drawn preview width is the preview width times the height scale: for FILL_IN
     * the height scale must be larger, and for FIT_IN it must be smaller. applyMirrorTransform()
     * uses this to find the flip width.
     */
    fun needsCropScale(heightScale: Double, widthScale: Double): Boolean {
        val cameraEngine = getCameraHost() as GalleroCameraEngine
        return (cameraEngine.previewFitMode == PreviewFitMode.FILL_IN && heightScale > widthScale) ||
                (cameraEngine.previewFitMode == PreviewFitMode.FIT_IN && heightScale < widthScale)
    }

    /**
     * Maps the finder view, minus its padding, into normalized coordinates of the preview frame.
     * It returns null when no id is set, the grandparent is not a ViewGroup, or the finder is
     * missing or not visible. enqueueFrame() calls it from the dispatcher thread.
     */
    fun computeFinderRect(previewWidth: Int, previewHeight: Int, previewFitMode: PreviewFitMode): RectF? {
        val container = parent?.parent
        if (container is ViewGroup && finderViewId != -1) {
            val finder = container.findViewById<View?>(finderViewId)
            if (finder == null || finder.visibility != View.VISIBLE) {
                return null
            }

            val containerWidth = container.measuredWidth
            val containerHeight = container.measuredHeight

            val viewCoord = Rect()
            finder.getDrawingRect(viewCoord)

            // Turns the finder's own drawing rectangle into the grandparent container's
            // coordinates before the padding is removed.
            container.offsetDescendantRectToMyCoords(finder, viewCoord)

            var leftPadding = finder.paddingLeft
            var topPadding = finder.paddingTop
            var rightPadding = finder.paddingRight
            var bottomPadding = finder.paddingBottom
            // A FinderOverlayView gives its overlay paddings instead of its view padding.
            if (finder is FinderOverlayView) {
                leftPadding = finder.overlayLeftPadding
                rightPadding = finder.overlayRightPadding
                topPadding = finder.overlayTopPadding
                bottomPadding = finder.overlayBottomPadding
            }

            val rect = Rect(
                viewCoord.left + leftPadding,
                viewCoord.top + topPadding,
                viewCoord.right - rightPadding,
                viewCoord.bottom - bottomPadding,
            )

            val displayWidth: Int
            val displayHeight: Int

            val heightScale = containerHeight / previewHeight.toDouble()
            val widthScale = containerWidth / previewWidth.toDouble()

            // FILL_IN scales by the larger factor (cover), FIT_IN by the smaller (letterbox). In
            // FIT_IN the offsets below are negative and shift container positions onto the smaller
            // preview.
            val shouldFitByHeight = if (previewFitMode == PreviewFitMode.FILL_IN) heightScale > widthScale else
                heightScale <= widthScale

            if (shouldFitByHeight) {
                // fit by height
                displayWidth = (previewWidth * (containerHeight / previewHeight.toDouble())).toInt()
                displayHeight = containerHeight
            } else {
                // fit by width
                displayHeight = (previewHeight * (containerWidth / previewWidth.toDouble())).toInt()
                displayWidth = containerWidth
            }

            val xOffset = (displayWidth - containerWidth) / 2
            val yOffset = (displayHeight - containerHeight) / 2

            // Example (FILL_IN, 1440x1920 display, x offset 180): a finder left edge at 100 px
            // gives (100 + 180) / 1440 = 0.194. The results are clamped to [0, 1].
            val top = ((rect.top + yOffset) / displayHeight.toFloat()).coerceIn(0f, 1f)
            val left = ((rect.left + xOffset) / displayWidth.toFloat()).coerceIn(0f, 1f)
            val bottom = ((rect.bottom + yOffset) / displayHeight.toFloat()).coerceIn(0f, 1f)
            val right = ((rect.right + xOffset) / displayWidth.toFloat()).coerceIn(0f, 1f)

            return RectF(left, top, right, bottom)
        }
        return null
    }

    // Lays out the first contour overlay found next to the camera view to match the preview.
    private fun layoutContourOverlay(size: Size) {
        val container = parent?.parent as? ViewGroup ?: return
        val contourOverlay = container.children.firstOrNull { it is ContourOverlay } ?: return
        // This camera view is the size reference that layoutPreview() scales the overlay against.
        layoutPreview(this, contourOverlay, size)
    }

    /**
     * Centres the view over previewOverlay at the size the preview is drawn with, by setting equal
     * margins on opposite sides. The view must have FrameLayout.LayoutParams, and nothing happens
     * before the view has a display.
     */
    fun layoutPreview(
        previewOverlay: View,
        view: View,
        size: Size
    ) {
        val display = (getDisplay() ?: return)
        val rotation = display.rotation
        val context = getContext()
        // Width and height are swapped only when PreviewGeometry asks for it at the current
        // rotation and the overlay and preview do not already share an orientation.
        val previewSize = if (PreviewGeometry.needsDimensionSwap(context, rotation) &&
            !isLandscapeAligned(previewOverlay, size)
        ) {
            Size(size.height, size.width)
        } else {
            size
        }

        val cameraEngine = (getCameraHost() as GalleroCameraEngine)
        val posScale = when (cameraEngine.previewFitMode) {
            PreviewFitMode.FIT_IN -> PreviewGeometry.getFitScale(previewOverlay, previewSize)
            PreviewFitMode.FILL_IN -> PreviewGeometry.getFillScale(previewOverlay, previewSize)
        }
        val w = previewOverlay.measuredWidth
        val h = previewOverlay.measuredHeight
        val widthFloat = w * posScale.first
        val heightFloat = h * posScale.second
        val lp = view.layoutParams as FrameLayout.LayoutParams
        // Each margin is half the space left over. For example, an overlay 1080 px wide with a
        // first scale of 0.8 gives a width of 864 and margins of 108 on each side.
        lp.leftMargin = (w - widthFloat).div(2).toInt()
        lp.rightMargin = (w - widthFloat).div(2).toInt()
        lp.topMargin = (h - heightFloat).div(2).toInt()
        lp.bottomMargin = (h - heightFloat).div(2).toInt()
        view.layoutParams = lp
    }

    fun mirrorPreviewTexture() {
        // Only a TextureView preview can take a transform matrix; other preview widgets stay as
        // they are.
        if (getPreviewWidget() != null && getPreviewWidget() is TextureView) {
            val container = parent as View
            val preview = getPreviewWidget() as TextureView
            applyMirrorTransform(container, preview)
        }
    }

    /**
     * Tells a finder that implements CameraParametersListener the preview size as seen on screen,
     * along with the fit mode. It looks for the finder in the grandparent first and then one level
     * higher, and returns quietly at any missing step.
     */
    fun configureFinderParameters(previewSize: Camera.Size) {
        val container = parent?.parent
        if (null == container || container !is ViewGroup) {
            return
        }
        if (finderViewId == -1) {
            return
        }

        var finderView = container.findViewById<View?>(finderViewId)
        if (finderView == null) {
            // find view in parent
            val pContainer = container.parent as? ViewGroup ?: return
            finderView = pContainer.findViewById<View>(finderViewId) ?: return
        }

        if (finderView !is CameraParametersListener) {
            return
        }

        val previewCameraSizeWidth: Int
        val previewCameraSizeHeight: Int
        // At 90 or 270 degrees the shorter side becomes the width; otherwise the longer side is
        // the width. For example, 1280x720 at 90 degrees is reported as 720x1280.
        if (displayOrientation != 0 && displayOrientation != 180) {
            previewCameraSizeWidth = if (previewSize.width > previewSize.height) {
                previewSize.height
            } else {
                previewSize.width
            }
            previewCameraSizeHeight = if (previewSize.width > previewSize.height) {
                previewSize.width
            } else {
                previewSize.height
            }
        } else {
            previewCameraSizeWidth = if (previewSize.width < previewSize.height) {
                previewSize.height
            } else {
                previewSize.width
            }
            previewCameraSizeHeight = if (previewSize.width < previewSize.height) {
                previewSize.width
            } else {
                previewSize.height
            }
        }

        val previewFitMode = (getCameraHost() as GalleroCameraEngine).previewFitMode
        finderView.setCameraParameters(
            previewCameraSizeWidth,
            previewCameraSizeHeight,
            previewFitMode
        )
    }

    /**
     * Flips the TextureView left-right: scaling x by -1 sends content to negative x, and the
     * translation by the drawn width brings it back. With a width of 1080, x = 0 lands at 1080 and
     * x = 1080 at 0.
     */
    fun applyMirrorTransform(container: View, preview: TextureView) {
        val previewSize: Camera.Size = this.previewSize
        val previewCameraSizeWidth: Int
        val previewCameraSizeHeight: Int
        if (displayOrientation != 0 && displayOrientation != 180) {
            previewCameraSizeWidth =
                if (previewSize.width > previewSize.height) previewSize.height else previewSize.width
            previewCameraSizeHeight =
                if (previewSize.width > previewSize.height) previewSize.width else previewSize.height
        } else {
            previewCameraSizeWidth =
                if (previewSize.width < previewSize.height) previewSize.height else previewSize.width
            previewCameraSizeHeight =
                if (previewSize.width < previewSize.height) previewSize.width else previewSize.height
        }
        val containerMeasuredWidth = container.measuredWidth
        val containerMeasuredHeight = container.measuredHeight
        val heightScale = containerMeasuredHeight / previewCameraSizeHeight.toDouble()
        val widthScale = containerMeasuredWidth / previewCameraSizeWidth.toDouble()
        // When the preview is scaled by height, the drawn image is previewWidth * heightScale
        // wide, not the container width, and the flip must be about that width.
        val correctionWidth: Float = if (needsCropScale(heightScale, widthScale)) {
            (previewCameraSizeWidth * heightScale).toFloat()
        } else {
            containerMeasuredWidth.toFloat()
        }
        val matrix = Matrix()
        matrix.setScale(-1f, 1f)
        matrix.postTranslate(correctionWidth, 0f)
        preview.setTransform(matrix)
    }

    internal fun startTouchFocus(event: MotionEvent) {
        // Setting the colour also restores full alpha after showFocusIndicator() faded the
        // previous square to 0.
        focusPaint.color = resources.getColor(android.R.color.white)

        // A 150x150 px square centred on the touch point, in view pixels; getAreas() later
        // converts it to camera coordinates.
        focusRect = Rect(
            (event.x - FOCUS_AREA_HALF_SIZE).toInt(),
            (event.y - FOCUS_AREA_HALF_SIZE).toInt(),
            (event.x + FOCUS_AREA_HALF_SIZE).toInt(),
            (event.y + FOCUS_AREA_HALF_SIZE).toInt()
        )

        // Redraws the white square at once, before the focus result arrives.
        invalidate()
        autoFocus()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The focus square is drawn after the children, so it shows on top of the preview.
        super.dispatchDraw(canvas)

        if (focusRect != null) {
            canvas.drawRect(focusRect!!, focusPaint)
        }
    }

    /**
     * The first result for a tap turns the white square green or red, and the square fades to
     * alpha 0 after 1000 ms unless a new tap has set it white again. A call made when the square
     * already has a colour hides it at once.
     */
    private fun showFocusIndicator(success: Boolean) {
        if (focusRect != null) {
            // The comparison relies on startTouchFocus() setting opaque white; any changed colour
            // or alpha means a result has already been shown.
            if (focusPaint.color == Color.WHITE) {
                focusPaint.color = ContextCompat
                    .getColor(
                        context,
                        if (success) android.R.color.holo_green_light else android.R.color.holo_red_light
                    )
                invalidate()

                postDelayed({
                    if (focusPaint.color != Color.WHITE) {
                        focusPaint.alpha = 0
                        invalidate()
                    }
                }, 1000L)
            } else {
                focusPaint.alpha = 0
                invalidate()
            }
        }
    }

    fun capturePicture(pictureCallback: PictureCallback) {
        logger.flush()
        (getCameraHost() as GalleroCameraEngine).addPictureCallback(pictureCallback)
    }

    fun removePictureCallback(pictureCallback: PictureCallback) {
        logger.flush()
        (getCameraHost() as GalleroCameraEngine).removePictureCallback(pictureCallback)
    }

    /**
     * Exposes the frame dispatcher so callers can add or remove FrameProcessors.
     */
    val previewBuffer: FrameProcessorHost
        get() = frameDispatcher

    fun setCaptureCallback(captureCallback: CompletionCallback) {
        logger.flush()
        (getCameraHost() as GalleroCameraEngine).shutterCallback = Camera.ShutterCallback { captureCallback.onComplete() }
    }

    override fun cancelAutoFocus() {
        logger.flush()
        // Besides stopping the camera pass, it clears the focusing flag and the pending reset, and
        // posts the indicator update. A pass still in progress therefore shows red before it
        // fades.
        super.cancelAutoFocus()
        isFocusing = false
        handler.removeCallbacks(resetFocusTask)
        post { showFocusIndicator(false) }
    }

    fun scheduleResetFocus() {
        // Queues a reset after 5000 / 5 = 1000 ms, without removing any reset already pending.
        handler.postDelayed(resetFocusTask, FOCUS_RESET_DELAY_MS / 5L)
    }

    override fun isAutoFocusAvailable(): Boolean {
        logger.flush()
        // The base check is combined with isFocusing, so a pass in progress blocks new taps.
        return super.isAutoFocusAvailable() && !isFocusing
    }

    /**
     * Runs only while started. It clears old focus state, then fills one Parameters object in a
     * set order: picture, then focus areas, then optical zoom, then absolute zoom. It writes the
     * object synchronously before mirroring, starting frame capture and posting the overlay setup.
     */
    override fun onPreviewStarted() {
        logger.flush()
        // All preview setup runs only between startPreview() and stopPreview().
        if (isStarted) {
            focusPoints = emptyList()
            focusRect = null
            isFocusing = false
            val parameters = getCameraParameters()
            if (parameters != null) {
                try {
                    configurePicture(parameters)
                    applyFocusAndMetering(parameters)
                    applyOpticalZoom(parameters)
                    // Both zoom steps change the same Parameters object, so without smooth zoom an
                    // absolute value set later replaces the optical level.
                    applyAbsoluteZoom(parameters)
                    setCameraParametersSync(parameters)

                    if ((getCameraHost() as GalleroCameraEngine).cameraFacing == CameraFacing.FRONT) {
                        mirrorPreviewTexture()
                    }

                    // Frame capture starts right away; the finder and contour setup are posted so
                    // they run on the UI thread after the preview is up.
                    previewSize?.let {
                        frameDispatcher.startFrameCapture(it.width, it.height)
                        post {
                            configureFinderParameters(it)
                            layoutContourOverlay(Size(it.width, it.height))
                        }
                    }
                } catch (e: CameraParametersException) {
                    logger.logException(e)
                }

                super.onPreviewStarted()
            }
            // Returns to continuous focus 1000 ms after the preview starts.
            scheduleResetFocus()
        }
    }

    override fun refreshPreview() {
        logger.flush()
        if (isStarted) {
            super.refreshPreview()
        }
    }

    @Suppress("deprecation")
    @Deprecated(message = "use setNormalizedZoomValue instead")
    fun setOpticalZoomLevel(value: Float) {
        // The level is stored before anything is posted, so a later onPreviewStarted() applies it even when the
        // view is detached or the camera is not open yet.
        this.opticalZoomLevel = value
        val handler = getHandler() ?: return
        // Posted to the view's handler; if the view is detached the post is skipped, and the
        // stored level waits for the next onPreviewStarted().
        handler.post {
            val camera = camera ?: return@post
            try {
                val parameters = camera.getParameters()
                val prevZoom = parameters.getZoom()
                val maxZoom = parameters.getMaxZoom()
                // Example: getMaxZoom() 60 with level 0.25 gives step 15, which is requested only
                // when it differs from the current step.
                val i = (maxZoom * this.opticalZoomLevel).toInt()
                if (i != prevZoom) {
                    this.zoomTo(i).apply {
                        // Once the base class's zoomTo() runs, the camera's current parameters are
                        // written back synchronously.
                        action = Runnable {
                            setCameraParametersSync(camera.getParameters())
                        }
                        execute()
                    }
                }
            } catch (ignore: RuntimeException) {
                logger.logDebug("Camera", "getCameraParameters(). Could not work with camera parameters.")
            }
        }
    }

    /**
     * Stores the value first for onPreviewStarted(), then applies it on the UI thread. The step is
     * moved directly (smooth zoom or setZoom) and then also requested through zoomTo(), whose
     * action writes the parameters back.
     */
    fun setAbsoluteZoomValue(value: Float) {
        absoluteZoomValue = value
        val handler = getHandler() ?: return
        handler.post {
            val camera = camera ?: return@post
            try {
                val parameters: Camera.Parameters = camera.getParameters()

                val zoomRatios = parameters.getZoomRatios()
                // Ratios are in hundredths; for example, a value of 3.0 targets a ratio of 300
                // within the whole-number range given by the min and max ratios.
                val maxZoomRatio = zoomRatios[parameters.getMaxZoom()] / 100
                val minZoomRatio = zoomRatios[0] / 100
                val absoluteTarget = absoluteZoomValue * 100

                val zoomStep = findClosestZoomStep(
                    minZoomRatio,
                    maxZoomRatio,
                    parameters,
                    zoomRatios,
                    absoluteTarget
                )
                if (zoomStep != parameters.getZoom()) {
                    if (parameters.isZoomSupported()) {
                        if (parameters.isSmoothZoomSupported()) {
                            camera.startSmoothZoom(zoomStep)
                        } else {
                            parameters.setZoom(zoomStep)
                        }

                        zoomTo(zoomStep).apply {
                            action = Runnable {
                                setCameraParametersSync(camera.getParameters())
                            }
                            execute()
                        }
                    }
                }
            } catch (ignore: RuntimeException) {
                logger.logDebug("Camera", "getCameraParameters(). Could not work with camera parameters.")
            }

        }
    }

    @Suppress("deprecation")
    fun setNormalizedZoomValue(value: Float) {
        // The value is a fraction of the max zoom step, the same as the optical level.
        setOpticalZoomLevel(value)
    }

    /**
     * Stores the range and pulls the current optical level into it. An unset level of -1 is below
     * any range minimum of 0 or more, so it becomes that minimum.
     */
    fun setOpticalZoomRange(zoomRange: ZoomRange) {
        this.zoomRange = zoomRange
        if (opticalZoomLevel < zoomRange.minZoomFactor) {
            setOpticalZoomLevel(zoomRange.minZoomFactor)
        }
        if (opticalZoomLevel > zoomRange.maxZoomFactor) {
            setOpticalZoomLevel(zoomRange.maxZoomFactor)
        }
    }

    fun setAutoFocusOnTouch(autoFocusOnTouch: Boolean) {
        this.autoFocusOnTouch = autoFocusOnTouch
    }

    fun setAutofocusCallback(callback: AutofocusCallback?) {
        logger.flush()
        // Passing null restores the no-op callback.
        this.autofocusCallback = callback ?: AutofocusCallback.default
    }

    fun setCameraOpenCallback(callback: CameraOpenCallback?) {
        logger.flush()
        // Passing null restores the no-op callback.
        this.cameraOpenCallback = callback ?: CameraOpenCallback.NOOP
    }

    fun setFinderViewId(@IdRes id: Int) {
        // -1 turns off the finder lookups in computeFinderRect() and configureFinderParameters().
        this.finderViewId = id
    }

    /** Sets the camera facing. */
    fun setCameraModule(cameraModule: CameraFacing) {
        (getCameraHost() as GalleroCameraEngine).cameraFacing = cameraModule
    }

    @RequiresApi(api = 17)
    fun setShutterSound(enabled: Boolean) {
        logger.flush()
        // Posted to the UI thread, and skipped when the view has no handler. The sound is changed
        // only when the camera is open and the hardware says it can be turned off; errors are
        // logged.
        getHandler()?.post {
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(getCameraHost().getCameraId(), cameraInfo)
            val camera = camera
            if (camera != null && cameraInfo.canDisableShutterSound) {
                try {
                    camera.enableShutterSound(enabled)
                } catch (e: RuntimeException) {
                    Log.e(CameraView::class.java.simpleName, "Could not work with camera?", e)
                }
            }
        }
    }

    /**
     * Receives preview buffers from the camera and runs all frame work on a single
     * FRAME_DISPATCHER thread. At most one frame is in flight: each buffer is returned through
     * addCallbackBuffer() only after every processor for that frame has been queued and run.
     */
    private inner class FrameDispatcher : FrameProcessorHost, Camera.PreviewCallback {
        /**
         * Set in startFrameCapture() and read by the executor tasks and mirrorFrame().
         */
        private var previewWidth: Int = 0
        private var previewHeight: Int = 0
        @Volatile
        private var executor: ThreadPoolExecutor
        /**
         * Raised by a task queued just before each frame task and lowered by that frame's
         * finishFrame() task; isOverloaded reads it.
         */
        private val framesInProcessing = AtomicInteger(0)
        /**
         * The LinkedHashSet keeps registration order, so processors run in the order added, and
         * adding the same one twice has no effect. Every access holds its monitor.
         */
        private val frameHandlers: MutableSet<FrameProcessor> = LinkedHashSet()

        init {
            executor = createExecutor()
        }

        /**
         * With one thread and an unbounded queue, tasks run strictly in submission order, which
         * enqueueFrame() depends on. The queue never fills, so DiscardPolicy only drops tasks
         * after shutdown, silently and without throwing.
         */
        private fun createExecutor(): ThreadPoolExecutor {
            val queue = LinkedBlockingQueue<Runnable>()
            return ThreadPoolExecutor(
                1,
                1,
                0,
                TimeUnit.MILLISECONDS,
                queue,
                ThreadFactory { runnable -> createDispatcherThread(runnable) },
                ThreadPoolExecutor.DiscardPolicy()
            )
        }

        private fun createDispatcherThread(runnable: Runnable): Thread {
            val thread = Thread(runnable)
            thread.name = "FRAME_DISPATCHER"
            return thread
        }

        /**
         * Detaches the callback while it swaps state, rebuilds the executor and counter after a
         * shutdown, stores the new size, then registers itself and hands two buffers to the
         * camera.
         */
        @Synchronized
        fun startFrameCapture(width: Int, height: Int) {
            setPreviewCallbackSync(null)

            if (executor.isShutdown) {
                executor = createExecutor()
                framesInProcessing.set(0)
            }

            this.previewWidth = width
            this.previewHeight = height

            setPreviewCallbackSync(this)

            addCallbackBuffer(
                allocateFrameBuffer(
                    width,
                    height
                )
            )
            addCallbackBuffer(
                allocateFrameBuffer(
                    width,
                    height
                )
            )
        }

        @Suppress("unchecked_cast")
        override fun <T : FrameProcessor> getFrameProcessor(clazz: Class<T>): T? {
            logger.flush()
            synchronized(frameHandlers) {
                for (frameHandler in frameHandlers) {
                    if (frameHandler.javaClass == clazz) {
                        return frameHandler as T
                    }
                }
            }
            return null
        }

        @Synchronized
        fun clearPreviewCallback() = setPreviewCallback(null)

        override fun removeFrameProcessor(frameHandler: FrameProcessor) {
            logger.flush()
            synchronized(frameHandlers) {
                frameHandlers.remove(frameHandler)
            }
        }

        override fun addFrameProcessor(frameHandler: FrameProcessor) {
            logger.flush()
            synchronized(frameHandlers) {
                frameHandlers.add(frameHandler)
            }
        }

        /**
         * Queues one processor's work for a frame. The isCancelled flag is shared by all
         * processors of that frame, so the first processor that returns true makes the rest skip
         * it. For example, with A, B and C in order, if B returns true then C is skipped.
         */
        private fun dispatchToHandler(
            isCancelled: AtomicBoolean,
            frameHandler: FrameProcessor,
            data: ByteArray,
            width: Int,
            height: Int,
            orientation: Int,
            previewFinderRect: Rect?,
            preview: RectF,
        ) {
            if (executor.isShutdown) {
                return
            }
            try {
                executor.execute {
                    if (isCancelled.get()) return@execute
                    val handled = frameHandler.process(
                        FrameProcessor.Frame(
                            data,
                            width,
                            height,
                            orientation,
                            previewFinderRect,
                            preview,
                            innerThreshold,
                            outerThreshold
                        )
                    )
                    isCancelled.set(handled)
                }
            } catch (ignore: Exception) {
                logger.logException(ignore)
            }
        }

        /**
         * Submits two tasks: the counter raise, then the frame task. The frame task queues
         * per-processor tasks and then finishFrame(), and the FIFO executor runs those after the
         * frame task in that order, so the buffer returns only after every processor has seen the
         * frame.
         */
        fun enqueueFrame(input: ByteArray) {
            if (executor.isShutdown) {
                return
            }
            try {
                executor.execute {
                    logger.flush()
                    framesInProcessing.incrementAndGet()
                }
                executor.execute {
                    val isCancelled = AtomicBoolean(false)
                    val width = previewWidth
                    val height = previewHeight
                    // Orientation passed to processors; for example, a front camera with
                    // displayOrientation 90 gets 270.
                    val orientation = if (needsMirrorFrame()) {
                        (displayOrientation + 180) % 360
                    } else {
                        displayOrientation
                    }
                    var finderRect: Rect? = null
                    var previewRectF = RectF(0f, 0f, 1f, 1f)

                    val cameraParams = getCameraParameters()
                    if (cameraParams != null) {
                        val previewCameraWidth: Int
                        val previewCameraHeight: Int
                        val previewSize = cameraParams.getPreviewSize()
                        // The frame size is given in screen orientation, the same way
                        // configureFinderParameters() does it.
                        if (orientation != 0 && orientation != 180) {
                            previewCameraWidth =
                                if (previewSize.width > previewSize.height) previewSize.height else previewSize.width
                            previewCameraHeight =
                                if (previewSize.width > previewSize.height) previewSize.width else previewSize.height
                        } else {
                            previewCameraWidth =
                                if (previewSize.width < previewSize.height) previewSize.height else previewSize.width
                            previewCameraHeight =
                                if (previewSize.width < previewSize.height) previewSize.width else previewSize.height
                        }
                        val finderRectF: RectF?
                        val previewFitMode = (getCameraHost() as GalleroCameraEngine).previewFitMode
                        finderRectF = computeFinderRect(previewCameraWidth, previewCameraHeight, previewFitMode)
                        previewRectF = computePreviewRect(previewCameraWidth, previewCameraHeight, previewFitMode)
                        if (finderRectF != null) {
                            // Normalized finder bounds are scaled to frame pixels; for example,
                            // left 0.194 in a 720-wide frame gives 139.
                            finderRect = Rect(
                                (previewCameraWidth * finderRectF.left).toInt(),
                                (previewCameraHeight * finderRectF.top).toInt(),
                                (previewCameraWidth * finderRectF.right).toInt(),
                                (previewCameraHeight * finderRectF.bottom).toInt()
                            )
                            // An empty or outside finder skips the processors for this frame, but
                            // finishFrame() must still run. Otherwise the buffer is lost and the
                            // counter stays at 1, which would reject every later frame.
                            if (finderRect.left < 0 || finderRect.left > previewCameraWidth ||
                                finderRect.top < 0 || finderRect.top > previewCameraHeight ||
                                finderRect.right < 0 || finderRect.right > previewCameraWidth ||
                                finderRect.bottom < 0 || finderRect.bottom > previewCameraHeight ||
                                finderRect.width() <= 0 || finderRect.height() <= 0
                            ) {
                                logger.logDebug(
                                    "Camera",
                                    "Finder overlay layout does not fit to the Camera preview frame."
                                )
                                finishFrame(input)
                                return@execute
                            }
                            (getCameraHost() as GalleroCameraEngine).finderRectF = listOf(
                                PointF(finderRectF.left, finderRectF.top),
                                PointF(finderRectF.right, finderRectF.top),
                                PointF(finderRectF.right, finderRectF.bottom),
                                PointF(finderRectF.left, finderRectF.bottom)
                            )
                        } else {
                            (getCameraHost() as GalleroCameraEngine).finderRectF = emptyList()
                        }
                    }
                    // For FRONT_MIRRORED the processors receive JPEG bytes from mirrorFrame(), not
                    // the NV21 buffer; the original buffer is still the one returned.
                    val data = if ((getCameraHost() as GalleroCameraEngine).cameraFacing == CameraFacing.FRONT_MIRRORED) {
                        mirrorFrame(input)
                    } else {
                        input
                    }
                    synchronized(frameHandlers) {
                        for (frameHandler in frameHandlers) {
                            dispatchToHandler(
                                isCancelled,
                                frameHandler,
                                data,
                                width,
                                height,
                                orientation,
                                finderRect,
                                previewRectF
                            )
                        }
                    }
                    finishFrame(input)
                }
            } catch (ignore: Exception) {
                logger.logException(ignore)
            }
        }

        /**
         * True only for a hardware front camera that is either FRONT_MIRRORED or shown at 90 or
         * 270 degrees.
         */
        private fun needsMirrorFrame(): Boolean {
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(getCameraHost().getCameraId(), cameraInfo)
            return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT &&
                    ((getCameraHost() as GalleroCameraEngine).cameraFacing == CameraFacing.FRONT_MIRRORED ||
                            displayOrientation % 180 != 0)
        }

        /**
         * Queued as a task so it runs after this frame's processor tasks; after shutdown it
         * returns without handing the buffer back.
         */
        private fun finishFrame(data: ByteArray) {
            if (executor.isShutdown) {
                return
            }
            try {
                executor.execute {
                    logger.flush()
                    framesInProcessing.decrementAndGet()
                    addCallbackBuffer(data)
                }
            } catch (ignore: Exception) {
                logger.logException(ignore)
            }
        }

        fun shutdownExecutor() {
            // shutdown() lets queued tasks finish but rejects new ones, so later frames, processor
            // dispatches and buffer returns are dropped.
            executor.shutdown()
        }

        private fun allocateFrameBuffer(frameWidth: Int, frameHeight: Int): ByteArray {
            // NV21 uses 12 bits per pixel; for example, 1280x720 needs 1280 * 720 * 12 / 8 =
            // 1,382,400 bytes.
            val bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21)
            return ByteArray(frameWidth * frameHeight * bitsPerPixel / 8)
        }

        @Synchronized
        override fun onPreviewFrame(data: ByteArray?, camera: Camera) {
            // A null buffer is ignored.
            val frameData = data ?: return
            // While the counter shows a frame in processing, the new frame is passed back through
            // addCallbackBuffer() and dropped instead of queued. The counter is raised on the executor, not here,
            // so frames arriving before that task runs can still be queued.
            if (isOverloaded) {
                addCallbackBuffer(frameData)
                logger.logDebug("Camera", "Frame rejected - too many frames in processing")
                return
            }

            synchronized(frameHandlers) {
                enqueueFrame(frameData)
            }
        }

        val isOverloaded: Boolean
            get() = framesInProcessing.get() >= 1

        /**
         * Decodes the NV21 frame, flips it top to bottom and re-encodes it as JPEG bytes. Together
         * with the 180 degrees that needsMirrorFrame() adds for a front camera, the flip gives a
         * left-right mirror. Both bitmaps are recycled before returning.
         */
        private fun mirrorFrame(frame: ByteArray): ByteArray {
            val bitmap = ImageConverter.nv21ToBitmap(
                frame,
                previewWidth,
                previewHeight,
                0
            )
            val matrix = Matrix()
            matrix.preScale(1f, -1f)
            val bitmap2 = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                previewWidth,
                previewHeight,
                matrix,
                true
            )
            val newArr = JpegEncoder.encode(
                bitmap2,
                previewWidth,
                previewHeight
            )
            bitmap.recycle()
            bitmap2.recycle()
            return newArr
        }
    }

    /**
     * Drops the detector when gestures are off and builds it once when they are on, so repeated
     * calls keep an existing detector.
     */
    internal fun updateScaleGestureDetector() {
        if (!scaleGestureEnabled.get()) {
            scaleGestureDetector = null
            return
        }

        if (scaleGestureDetector == null) {
            scaleGestureDetector = ScaleGestureDetector(
                context,
                object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    // Multiplies the current ratio by the detector's scale factor, snaps to the
                    // nearest supported ratio, clamps to zoomRange and zooms on the UI thread.
                    override fun onScale(detector: ScaleGestureDetector): Boolean {
                        val scale = detector.scaleFactor
                        val handler = getHandler()

                        handler?.post {
                            val camera = camera ?: return@post
                            try {
                                val parameters = camera.getParameters()
                                val currentZoom = parameters.getZoom()
                                val zoomRatios = parameters.getZoomRatios()
                                val currentZoomRatio = zoomRatios[currentZoom]
                                val newZoomRatio = currentZoomRatio * scale
                                var closestZoomRatio = newZoomRatio.toInt()
                                // Example: ratios [100, 125, 150, 200], current ratio 125 and
                                // scale 1.3 give 162. The nearest supported ratio is 150 (12 away,
                                // against 38 for 200), so the index is 2; ties go to the later
                                // ratio. A small scale such as 1.02 gives 127, which snaps back to
                                // 125 and leaves the zoom unchanged.
                                closestZoomRatio = zoomRatios.reduce { acc, next ->
                                    if (abs(closestZoomRatio - acc) < abs(closestZoomRatio - next)) {
                                        acc
                                    } else {
                                        next
                                    }
                                }
                                val maxZoom = parameters.getMaxZoom()
                                // The range factors are turned into step indexes of getMaxZoom()
                                // and then into ratios. For example, with max step 3 and factors 0
                                // and 1, the bounds are ratios[0] and ratios[3].
                                val minZoomLevel = zoomRatios[(zoomRange.minZoomFactor * maxZoom).toInt()]
                                val maxZoomLevel = zoomRatios[(zoomRange.maxZoomFactor * maxZoom).toInt()]
                                closestZoomRatio = max(closestZoomRatio, minZoomLevel)
                                    .let { min(it, maxZoomLevel) }

                                if (closestZoomRatio != currentZoomRatio) {
                                    val index = zoomRatios.indexOf(closestZoomRatio)
                                    zoomTo(index).apply {
                                        action = Runnable {
                                            setCameraParametersSync(camera.getParameters())
                                        }
                                        execute()
                                    }
                                }
                            } catch (ignore: RuntimeException) {
                                logger.logDebug(
                                    "Camera",
                                    "getCameraParameters(). Could not work with camera parameters."
                                )
                            }
                        }
                        // Returning true marks the event as handled, so the detector measures the
                        // next scale factor from this event.
                        return true
                    }
                }
            )
        }
    }

    fun setScaleGestureEnabled(value: Boolean) {
        scaleGestureEnabled.set(value)
        // Applies the change at once, so a disabled detector is dropped even while the view is
        // attached.
        updateScaleGestureDetector()
    }

    companion object {
        /**
         * Delay from an autofocus start to the return to continuous focus; scheduleResetFocus()
         * waits a fifth of it.
         */
        private const val FOCUS_RESET_DELAY_MS = 5000
        private const val AUTO_FOCUS_DELAY_MS = 3000
        /**
         * Camera focus and metering areas use coordinates from -1000 to 1000 and weights up to
         * 1000.
         */
        private const val FOCUS_COORDINATE_SCALE = 1000
        private const val FOCUS_AREA_RANGE = FOCUS_COORDINATE_SCALE
        /**
         * Serves as a pixel half-size for the tap square, as camera units for the default area,
         * and as 75/1000 of the normalized width for the focus-point band.
         */
        private const val FOCUS_AREA_HALF_SIZE = 75
        private const val FOCUS_AREA_WEIGHT = FOCUS_COORDINATE_SCALE
        private const val FOCUS_COORDINATE_MIN = -FOCUS_COORDINATE_SCALE
        private const val FOCUS_COORDINATE_MAX = FOCUS_COORDINATE_SCALE
        private const val SCENE_MODE_TEXT = "text"
        private const val DEFAULT_ZOOM_STEP: Int = 1
    }
}
