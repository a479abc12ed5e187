/*
 * Draws recognized word boxes as filled, rounded cyan rectangles over a preview, with each box's
 * opacity taken from its recognition confidence. Callers set frameWidth, frameHeight and
 * frameOrientation to describe the source frame, then pass boxes to updateWordBoxes, which
 * schedules a redraw. onDraw turns each box from frame pixels into 0..1 fractions via
 * normalizeRect, then scales those fractions to this view's own size.
 */
package io.gallero.sdk.generictext.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import sdkresources.R
import io.gallero.sdk.generictext.GenericTextWordBox
import io.gallero.sdk.ui.ContourOverlay

class WordboxPreviewView : View, ContourOverlay {

    private var wordBoxes: List<GenericTextWordBox> = emptyList()

    /**
     * These describe the frame whose pixel coordinates the word boxes use, and they are read on
     * every draw.
     */
    var frameWidth: Int = 0
    var frameHeight: Int = 0
    var frameOrientation: Int = 0

    private var cornerRadius: Float = 0.0f
    private var paint: Paint = TextPaint()
    private val drawRect = RectF()
    private val normalizedRect = RectF()

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    // Maps the squared confidence onto a paint alpha value
    fun confidenceToAlpha(confidence: Double): Int {
        // The arithmetic runs in Double until the final toInt truncates it, so confidence 100
        // gives 100*100/10000*50 = 50.
        return (confidence * confidence / CONFIDENCE_MAX * ALPHA_SCALE).toInt()
    }

    // Scales the rect into 0..1 relative to the frame, swapping width and height for rotated frames
    private fun normalizeRect(resultRect: Rect, width: Int, height: Int, orientation: Int): RectF {
        // Orientation 0 or 180 keeps width as the x divisor, and any other value swaps the two: a
        // 1920x1080 frame at 90 divides x by 1080, so left 540 becomes 0.5.
        val imageRotationAdjustedWidth = if (landscapeOrientations.contains(orientation)) width else height
        val imageRotationAdjustedHeight = if (landscapeOrientations.contains(orientation)) height else width
        // Kotlin's indexed-assignment convention turns this into RectF.set(left, top, right,
        // bottom).
        normalizedRect[
                resultRect.left.toFloat() / imageRotationAdjustedWidth,
                resultRect.top.toFloat() / imageRotationAdjustedHeight,
                resultRect.right.toFloat() / imageRotationAdjustedWidth
        ] = resultRect.bottom.toFloat() / imageRotationAdjustedHeight
        return normalizedRect
    }

    private fun initPaint() {
        cornerRadius = resources.getDimension(R.dimen.wordbox_rounded_corner_radius)
        paint.color = Color.CYAN
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.isAntiAlias = true
    }

    fun updateWordBoxes(list: List<GenericTextWordBox>) {
        wordBoxes = list
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            wordBoxes.forEach {
                // normalizeRect returns the shared normalizedRect, so its values are copied into
                // drawRect before the next box overwrites them.
                val normalizedRect = normalizeRect(it.boundingRect, frameWidth, frameHeight, frameOrientation)
                paint.alpha = confidenceToAlpha(it.confidenceValue)
                drawRect.left = normalizedRect.left * width
                drawRect.top = normalizedRect.top * height
                drawRect.right = normalizedRect.right * width
                drawRect.bottom = normalizedRect.bottom * height

                canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint)
            }
        }
    }

    fun setColor(color: Int) {
        this.paint.color = color
        invalidate()
    }

    companion object {
        const val ALPHA_SCALE = 50
        const val CONFIDENCE_MAX = 10000
        private val landscapeOrientations: List<Int> = listOf(0, 180)
    }
}
