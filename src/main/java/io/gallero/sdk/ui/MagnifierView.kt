/*
 * Draws a circular magnifier in a corner of the view over an image taken from an
 * EditPolygonImageView. setupMagnifier passes that image to the inner renderer, setZoomPoint
 * stores a point given as fractions of the image size, and dispatchDraw has the renderer draw the
 * surrounding region at 2x inside a circle with a frame bitmap on top. The frame bitmap is loaded
 * on attach, and both it and the source image are recycled on detach, so nothing is drawn after
 * re-attaching until setupMagnifier runs again. With bounding on, the magnifier moves from the
 * top-left to the top-right corner for points in one rotation-dependent quadrant of the image.
 */
package io.gallero.sdk.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import imaging.BitmapUtils
import sdkresources.R

class MagnifierView : View {

    private var magnifierBitmap: Bitmap? = null
    private var imageResourceId: Int = 0
    private var magnifierRadius: Float = 0f
    private var magnifierMargin: Float = 0f
    private var enableBounding: Boolean = false
    /**
     * Fractions of the image width and height, as draw multiplies them by the bitmap size; null
     * means no magnifier is shown.
     */
    private var zoomPoint: PointF? = null
    private val renderer = MagnifierRenderer()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.MagnifierView, 0, 0)

        try {
            imageResourceId = a.getResourceId(R.styleable.MagnifierView_magnifierImageSrc, R.drawable.ui_crop_magnifier)
            magnifierRadius = a.getDimension(R.styleable.MagnifierView_magnifierRadius, resources.getDimension(R.dimen.magnifier_raduis))
            magnifierMargin = a.getDimension(R.styleable.MagnifierView_magnifierMargin, resources.getDimension(R.dimen.magnifier_margin))
            enableBounding = a.getBoolean(R.styleable.MagnifierView_magnifierEnableBounding, true)
        } finally {
            a.recycle()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val point = zoomPoint
        if (point != null) {
            renderer.draw(canvas, point)
        } else {
            canvas.drawColor(Color.TRANSPARENT)
        }
    }

    fun setZoomPoint(zoomPoint: PointF?) {
        this.zoomPoint = zoomPoint
        invalidate()
    }

    fun clearZoomPoint() {
        this.zoomPoint = null
        invalidate()
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        // decodeResource returns null when the resource can't be decoded as a bitmap, for example
        // a vector drawable, so the drawable is rendered into a bitmap instead.
        magnifierBitmap = BitmapFactory.decodeResource(resources, imageResourceId, options)
        if (magnifierBitmap == null) {
            val drawable = resources.getDrawable(imageResourceId)
            magnifierBitmap = BitmapUtils.drawableToBitmap(drawable)
        }
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (magnifierBitmap != null) {
            magnifierBitmap!!.recycle()
        }
        // Nulling the field makes draw skip the frame once its pixels are recycled.
        magnifierBitmap = null
        renderer.release()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The renderer fits the image into the area inside the padding.
        renderer.updateSize(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom)
    }

    fun setEnableBounding(enableBounding: Boolean) {
        // No invalidate here, so the change shows on the next draw.
        this.enableBounding = enableBounding
    }

    fun setImageRotation(rotation: Float) {
        renderer.setRotation(rotation)
        invalidate()
    }

    fun setupMagnifier(view: EditPolygonImageView) {
        val bitmap = BitmapUtils.drawableToBitmap(view.getDrawable())
        // The outline is drawn in black into this bitmap, which is what the magnifier shows past
        // the image edges.
        renderer.setImage(bitmap, view.getRotation(), Color.BLACK)
        view.setMagnifier(this)
    }

    /**
     * Inner class so it can read the view's radius, margin, bounding flag, size and frame bitmap
     * directly.
     */
    private inner class MagnifierRenderer {

        /**
         * Every image pixel is drawn as 2x2 inside the circle.
         */
        private val zoomFactor = 2f
        /**
         * scale and the offsets describe how the image is fitted and centred in the padded view
         * area, set by updateSize.
         */
        private var scale = 0f
        private var width = 0
        private var height = 0
        private var shader: BitmapShader? = null
        private var paint: Paint? = null
        private val matrix = Matrix()
        private var offsetX = 0f
        private var offsetY = 0f
        private var rotation = 0f
        private var sourceBitmap: Bitmap? = null

        // True when the point lies in the image quadrant covered by the magnifier at its default top-left position
        private fun isInRotatedQuadrant(point: PointF): Boolean {

            // Quadrants are numbered 1 top-left, 2 top-right, 3 bottom-right, 4 bottom-left by
            // comparing the offset point with half the bitmap size; without a bitmap quadrant 1 is
            // used.
            val quadrant = if (sourceBitmap != null) {
                if (point.x + offsetX < sourceBitmap!!.width shr 1) {
                    if (point.y + offsetY < sourceBitmap!!.height shr 1) 1 else 4
                } else {
                    if (point.y + offsetY < sourceBitmap!!.height shr 1) 2 else 3
                }
            } else 1
            // The rotation is turned into whole 90-degree steps: rotation 0 gives (360 % 360) / 90
            // = 0, so only quadrant 1 matches; rotation 90 gives 270 / 90 = 3, so only quadrant 4
            // matches.
            return quadrant - ((360f - rotation) % 360f / 90).toInt() == 1
        }

        fun release() {
            // Recycles the bitmap this renderer was given, so that bitmap can't be drawn again.
            if (sourceBitmap != null) sourceBitmap!!.recycle()
            sourceBitmap = null
            paint = null
            shader = null
        }

        fun setRotation(rotation: Float) {
            this.rotation = rotation
        }

        fun updateSize(newWidth: Int, newHeight: Int) {
            width = newWidth
            height = newHeight
            // A zero width or height would divide by zero, so the fit is only recomputed once both
            // are known.
            if (sourceBitmap != null && newWidth != 0 && newHeight != 0) {
                // The larger ratio makes the whole image fit: a 2000x1000 bitmap in 500x500 gives
                // scale 4, a 500x250 image, offsetX 0 and offsetY (500 - 250) / 2 = 125.
                scale = Math.max(sourceBitmap!!.width.toFloat() / width, sourceBitmap!!.height.toFloat() / height)
                offsetX = (width - sourceBitmap!!.width / scale) / 2
                offsetY = (height - sourceBitmap!!.height / scale) / 2
            }
        }

        private fun drawOutline(bitmap: Bitmap?, outlineColor: Int): Bitmap? {
            if (bitmap != null) {
                val canvas = Canvas(bitmap)
                val outlinePaint = Paint()
                outlinePaint.color = outlineColor
                outlinePaint.style = Paint.Style.STROKE
                // A stroke width of 0 draws a hairline one pixel wide.
                outlinePaint.strokeWidth = 0f
                // Right and bottom at size - 1 keep the line inside the bitmap; with the CLAMP
                // shader, edge pixels extend past the image, so this border makes everything
                // outside it appear in outlineColor.
                canvas.drawRect(0f, 0f, bitmap.width - 1f, bitmap.height - 1f, outlinePaint)
            }

            return bitmap
        }

        fun setImage(bitmap: Bitmap?, rotation: Float, outsideColor: Int) {
            // If isUsable rejects the bitmap, nothing changes and the previous image stays.
            if (BitmapUtils.isUsable(bitmap)) {
                // Recycles the previous image before it is replaced.
                if (shader != null) release()
                sourceBitmap = drawOutline(bitmap, outsideColor)
                if (sourceBitmap != null) {
                    shader = BitmapShader(sourceBitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    paint = Paint()
                    paint!!.shader = shader
                }
                this.rotation = rotation
                // Recomputes the fit for the new bitmap from the view's current size minus
                // padding.
                updateSize(this@MagnifierView.width - this@MagnifierView.paddingLeft - paddingRight,
                        this@MagnifierView.height - this@MagnifierView.paddingTop - paddingBottom)
            }
        }

        fun draw(canvas: Canvas, zoomPointF: PointF) {
            if (sourceBitmap != null) {
                val view = this@MagnifierView
                // Fractions become bitmap pixels, e.g. (0.5, 0.25) on an 800x600 bitmap gives
                // (400, 150).
                val touchPoint = PointF(zoomPointF.x * sourceBitmap!!.width, zoomPointF.y * sourceBitmap!!.height)
                var magX = view.magnifierMargin
                val magY = view.magnifierMargin
                if (view.enableBounding && isInRotatedQuadrant(touchPoint)) {
                    // Right-aligns the magnifier: view width minus its diameter and the margin.
                    magX = view.width - view.magnifierRadius * 2 - view.magnifierMargin
                }
                matrix.setScale(zoomFactor, zoomFactor)
                // Scales the image 2x, then shifts it so the touch point lands on the circle
                // centre: touch (400, 150) with radius 50 and margin 10 gives centre (60, 60) and
                // translation (-740, -240).
                matrix.postTranslate(-touchPoint.x * zoomFactor + view.magnifierRadius + magX, -touchPoint.y * zoomFactor + view.magnifierRadius + magY)
                if (shader != null) {
                    shader!!.setLocalMatrix(matrix)
                }
                if (paint != null) {
                    canvas.save()
                    // Rotating around the circle centre turns the magnified image by the image
                    // rotation while the circle stays in place; restore keeps the rotation off the
                    // frame.
                    canvas.rotate(rotation, view.magnifierRadius + magX, view.magnifierRadius + magY)
                    canvas.drawCircle(view.magnifierRadius + magX, view.magnifierRadius + magY, view.magnifierRadius, paint!!)
                    canvas.restore()
                }
                if (view.magnifierBitmap != null) {
                    // Drawn after the circle so the frame sits on top, aligned to the magnifier's
                    // top-left corner.
                    canvas.drawBitmap(view.magnifierBitmap!!, magX, magY, null)
                }
            }
        }
    }

}
