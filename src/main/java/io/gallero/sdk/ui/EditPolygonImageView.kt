/*
 * Shows an image with an editable four-corner polygon drawn over it, letting the user drag corners
 * or whole edges and reporting the result in unit-square coordinates. Corners live in
 * polygonPoints in pixels relative to the displayed image's top-left, which sits offsetX/offsetY
 * inside the view; LineScaler converts between these pixels and the normalized polygon using the
 * image size that updateScale computes. The four edge Quads hold references to the same PointF
 * objects as polygonPoints, so moving an edge end moves a corner directly. Touch events change
 * those points, updateGeometry reorders them by angle, and dispatchDraw paints edges and handles.
 * setPolygon and setLines queue their work with post.
 */
package io.gallero.sdk.ui

import android.animation.Animator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import annotations.PublicApi
import geometry.quad.QuadTransform
import imaging.BitmapUtils
import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.core.contourdetector.Line2D
import io.gallero.sdk.util.DefaultPolygonProvider
import io.gallero.sdk.util.LineScaler
import io.gallero.sdk.utils.ViewUtils
import res.R
import java.util.PriorityQueue
import kotlin.math.abs
import kotlin.math.atan2

/**
 * A custom ImageView implementation allowing the user to drag a polygon on top of the view.
 */
class EditPolygonImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * Called when a rotation animation started by rotateTo finishes, after the magnifier has been
     * given the new rotation.
     */
    interface AnimationEndListener {
        fun onAnimationEnd2()
    }

    /**
     * Receives the new fullPolygonSelected value, and only when that value changes.
     */
    interface DragListener {
        fun onDrag(fullPolygonSelected: Boolean)
    }

    /**
     * Told true when a touch grabs a corner or edge handle, and false on every up or cancel event,
     * even when nothing was grabbed.
     */
    interface DragStateListener {
        fun onDragStateChanged(dragging: Boolean)
    }

    /**
     * The polygon in unit-square coordinates ([0,1]x[0,1]).
     */
    private var normalizedPolygon: List<PointF> = emptyList()

    /**
     * This method can be used to access the current polygon on the view, which is coordinates
     * normalized to unit-square ([0,1]x[0,1]), regardless of the view's dimensions and aspect-ratio.
     */
    val polygon: List<PointF>
        get() {
            // polygonPoints always holds four points after init, so in practice this only checks
            // that a polygon has been set. It converts the current on-screen corners back to
            // unit-square values, so callers see drags made since setPolygon.
            if (polygonPoints.isNotEmpty() && normalizedPolygon.isNotEmpty()) {
                polygonHelper.unscalePoints(polygonPoints, normalizedPolygon)
            }
            return normalizedPolygon
        }

    /**
     * Listeners are plain references; onDetachedFromWindow clears the animation and drag listeners
     * but leaves the drag-state listener in place.
     */
    private var animationEndListener: AnimationEndListener? = null

    private var dragListener: DragListener? = null

    private var dragStateListener: DragStateListener? = null

    /**
     * Horizontal margin between the view edge and the fitted image. Points are stored relative to
     * the image, so touch input subtracts this value and drawing translates the canvas by it.
     */
    private var offsetX = 0f

    private var offsetY = 0f

    private var edgeHandleBitmap: Bitmap? = null

    private var pointHandleBitmap: Bitmap? = null

    /**
     * Corner currently being dragged. While a gesture is active, at most one of this and
     * selectedEdge is non-null, because ACTION_DOWN returns on the first hit.
     */
    private var draggedPoint: PointF? = null

    /**
     * Edge currently being dragged. Its p0 and p1 are the shared corner objects, so moving it
     * changes the polygon.
     */
    private var selectedEdge: QuadTransform.Quad? = null

    /**
     * Average of the four corners, recomputed before each sort because compareByAngle reads it.
     */
    private var centerX = 0f

    private var centerY = 0f

    private var magnifier: MagnifierView? = null

    /**
     * Snapping targets in image pixels. Index i here matches index i in horizontalLineEdges, which
     * is what the distance test runs against.
     */
    private val horizontalLines: MutableList<Line2D> = mutableListOf()

    private val verticalLines: MutableList<Line2D> = mutableListOf()

    /**
     * Line objects used only to measure the distance from the dragged edge's midpoint. They are
     * built from the unscaled copies in updateLines.
     */
    private val horizontalLineEdges: MutableList<QuadTransform.Line> = mutableListOf()

    private val verticalLineEdges: MutableList<QuadTransform.Line> = mutableListOf()

    /**
     * During an edge drag this tracks where the edge midpoint should be. It starts at the handle
     * and accumulates each move's touch delta.
     */
    private val touchOffset = PointF()

    /**
     * Edge endpoints saved before each move step, so restoreSelectedEdge can undo a step whose
     * corner intersection fails.
     */
    private val edgeStartBackup = PointF()

    private val edgeEndBackup = PointF()

    /**
     * Orders the corners by their angle around (centerX, centerY). It is filled and fully drained
     * within each sortPoints call.
     */
    private val pointQueue = PriorityQueue<PointF>(POINT_COUNT) { lhs: PointF, rhs: PointF ->
        compareByAngle(this, lhs, rhs)
    }

    private val matrixValues = FloatArray(9)

    private val touchRect = RectF()

    /**
     * -1 never equals a real intrinsic size, so the first checkDrawableSize call always runs
     * updateScale.
     */
    private var drawableWidth = -1

    private var drawableHeight = -1

    /**
     * Scale used when the view is turned 90 or 270 degrees. After updateScale it holds a ratio to
     * the upright scale, and scale is then reset to 1.
     */
    private var rotatedScale = 1f

    private var scale = 1f

    private var cornerDrawable: Drawable? = null

    private var edgeDrawable: Drawable? = null

    /**
     * The magnetic line snapping threshold in view pixels
     */
    private var magneticLineThreshold: Float = 0f

    /**
     * The size of the edge in view pixels
     */
    private var edgeWidth: Float = 0f

    /**
     * The size of the handles in view pixels
     */
    private var handleSize: Int = 0

    /**
     * The color-defining paint for edges
     */
    private val edgePaint: Paint

    /**
     * The color-defining paint for the highlighted edges
     */
    private val edgeOnLinePaint: Paint

    /**
     * The color-defining paint for handles
     */
    private val handlePaint: Paint

    /**
     * Holds the displayed image size in pixels and converts points and lines between unit-square
     * and pixel coordinates.
     */
    private val polygonHelper = LineScaler()

    /**
     * Exactly four PointF objects, created once in init. They are reordered but never replaced, so
     * the edges keep pointing at valid corners.
     */
    private val polygonPoints: MutableList<PointF> = mutableListOf()

    /**
     * Edge i runs from corner i to corner i+1 and also refers to the neighbouring corners i-1 and
     * i+2, which define the sides its ends slide along.
     */
    private val edges: MutableList<QuadTransform.Quad> = mutableListOf()

    /**
     * Set/unset to (de)activate interactive polygon editing on this view.
     */
    var pointsDraggable = true

    /**
     * Whether or not the polygon bounds full picture bounds.
     */
    var fullPolygonSelected = false

    init {
        // Throws IllegalStateException unless the SDK has been initialised. Layout-editor previews
        // are exempt.
        check(isInEditMode || GalleroSDKInitializer.isInitialized) {
            "Gallero SDK is not initialized. Please use GalleroSDKInitializer.class for the first SDK initialization."
        }

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.EditPolygonImageView, 0, 0)
        // Defaults for when the styled attributes cannot be read. The on-line color falls back to
        // edgeColor, so by default a snapped edge looks like any other edge.
        var edgeColor = 0
        var anchorPointColor: Int? = null
        var edgeColorOnLine = 0
        try {
            edgeColor = typedArray.getColor(R.styleable.EditPolygonImageView_edgeColor, 0)
            // The handle tint is applied only when the attribute is present, so untinted handle
            // bitmaps keep their own colors.
            if (typedArray.hasValue(R.styleable.EditPolygonImageView_anchorPointColor)) {
                anchorPointColor = typedArray.getColor(R.styleable.EditPolygonImageView_anchorPointColor, 0)
            }
            edgeColorOnLine = typedArray.getColor(R.styleable.EditPolygonImageView_edgeColorOnLine, edgeColor)
            cornerDrawable = resources.getDrawable(
                typedArray.getResourceId(
                    R.styleable.EditPolygonImageView_cornerImageSrc,
                    R.drawable.ui_crop_handle_corner
                )
            )
            edgeDrawable = resources.getDrawable(
                typedArray.getResourceId(
                    R.styleable.EditPolygonImageView_edgeImageSrc,
                    R.drawable.ui_crop_handle_horizontal
                )
            )
            magneticLineThreshold = typedArray.getDimension(
                R.styleable.EditPolygonImageView_magneticLineTreshold,
                resources.getDimension(R.dimen.magnetic_line_treshold)
            )
            edgeWidth = typedArray.getDimension(
                R.styleable.EditPolygonImageView_editPolygonStrokeWidth,
                resources.getDimension(R.dimen.polygon_stroke_width)
            )
            handleSize = typedArray.getDimensionPixelSize(
                R.styleable.EditPolygonImageView_editPolygonHandleSize,
                resources.getDimensionPixelSize(R.dimen.edit_polygon_handle_size)
            )
        } finally {
            // Recycled in finally so the TypedArray is returned even if reading a resource throws.
            typedArray.recycle()
        }

        edgePaint = Paint()
        edgePaint.color = edgeColor
        edgePaint.style = Paint.Style.STROKE
        edgePaint.strokeWidth = edgeWidth
        edgePaint.isAntiAlias = true
        edgePaint.strokeCap = Paint.Cap.SQUARE

        edgeOnLinePaint = Paint()
        edgeOnLinePaint.color = edgeColorOnLine
        edgeOnLinePaint.style = Paint.Style.STROKE
        edgeOnLinePaint.strokeWidth = edgeWidth
        edgeOnLinePaint.isAntiAlias = true
        edgeOnLinePaint.strokeCap = Paint.Cap.SQUARE

        handlePaint = Paint()
        handlePaint.isAntiAlias = true
        handlePaint.isFilterBitmap = true
        anchorPointColor?.let {
            // MULTIPLY darkens the handle bitmap by the given color, so white areas take on that
            // color while transparency is kept.
            handlePaint.colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.MULTIPLY)
        }

        // Corner objects are allocated once here. Every later update writes into them in place.
        for (i in 0 until POINT_COUNT) {
            polygonPoints.add(PointF())
        }

        // Each edge starts at its corner and knows the neighbouring corners on both sides
        for (i in 0 until polygonPoints.size) {
            // For i = 0 the edge gets p0 = corner 0, p1 = corner 1, p2 = corner 3 and p3 = corner
            // 2. Here (i + 3) % 4 is the same corner that updateEdges writes as (i + 4 - 1) % 4.
            val edge = QuadTransform.Quad()
            edge.p0 = polygonPoints[i]
            edge.p1 = polygonPoints[(i + 1) % POINT_COUNT]
            edge.p2 = polygonPoints[(i + 3) % POINT_COUNT]
            edge.p3 = polygonPoints[(i + 2) % POINT_COUNT]
            edges.add(edge)
        }
    }

    private fun updateGestureExclusionRects() {
        // System gesture exclusion exists only from Android Q. On older versions the handles can
        // still conflict with edge-swipe gestures.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Excludes a handle-sized square around each corner, plus the midpoint handles of
            // edges that are not horizontal, since those are the ones that can lie near the view's
            // left and right system-gesture areas.
            systemGestureExclusionRects = polygonPoints.map { toHandleRect(it) }
                .plus(
                    edges
                        .filterNot { it.isHorizontal }
                        .map { it.midpoint() }
                        .map { toHandleRect(it) }
                )
        }
    }

    /**
     * Converts a point from image-relative coordinates back to view coordinates by adding the
     * offsets. The result is a square handleSize wide, centred on the point.
     */
    private fun toHandleRect(point: PointF): Rect {
        val offset = handleSize / 2

        // Keep the rect within the view bounds
        val left = (point.x - offset + offsetX).toInt().coerceIn(0, width)
        // Each side is clamped separately, so a handle near the border yields a smaller rect, or
        // an empty one if the point lies outside the view.
        val top = (point.y - offset + offsetY).toInt().coerceIn(0, height)
        val right = (point.x + offset + offsetX).toInt().coerceIn(0, width)
        val bottom = (point.y + offset + offsetY).toInt().coerceIn(0, height)
        return Rect(
            left,
            top,
            right,
            bottom,
        )
    }

    private fun computeCenter() {
        var averageX = 0f
        var averageY = 0f

        for (i in 0 until POINT_COUNT) {
            val p = polygonPoints[i]
            averageX += p.x
            averageY += p.y
        }

        centerX = averageX / POINT_COUNT.toFloat()
        centerY = averageY / POINT_COUNT.toFloat()
    }

    /**
     * The polygon counts as full when every default point has some current corner within EPSILON
     * (0.01) on both axes. For example, a corner at (0.005, 0.995) matches a default point at (0,
     * 1).
     */
    private fun updateFullPolygonSelected() {
        val defaultPoints = DefaultPolygonProvider.defaultPoints()
        var initialValue = true
        loop@ for (defaultPoint in defaultPoints) {
            // Reading polygon refreshes normalizedPolygon from the current pixel corners before
            // the comparison.
            for (curPoint in this.polygon) {
                if ((abs(defaultPoint.x - curPoint.x) < EPSILON) && (abs(defaultPoint.y - curPoint.y) < EPSILON)) {
                    continue@loop
                }
            }
            initialValue = false
            break
        }

        // The listener fires only on a transition, not on every move event.
        if (fullPolygonSelected != initialValue) {
            dragListener?.onDrag(initialValue)
        }
        fullPolygonSelected = initialValue
    }

    private fun checkDrawableSize() {
        val inDrawable = drawable ?: return

        // Runs on every draw, so a drawable that changes size without a new measure pass still
        // gets the correct scale and offsets.
        if ((inDrawable.intrinsicWidth != drawableWidth) || (inDrawable.intrinsicHeight != drawableHeight)) {
            drawableWidth = inDrawable.intrinsicWidth
            drawableHeight = inDrawable.intrinsicHeight

            updateScale()
        }
    }

    private fun drawHandle(canvas: Canvas, point: PointF, handle: Bitmap?, degrees: Float) {
        if (handle != null) {
            canvas.save()
            if (degrees != 0f) {
                canvas.rotate(degrees, point.x, point.y)
            }

            // The view itself is scaled by scaleX/scaleY when rotated. Dividing by the same factor
            // keeps the handle bitmaps at their drawn size. For example, a factor of 0.8 is
            // countered by 1.25.
            val handleScale = 1 / getRotationScale(rotation, 0f)
            canvas.scale(handleScale, handleScale, point.x, point.y)
            // shr 1 halves the bitmap size, so the bitmap is centred on the point.
            canvas.drawBitmap(
                handle,
                point.x - (handle.width shr 1),
                point.y - (handle.height shr 1),
                handlePaint
            )
            canvas.restore()
        }
    }

    private fun sortPoints(): Boolean {
        // Adds all four corners and removes all four, so the queue is empty again afterwards. The
        // comparator depends on centerX and centerY being current.
        pointQueue.addAll(polygonPoints)
        var changed = false
        for (i in 0 until POINT_COUNT) {
            val point = pointQueue.remove()
            // PointF equality compares coordinates. Whenever a slot now holds a corner at a
            // different position, the edges must be rebuilt.
            if (point != polygonPoints[i]) {
                changed = true
            }
            polygonPoints[i] = point
        }
        return changed
    }

    /**
     * Edges store object references, so after sortPoints reorders the list, each edge must be
     * repointed to the corners now at its indices.
     */
    private fun updateEdges() {
        for (i in 0 until POINT_COUNT) {
            val edge = edges[i]
            edge.p0 = polygonPoints[i]
            edge.p1 = polygonPoints[(i + 1) % POINT_COUNT]
            edge.p2 = polygonPoints[(i + POINT_COUNT - 1) % POINT_COUNT]
            edge.p3 = polygonPoints[(i + 2) % POINT_COUNT]
        }
    }

    /**
     * The center must be computed before sorting, because compareByAngle measures angles around
     * it.
     */
    private fun updateGeometry() {
        computeCenter()
        if (sortPoints()) {
            updateEdges()
        }
    }

    private fun getRotationScale(currentRotation: Float, rotateBy: Float): Float {
        // Multiples of 180 degrees give an even quotient and use scale; others use rotatedScale.
        // For example, 90 gives 1 (rotated), 180 gives 2 (upright), and 45 gives 0.5 (rotated).
        val normalizedRotation = abs((currentRotation + rotateBy) % FULL_ANGLE_DEGREES) / 90f
        return if (normalizedRotation % 2f == 0f) {
            scale
        } else {
            rotatedScale
        }
    }

    /**
     * Limits the point to the displayed image area. The view size minus both margins is the image
     * size in pixels, because offsets are applied on both sides.
     */
    private fun clampPoint(point: PointF) {
        point.set(
            point.x.coerceIn(0f, width.toFloat() - (offsetX * 2f)),
            point.y.coerceIn(0f, height - (offsetY * 2f))
        )
    }

    /**
     * Fits the drawable into the view for both upright and quarter-turn orientations, centres it
     * with offsets, and gives LineScaler the resulting pixel size so normalized points map onto
     * the image.
     */
    private fun updateScale() {
        if (drawable != null) {
            offsetX = 0f
            offsetY = 0f

            imageMatrix.getValues(matrixValues)

            val inDrawable = drawable
            val width = inDrawable.intrinsicWidth
            val height = inDrawable.intrinsicHeight

            val w = width.toFloat()
            val h = height.toFloat()
            val drawableFrame = RectF(0f, 0f, w * scaleX, h * scaleY)
            // The current scaleX/scaleY are folded in because the view may already be scaled for a
            // rotation.
            scale = ViewUtils.computeFitScale(this, 0f, drawableFrame) * scaleX
            rotatedScale = ViewUtils.computeFitScale(this, 90f, drawableFrame) * scaleY

            // If scale came out as 0.5 for a 2000x1000 image in a 1000x800 view, the width exactly
            // fills the view so offsetX stays 0. The height of 500 leaves (800 - 500) shr 1 = 150
            // for offsetY.
            if ((scale * w) < getWidth()) {
                offsetX = ((getWidth() - (w * scale).toInt()) shr 1).toFloat()
            }

            if ((scale * h) < getHeight()) {
                offsetY = ((getHeight() - (h * scale).toInt()) shr 1).toFloat()
            }

            // Uses the ceiling of the scaled size in pixels as the size the unit square maps onto.
            polygonHelper.setScale(
                Math.ceil((width.toDouble() * scale.toDouble())).toInt(),
                Math.ceil((height.toDouble() * scale.toDouble())).toInt()
            )

            // Only the ratio between the rotated and upright fit is kept. getRotationScale and
            // drawHandle rely on this, and scale becomes 1.
            rotatedScale /= scale
            scale = 1f

            // Only exact quarter turns such as 90 or 270 apply the rotated scale here. Any other
            // angle leaves scaleX and scaleY as they are.
            if (((getRotation() / 90f) % 2f) == 1f) {
                scaleX = rotatedScale
                scaleY = rotatedScale
            }

            // Re-projects the stored normalized polygon into the new pixel size, so the corners
            // stay on the same image features after a resize.
            if (normalizedPolygon.isNotEmpty()) {
                polygonHelper.scalePoints(normalizedPolygon, polygonPoints)
            }
        }
    }

    /**
     * Puts the edge ends back to where they were before the current move step and rebuilds line0
     * to match.
     */
    private fun restoreSelectedEdge() {
        selectedEdge?.let { edge ->
            edge.p0.set(edgeStartBackup)
            edge.p1.set(edgeEndBackup)

            edge.line0.setFromPoints(edge.p0, edge.p1)
        }
    }

    /**
     * Wraps the target into one turn and picks the view scale for the new orientation, so the
     * image still fits after a quarter turn.
     */
    private fun rotateTo(targetDegree: Float, animate: Boolean) {
        val finalDegree = targetDegree % FULL_ANGLE
        val scale = getRotationScale(rotation, finalDegree - rotation)

        if (animate) {
            // Keeps the animation turning the same way. For example, going from 270 to a target of
            // 360 gives 0; since 0 < 270, rotation is first set to -90 and the view animates from
            // -90 to 0.
            if (finalDegree < rotation) {
                rotation = rotation - FULL_ANGLE
            }

            animate()
                .rotation(finalDegree)
                .scaleX(scale)
                .scaleY(scale)
                .setListener(object : ViewUtils.EndOnceAnimatorListener() {
                    // The magnifier is updated only after the animation ends, using the final
                    // rotation.
                    override fun onAnimationEnd(animation: Animator) {
                        magnifier?.setImageRotation(rotation)
                        animationEndListener?.onAnimationEnd2()
                        invalidate()
                    }
                })
                .start()
        } else {
            magnifier?.setImageRotation(finalDegree)
            scaleX = scale
            scaleY = scale
            invalidate()
            // The parent's setter is called directly, because this class's setRotation override
            // calls rotateTo and would loop.
            super.setRotation(finalDegree)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // Corners are drawn in image-relative pixels, hence the translation by the offsets.
        // Nothing is drawn until a polygon has been set.
        checkDrawableSize()

        if (normalizedPolygon.isNotEmpty()) {
            canvas.save()
            canvas.translate(offsetX, offsetY)

            for (edge in edges) {
                // flipped is set while an edge is snapped to a magnetic line, which switches it to
                // the on-line color.
                val paint = if (edge.flipped) {
                    edgeOnLinePaint
                } else {
                    edgePaint
                }

                canvas.drawLine(edge.p0.x, edge.p0.y, edge.p1.x, edge.p1.y, paint)
            }

            // While a corner is dragged only its handle is drawn. The magnifier receives the
            // corner as a fraction of the image size; for example, x = 250 on a 1000-pixel-wide
            // image gives 0.25.
            draggedPoint?.let { point ->
                drawHandle(canvas, point, pointHandleBitmap, 0f)

                canvas.save()
                canvas.translate(-offsetX, -offsetY)

                magnifier?.apply {
                    val zoomPointX = point.x / (this@EditPolygonImageView.width - (offsetX * 2f))
                    val zoomPointY = point.y / (this@EditPolygonImageView.height - (offsetY * 2f))
                    setZoomPoint(PointF(zoomPointX, zoomPointY))
                }
                canvas.restore()
            } ?: run {
                // While an edge is dragged only its midpoint handle is drawn, rotated to the
                // edge's angle. With no active drag, every edge and corner handle is drawn.
                selectedEdge?.let { edge ->
                    val handle = edge.midpoint()
                    drawHandle(canvas, handle, edgeHandleBitmap, edge.angle())
                } ?: run {
                    for (edge in edges) {
                        val handle = edge.midpoint()
                        drawHandle(canvas, handle, edgeHandleBitmap, edge.angle())
                    }
                    for (point in polygonPoints) {
                        drawHandle(canvas, point, pointHandleBitmap, 0f)
                    }
                }
            }

            canvas.restore()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Drawables are turned into bitmaps on attach, and the bitmaps are recycled on detach.
        cornerDrawable?.let {
            pointHandleBitmap = BitmapUtils.drawableToBitmap(it)
        }

        edgeDrawable?.let {
            edgeHandleBitmap = BitmapUtils.drawableToBitmap(it)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        pointHandleBitmap?.recycle()
        edgeHandleBitmap?.recycle()
        animationEndListener = null
        dragListener = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Every measure pass recomputes scale and offsets, because the fit depends on the view
        // size.
        updateScale()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true while editing is disabled still consumes touches, so they do not fall
        // through to views underneath.
        if (!pointsDraggable) {
            return true
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Hit testing uses a handleSize square centred on the touch in image-relative
                // pixels. A handle counts as hit when its centre falls inside that square.
                val halfSize = (handleSize shr 1)
                val touchX = event.x - offsetX
                val touchY = event.y - offsetY
                touchRect.set(
                    touchX - halfSize,
                    touchY - halfSize,
                    touchX + halfSize,
                    touchY + halfSize
                )

                // Corners are tested before edge midpoints, so where handles overlap the corner
                // wins.
                for (p in polygonPoints) {
                    if (touchRect.contains(p.x, p.y)) {
                        draggedPoint = p
                        invalidate()
                        dragStateListener?.onDragStateChanged(true)
                        return true
                    }
                }

                for (edge in edges) {
                    val handle = edge.midpoint()

                    if (touchRect.contains(handle.x, handle.y)) {
                        selectedEdge = edge
                        edge.lastTouchX = event.x
                        edge.lastTouchY = event.y

                        // line1 is the side through p0 and its other neighbour p2, and line2 is
                        // the side through p1 and p3. The ends of the dragged edge later slide
                        // along these two lines.
                        edge.line1.setFromPoints(edge.p0, edge.p2)
                        edge.line2.setFromPoints(edge.p1, edge.p3)

                        // lastTouchX/Y are stored in raw view coordinates. Only differences
                        // between events are used later, so the offsets cancel out.
                        touchOffset.set(handle)

                        invalidate()
                        dragStateListener?.onDragStateChanged(true)
                        return true
                    }
                }

                // Returning false when nothing was hit means the rest of this gesture is not
                // delivered to the view.
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                val draggedPoint = draggedPoint
                val selectedEdge = selectedEdge

                if (draggedPoint != null) {
                    // The raw touch is converted to image-relative pixels and clamped. Reordering
                    // afterwards keeps the corner order consistent even if the user drags a corner
                    // past its neighbours.
                    draggedPoint.set(event.x - offsetX, event.y - offsetY)
                    clampPoint(draggedPoint)
                    updateGeometry()
                    invalidate()
                } else if (selectedEdge != null) {
                    // Adds the finger movement since the last event to the target midpoint.
                    touchOffset.offset(
                        event.x - selectedEdge.lastTouchX,
                        event.y - selectedEdge.lastTouchY
                    )

                    edgeStartBackup.set(selectedEdge.p0)
                    edgeEndBackup.set(selectedEdge.p1)

                    var minDistance = Double.MAX_VALUE
                    var bestAffinityMatch: Line2D? = null

                    // A horizontal edge is only matched against horizontal magnetic lines, and any
                    // other edge against vertical ones. The closest line by distance is kept.
                    if (selectedEdge.isHorizontal) {
                        for (i in horizontalLineEdges.indices) {
                            val lineEdge = horizontalLineEdges[i]
                            val distance = lineEdge.distanceTo(touchOffset)
                            if (distance < minDistance) {
                                minDistance = distance
                                bestAffinityMatch = horizontalLines[i]
                            }
                        }
                    } else {
                        for (i in verticalLineEdges.indices) {
                            val lineEdge = verticalLineEdges[i]
                            val distance = lineEdge.distanceTo(touchOffset)
                            if (distance < minDistance) {
                                minDistance = distance
                                bestAffinityMatch = verticalLines[i]
                            }
                        }
                    }

                    // Snapping replaces both ends with the line's endpoints. A line farther away
                    // than magneticLineThreshold pixels is ignored, and the edge follows the
                    // finger instead.
                    if (bestAffinityMatch != null && minDistance < magneticLineThreshold) {
                        selectedEdge.p0.set(bestAffinityMatch.start)
                        selectedEdge.p1.set(bestAffinityMatch.end)
                        selectedEdge.flipped = true
                    } else {
                        selectedEdge.flipped = false

                        // Move the edge along with the touch
                        val midpoint = selectedEdge.midpoint()
                        // Shifts both ends by the gap between the target midpoint and the current
                        // midpoint, so the edge keeps its direction and length.
                        val dx = touchOffset.x - midpoint.x
                        val dy = touchOffset.y - midpoint.y
                        selectedEdge.p0.offset(dx, dy)
                        selectedEdge.p1.offset(dx, dy)
                    }

                    selectedEdge.line0.setFromPoints(selectedEdge.p0, selectedEdge.p1)

                    // Adjust corners
                    val coordA = selectedEdge.line0.intersection(selectedEdge.line1)

                    // A NaN coordinate means no usable intersection, for example when the lines
                    // are parallel. The step is undone and the event is reported as not handled.
                    if (coordA.x.isNaN() || coordA.y.isNaN()) {
                        restoreSelectedEdge()
                        return false
                    }

                    selectedEdge.p0.set(coordA)

                    val coordB = selectedEdge.line0.intersection(selectedEdge.line2)

                    if (coordB.x.isNaN() || coordB.y.isNaN()) {
                        restoreSelectedEdge()
                        return false
                    }

                    selectedEdge.p1.set(coordB)

                    clampPoint(selectedEdge.p0)
                    clampPoint(selectedEdge.p1)

                    selectedEdge.lastTouchX = event.x
                    selectedEdge.lastTouchY = event.y
                    invalidate()
                }

                // Runs for every move event, including when no handle is held.
                updateFullPolygonSelected()
                return true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Clears both drag targets, so dispatchDraw goes back to drawing all handles.
                // Exclusion rects are refreshed only now, once the corners have stopped moving.
                draggedPoint = null
                selectedEdge = null

                magnifier?.clearZoomPoint()

                dragStateListener?.onDragStateChanged(false)
                updateGestureExclusionRects()
                invalidate()
                return true
            }

        }

        return super.onTouchEvent(event)
    }

    /**
     * The color used on the line that links the corners defining the polygon.
     */
    fun setEdgeColor(color: Int) {
        edgePaint.color = color
    }

    /**
     * The color used on an edge which has snapped onto a magnetic line.
     */
    fun setEdgeColorOnLine(color: Int) {
        edgeOnLinePaint.color = color
    }

    /**
     * The width of the line linking the anchor points, defining the polygon.
     */
    fun setEdgeWidth(width: Float) {
        edgeWidth = width
        edgePaint.strokeWidth = width
        edgeOnLinePaint.strokeWidth = edgeWidth
    }

    /**
     * The color-filter used on the handles displaying the draggable surface-corners on the view.
     */
    fun setAnchorPointsColor(color: Int) {
        handlePaint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }

    /**
     * A [EditPolygonImageView.DragListener] implementation is notified whenever it changes
     * whether the polygon covers the whole image.
     */
    fun setEditPolygonDragListener(editPolygonDragListener: DragListener?) {
        dragListener = editPolygonDragListener
    }

    /**
     * A [EditPolygonImageView.DragStateListener] implementation lets you listen for drag state changes.
     */
    fun setEditPolygonDragStateListener(editPolygonDragStateListener: DragStateListener?) {
        dragStateListener = editPolygonDragStateListener
    }

    /**
     * An [EditPolygonImageView.AnimationEndListener] can be used to get a callback when the
     * rotation animation stops.
     */
    fun setEditPolygonAnimationEndListener(editPolygonAnimationEndListener: AnimationEndListener?) {
        animationEndListener = editPolygonAnimationEndListener
    }

    /**
     * Set possible magnetic lines to be used by the view. Lines coordinates should be specified
     * in [0,1]x[0,1]coordinate space.
     */
    fun setLines(horizontalLines: List<Line2D>, verticalLines: List<Line2D>) {
        // Deferred through post, so the lines are converted on the UI thread using LineScaler's
        // scale at the time the queued task runs.
        post {
            updateLines(horizontalLines, this, verticalLines)
        }
    }

    fun setMagnifier(magnifier: MagnifierView?) {
        this.magnifier = magnifier
        invalidate()
    }

    /**
     * Set the polygon corners on this view.
     * The expected input are 4 points in [0,1]x[0,1]coordinate space.
     */
    fun setPolygon(newPolygon: List<PointF>) {
        // Deferred through post, like setLines. The polygon is read when the task runs, not when
        // this is called.
        post {
            updatePolygon(newPolygon, this)
        }
    }

    override fun setRotation(rotation: Float) {
        this.rotateTo(rotation, animate = false)
    }

    /**
     * Rotate the view using animation.
     */
    fun setRotationAnimated(rotation: Float) {
        this.rotateTo(rotation, animate = true)
    }

    /**
     * Rotate the view 90 degrees clockwise using animation.
     */
    fun rotateClockwise() {
        // Goes through rotateTo, which wraps 360 to 0 and animates forward from -90.
        val newRotation = rotation + 90
        this.rotateTo(newRotation, animate = true)
    }

    /**
     * Rotate the view 90 degrees counterclockwise using animation.
     */
    fun rotateCounterClockwise() {
        val newRotation = rotation - 90
        this.rotateTo(newRotation, animate = true)
    }

    companion object {

        /**
         * The default polygon, which is just a simple rectangle covering the whole unit-square
         * ([0,1]x[0,1]).
         */
        @PublicApi
        @JvmStatic
        val defaultPolygon: List<PointF>
            get() = object : ArrayList<PointF>() {
                // A new list is built on each access, in the order top-left, top-right,
                // bottom-right, bottom-left. That matches the order sortPoints produces in screen
                // coordinates.
                init {
                    add(PointF(0f, 0f))
                    add(PointF(1f, 0f))
                    add(PointF(1f, 1f))
                    add(PointF(0f, 1f))
                }
            }

        private const val EPSILON = 0.01

        private const val FULL_ANGLE = 360

        private const val FULL_ANGLE_DEGREES = 360

        private const val POINT_COUNT = 4

        private fun updateLines(
            horizontalLines: List<Line2D>,
            view: EditPolygonImageView,
            verticalLines: List<Line2D>
        ) {
            // Copies each line's points so later changes by the caller do not affect the view. The
            // scaled copies become snap targets, and the unscaled copies back the distance lines.
            val horizontalLinesView: MutableList<Line2D> = ArrayList(horizontalLines.size)
            for ((start, end) in horizontalLines) {
                horizontalLinesView.add(Line2D(PointF(start.x, start.y), PointF(end.x, end.y)))
            }

            view.horizontalLines.clear()
            view.horizontalLines.addAll(view.polygonHelper.scaleLines(horizontalLinesView))
            view.horizontalLineEdges.clear()

            for ((start, end) in horizontalLinesView) {
                val horizontalLine = QuadTransform.Line()
                horizontalLine.setFromPoints(start, end)
                view.horizontalLineEdges.add(horizontalLine)
            }

            val verticalLinesView: MutableList<Line2D> = ArrayList(verticalLines.size)
            for ((start, end) in verticalLines) {
                verticalLinesView.add(Line2D(PointF(start.x, start.y), PointF(end.x, end.y)))
            }

            view.verticalLines.clear()
            view.verticalLines.addAll(view.polygonHelper.scaleLines(verticalLinesView))
            view.verticalLineEdges.clear()

            for ((start, end) in verticalLinesView) {
                val verticalLine = QuadTransform.Line()
                verticalLine.setFromPoints(start, end)
                view.verticalLineEdges.add(verticalLine)
            }
        }

        private fun updatePolygon(newPolygon: List<PointF>, view: EditPolygonImageView) {
            if (newPolygon.isNotEmpty()) {
                // The input points are copied into a new list for normalizedPolygon. An empty list
                // is ignored and leaves the current polygon as it is.
                val temp: MutableList<PointF> = ArrayList(newPolygon.size)
                for (p in newPolygon) {
                    temp.add(PointF(p.x, p.y))
                }

                view.normalizedPolygon = temp

                if (view.polygonPoints.isNotEmpty()) {
                    // Writes the pixel positions into the existing corner objects, so the edges
                    // that reference them see the new polygon without being rebuilt.
                    view.polygonHelper.scalePoints(newPolygon, view.polygonPoints)
                }

                view.updateFullPolygonSelected()
                view.updateGestureExclusionRects()
                view.invalidate()
            }
        }

        /**
         * With y pointing down, atan2 grows clockwise on screen. Around a centre at (0,0), the
         * corners (-1,-1), (1,-1), (1,1) and (-1,1) get -135, -45, 45 and 135 degrees, which sorts
         * them top-left, top-right, bottom-right, bottom-left.
         */
        private fun compareByAngle(view: EditPolygonImageView, lhs: PointF, rhs: PointF): Int {
            val a0 = atan2(lhs.y.toDouble() - view.centerY, lhs.x.toDouble() - view.centerX)
            val a1 = atan2(rhs.y.toDouble() - view.centerY, rhs.x.toDouble() - view.centerX)
            return a0.compareTo(a1)
        }
    }
}
