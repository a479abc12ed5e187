/*
 * Draws a detected document outline over a camera preview and traces auto-snap progress around it.
 * Detection frames arrive through frameListener, are posted to the UI thread and reach
 * setDetectionResult, which picks normal or OK paints by DetectionStatus and hands the corners to
 * setPolygonPoints. Eight spring animations move basePoints toward targetPoints, while the endless
 * dashAnimator rebuilds polygonPath from basePoints and redraws on each tick while the view is
 * visible. SnapTrigger progress callbacks start or reset autoSnapAnimator, whose 0 to 100 value
 * sets how much of the outline the dash path covers.
 */
package io.gallero.sdk.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposePathEffect
import android.graphics.CornerPathEffect
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import app.contour.ContourDetectorFrameHandler
import geometry.quad.QuadTransform
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.autosnapping.SnapTrigger
import io.gallero.sdk.core.contourdetector.DetectionStatus
import resources.R

open class PolygonView : View, ContourOverlay, SnapTrigger.ProgressListener {

    /**
     * Chosen in setDetectionResult; onDraw reads them only while hasPolygon is true, which
     * setDetectionResult sets only after assigning them.
     */
    private lateinit var currentFillPaint: Paint
    private lateinit var currentStrokePaint: Paint
    /**
     * Whether the fill is drawn: true when the fill colour for the current status is not
     * transparent.
     */
    private var currentFillVisible = false

    private val strokePaint: Paint = Paint()
    private val fillPaint: Paint = Paint()

    private val strokePaintOK: Paint = Paint()
    private val fillPaintOK: Paint = Paint()

    /**
     * Corner rounding reused by the auto-snap dash effect in updatePolygonPath; readAttributes and
     * setCornerRadius keep it in step with the paints.
     */
    private var cornerEffect: CornerPathEffect = CornerPathEffect(0f)

    private val polygonPath: Path = Path()
    /**
     * False until the first non-empty polygon and again after an empty one; it gates drawing and
     * makes the next polygon appear without springing in.
     */
    private var hasPolygon = false

    private var drawShadows = false

    constructor(context: Context) : super(context) {
        initialize(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        val pathEffect = CornerPathEffect(
            resources.getDimension(
                R.dimen.polygon_stroke_radius
            )
        ).also { cornerEffect = CornerPathEffect(resources.getDimension(R.dimen.polygon_stroke_radius)) }

        strokePaint.apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.polygon_stroke_width)
            isAntiAlias = true
            setPathEffect(pathEffect)
            strokeCap = Paint.Cap.SQUARE
        }

        fillPaint.apply {
            color = Color.GREEN
            style = Paint.Style.FILL
        }

        strokePaintOK.apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.polygon_stroke_width)
            isAntiAlias = true
            strokeCap = Paint.Cap.SQUARE
            setPathEffect(pathEffect)
        }

        fillPaintOK.apply {
            color = Color.GREEN
            style = Paint.Style.FILL
            setPathEffect(pathEffect)
        }

        // autoSnapPaint is declared further down, but Kotlin runs property initializers before
        // this secondary-constructor body, so it already exists here.
        autoSnapPaint.apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(R.dimen.polygon_autosnap_stroke_width)
            isAntiAlias = true
            strokeCap = Paint.Cap.SQUARE
        }

        polygonPoints = emptyList()

        if (attrs != null) {
            readAttributes(context, attrs)
        }
    }

    @JvmField
    var polygonPoints: List<PointF> = emptyList()

    private var fillShadowEnabled = false
    private var okFillShadowEnabled = false

    /**
     * The stroke gets a black 35px shadow only when show is true and the matching fill colour is
     * transparent; otherwise the shadow is cleared. Example: show true with a green fill leaves
     * the normal stroke without a shadow.
     */
    private fun applyShadows(show: Boolean) {
        if (!fillShadowEnabled && show) {
            strokePaint.setShadowLayer(35f, 0f, 0f, Color.BLACK)
        } else {
            strokePaint.clearShadowLayer()
        }

        if (!okFillShadowEnabled && show) {
            strokePaintOK.setShadowLayer(35f, 0f, 0f, Color.BLACK)
        } else {
            strokePaintOK.clearShadowLayer()
        }
    }

    private var detectionStatus: DetectionStatus = DetectionStatus.ERROR_NOTHING_DETECTED

    /**
     * Corner coordinates that are actually drawn, as x,y pairs for four corners; the springs write
     * into this array. Starts as a unit square.
     */
    private var basePoints = floatArrayOf(
        0.0f, 0.0f,
        1.0f, 0.0f,
        1.0f, 1.0f,
        0.0f, 1.0f
    )

    /**
     * Corner coordinates the springs move toward; written by setPolygonPoints.
     */
    private var targetPoints = floatArrayOf(
        0.0f, 0.0f,
        1.0f, 0.0f,
        1.0f, 1.0f,
        0.0f, 1.0f
    )

    /**
     * One spring per array slot, eight in all, each reading and writing basePoints[index] through
     * CoordinateProperty. A damping ratio of 0.9 is just under critical, so corners can overshoot
     * slightly.
     */
    var animators: List<SpringAnimation> = basePoints.mapIndexed { index, _ ->
        SpringAnimation(this, CoordinateProperty(index), targetPoints[index])
            .apply {
                spring.apply {
                    stiffness = 300f
                    dampingRatio = 0.9f
                }
            }
    }

    internal fun setPolygonPoints(points: List<PointF>) {
        if (!hasPolygon) {
            // For the first polygon, basePoints is set straight to the new corners so the outline
            // doesn't spring in from the unit square.
            autoSnapTracker.mapPointPairsToArray(points, basePoints)
        }
        hasPolygon = true
        autoSnapTracker.mapPointPairsToArray(points, targetPoints)
        // Retargets each spring; a spring that is already running continues from its current value
        // toward the new target.
        animators.forEachIndexed { i, dynamicAnimation ->
            dynamicAnimation.animateToFinalPosition(
                targetPoints[i]
            )
        }
    }

    internal var autoSnapTracker = QuadTransform()

    fun setDetectionResult(
        status: DetectionStatus, rotation: Int,
        polygon: List<PointF>
    ) {
        detectionStatus = status
        currentFillPaint =
            if (detectionStatus == DetectionStatus.OK) fillPaintOK else fillPaint
        currentStrokePaint =
            if (detectionStatus == DetectionStatus.OK) strokePaintOK else strokePaint
        // OK status uses the OK fill's visibility, any other status uses the normal fill's.
        currentFillVisible =
            if (detectionStatus == DetectionStatus.OK) okFillShadowEnabled else fillShadowEnabled
        // Rotation is set on the tracker before the points are mapped in setPolygonPoints.
        autoSnapTracker.rotation = rotation
        polygonPoints = polygon
        // An empty polygon hides the outline but leaves the last corners in basePoints.
        if (polygonPoints.isEmpty()) {
            hasPolygon = false
        } else {
            setPolygonPoints(polygonPoints)
        }
    }

    private val autoSnapPaint: Paint = Paint()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animator's value is unused; it serves as a per-frame tick that runs only while the
        // view is attached.
        dashAnimator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dashAnimator.cancel()
    }

    /**
     * Set by autoSnapAnimator, and reset to 0 by onReset or by disabling progress.
     */
    private var animatedProgress = 0 // 0 to 100
    private val dashPath = Path()

    private val dashAnimator = ValueAnimator.ofInt(1000).apply {
        duration = 1000
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        // Rebuilds the path from the spring-moved basePoints on every frame, so corner motion and
        // the progress dash both show even though autoSnapAnimator never invalidates.
        addUpdateListener {
            if (visibility == VISIBLE) {
                updatePolygonPath(basePoints, animatedProgress)
                invalidate()
            }
        }
    }

    var autoSnapProgressEnabled = true
        set(value) {
            // Disabling stops a running progress animation, and the dash disappears at the next
            // path rebuild.
            if (!value) {
                autoSnapAnimator.cancel()
                animatedProgress = 0
            }
            field = value
        }

    fun setAutoSnappingProgressStrokeColor(@ColorInt color: Int) {
        autoSnapPaint.color = color
        postInvalidate()
    }

    fun setAutoSnappingProgressStrokeWidth(@Px width: Int) {
        autoSnapPaint.strokeWidth = width.toFloat()
        postInvalidate()
    }

    private val autoSnapMaxProgress = 100

    /**
     * Drives progress from 0 to 100 with ease in and out; its duration is set for each run in
     * onDelayChanged.
     */
    private var autoSnapAnimator = ValueAnimator.ofInt(autoSnapMaxProgress).apply {
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener {
            if (visibility == VISIBLE && autoSnapProgressEnabled) {
                val animatedValue = animatedValue as Int
                animatedProgress = animatedValue
                updatePolygonPath(basePoints, animatedProgress)
            }
        }
    }

    override fun onReset() {
        // Posted so that the animator and progress change on the view's UI thread.
        post {
            autoSnapAnimator.cancel()
            animatedProgress = 0
            invalidate()
        }
    }

    override fun onDelayChanged(delayMs: Long) {
        post {
            // Starts only when idle, so repeated delay updates during a run don't restart it.
            // Example: delayMs 1500 fills the outline over 1.5 s.
            if (!autoSnapAnimator.isRunning && autoSnapProgressEnabled) {
                autoSnapAnimator.duration = delayMs
                autoSnapAnimator.start()
            }
        }
    }

    private fun updatePolygonPath(points: FloatArray, autoSnapProgress: Int) {
        polygonPath.rewind()
        // Expects an even-sized x,y array; with eight values it moves to the first corner, draws
        // lines to the other three, then closes the path.
        polygonPath.moveTo(points[0], points[1])
        for (i in 2..<points.size step 2) {
            polygonPath.lineTo(points[i], points[i + 1])
        }
        polygonPath.close()

        val pathMeasure = PathMeasure(polygonPath, false)
        val totalLength = pathMeasure.length

        dashPath.rewind()

        // Example: progress 25 gives 0.25; with a 1000px perimeter the dash is 250px on and 1000px
        // off, so only the first quarter of the outline, starting at the first corner, is drawn.
        val percentage = autoSnapProgress.toFloat() / autoSnapMaxProgress.toFloat()

        // At progress 0, dashPath stays empty and nothing extra is drawn.
        if (autoSnapProgress > 0) {
            dashPath.addPath(polygonPath)

            // ComposePathEffect applies the corner rounding first, then dashes the rounded
            // outline.
            autoSnapPaint.pathEffect = ComposePathEffect(
                DashPathEffect(
                    floatArrayOf(
                        totalLength * percentage,
                        totalLength
                    ), 0F
                ), cornerEffect
            )

            dashPath.rLineTo(0f, 0f)
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PolygonView)
        try {
            // Transparent is the default fill, which means no fill is drawn and the stroke shadow
            // may apply.
            val fillColor = ta.getColor(R.styleable.PolygonView_polygonFillColor, Color.TRANSPARENT)
            fillShadowEnabled = fillColor != Color.TRANSPARENT
            fillPaint.color = fillColor
            val strokeColor = ta.getColor(R.styleable.PolygonView_polygonStrokeColor, Color.WHITE)
            strokePaint.color = strokeColor
            // OK-state colours fall back to the normal colours read just above.
            val fillColorOK = ta.getColor(R.styleable.PolygonView_polygonFillColorOK, fillColor)
            okFillShadowEnabled = fillColorOK != Color.TRANSPARENT
            fillPaintOK.color = fillColorOK
            strokePaintOK.color = ta.getColor(R.styleable.PolygonView_polygonStrokeColorOK, strokeColor)

            val radius = ta.getDimension(
                R.styleable.PolygonView_polygonRoundedCornersRadius,
                resources.getDimension(R.dimen.polygon_stroke_radius)
            )

            // One corner effect is shared by all five paints; updatePolygonPath later replaces
            // autoSnapPaint's effect while progress is above 0.
            CornerPathEffect(radius)
                .also { cornerEffect = it }
                .run {
                    strokePaintOK.setPathEffect(this)
                    fillPaintOK.setPathEffect(this)
                    fillPaint.setPathEffect(this)
                    strokePaint.setPathEffect(this)
                    autoSnapPaint.setPathEffect(this)
                }

            val strokeWidth = ta.getDimension(
                R.styleable.PolygonView_polygonStrokeWidth,
                resources.getDimension(R.dimen.polygon_stroke_width)
            )

            val autoSnapStrokeWidth = ta.getDimension(
                R.styleable.PolygonView_polygonAutoSnapStrokeWidth,
                resources.getDimension(R.dimen.polygon_autosnap_stroke_width)
            )

            // Defaults to the colour set in initialize.
            val autoSnapStrokeColor = ta.getColor(
                R.styleable.PolygonView_polygonAutoSnapingProgressStrokeColor,
                autoSnapPaint.color
            )
            autoSnapPaint.strokeWidth = autoSnapStrokeWidth
            autoSnapPaint.color = autoSnapStrokeColor

            strokePaint.strokeWidth = strokeWidth
            strokePaintOK.strokeWidth = strokeWidth

            drawShadows = ta.getBoolean(R.styleable.PolygonView_drawShadow, false)
            // Applied after the colours, so the transparency checks see the final fill colours.
            applyShadows(drawShadows)
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading fails.
            ta.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Passes the new view size to autoSnapTracker before later point mapping.
        autoSnapTracker.setBounds(0, 0, w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawn in order: fill, then outline, then the progress dash on top.
        if (hasPolygon) {
            if (currentFillVisible) {
                canvas.drawPath(polygonPath, currentFillPaint)
            }
            canvas.drawPath(polygonPath, currentStrokePaint)
            canvas.drawPath(dashPath, autoSnapPaint)
        }
    }

    /**
     * Also replaces cornerEffect, so the next progress dash uses the new radius.
     */
    fun setCornerRadius(@Px radius: Int) {
        CornerPathEffect(radius.toFloat()).apply {
            strokePaintOK.setPathEffect(this)
            fillPaintOK.setPathEffect(this)
            fillPaint.setPathEffect(this)
            strokePaint.setPathEffect(this)
            cornerEffect = this
            autoSnapPaint.setPathEffect(this)
        }
        postInvalidate()
    }

    fun setDrawShadows(drawShadows: Boolean) {
        this.drawShadows = drawShadows
        applyShadows(drawShadows)
        postInvalidate()
    }

    fun setFillColor(@ColorInt color: Int) {
        // Shadows are re-evaluated now, but fill visibility in onDraw follows only after the next
        // setDetectionResult.
        fillShadowEnabled = color != Color.TRANSPARENT
        fillPaint.color = color
        applyShadows(drawShadows)
        postInvalidate()
    }

    fun setFillColorOK(@ColorInt color: Int) {
        okFillShadowEnabled = color != Color.TRANSPARENT
        fillPaintOK.color = color
        applyShadows(drawShadows)
        postInvalidate()
    }

    fun setStrokeColor(@ColorInt color: Int) {
        strokePaint.color = color
        postInvalidate()
    }

    fun setStrokeColorOK(@ColorInt color: Int) {
        strokePaintOK.color = color
        postInvalidate()
    }

    /**
     * Applies to both outline paints; the progress stroke has its own setter.
     */
    fun setStrokeWidth(@Px width: Int) {
        strokePaint.strokeWidth = width.toFloat()
        strokePaintOK.strokeWidth = width.toFloat()
        postInvalidate()
    }

    /**
     * Exposes one basePoints slot to a SpringAnimation, with names coordinate0 through
     * coordinate7.
     */
    class CoordinateProperty(val coordinate: Int) :
        FloatPropertyCompat<PolygonView>("coordinate$coordinate") {
        override fun getValue(view: PolygonView): Float {
            return view.basePoints[coordinate]
        }

        override fun setValue(view: PolygonView, value: Float) {
            view.basePoints[coordinate] = value
        }
    }

    companion object {
        private fun onFrameDetected(polygonView: PolygonView, result: CameraResult<*, *>): Boolean {
            // Only successful results are handled; their value is cast to DetectedFrame and
            // applied on the UI thread. The method returns false in every case.
            if (result is CameraResult.CameraResultSuccess<*>) {
                val frame = result.value as ContourDetectorFrameHandler.DetectedFrame
                polygonView.post { updateDetectedPolygon(polygonView, frame) }
            }
            return false
        }

        private fun updateDetectedPolygon(
            polygonView: PolygonView,
            frame: ContourDetectorFrameHandler.DetectedFrame
        ) {
            polygonView.setDetectionResult(frame.status, frame.orientation, frame.polygon)
        }
    }

    /**
     * Handler bound to this view that forwards each detection result to onFrameDetected.
     */
    @JvmField
    internal var frameListener: ContourDetectorFrameHandler.DetectionHandler =
        ContourDetectorFrameHandler.DetectionHandler { result ->
            onFrameDetected(this@PolygonView, result)
        }

}
