package io.gallero.sdk.ui.camera

import android.graphics.PointF
import android.util.Size
import android.view.Display
import androidx.camera.core.CameraInfo
import androidx.camera.core.MeteringPointFactory
import androidx.camera.view.PreviewView
import kotlin.math.max
import kotlin.math.min

/**
 * Turns a touch on the camera preview into a metering point of the camera sensor. The preview
 * buffer of [previewSize] is scaled into the [width] x [height] view as [scaleType] says (cover or
 * fit, centred); the point is taken relative to the scaled buffer and turned to the sensor's
 * orientation.
 */
internal class PreviewMeteringPointFactory(
    private val display: Display,
    private val cameraInfo: CameraInfo,
    private val previewSize: Size?,
    private val scaleType: PreviewView.ScaleType,
    private val width: Int,
    private val height: Int
) : MeteringPointFactory() {

    override fun convertPoint(x: Float, y: Float): PointF {
        val rotation = cameraInfo.getSensorRotationDegrees(display.rotation)
        val size = previewSize ?: Size(width, height)
        val swap = rotation == 90 || rotation == 270
        val bufferWidth = (if (swap) size.height else size.width).toFloat()
        val bufferHeight = (if (swap) size.width else size.height).toFloat()
        if (bufferWidth <= 0f || bufferHeight <= 0f || width <= 0 || height <= 0) {
            return PointF(0.5f, 0.5f)
        }
        val scale = when (scaleType) {
            PreviewView.ScaleType.FIT_CENTER, PreviewView.ScaleType.FIT_START, PreviewView.ScaleType.FIT_END ->
                min(width / bufferWidth, height / bufferHeight)
            else -> max(width / bufferWidth, height / bufferHeight)
        }
        val offsetX = (width - bufferWidth * scale) / 2f
        val offsetY = (height - bufferHeight * scale) / 2f
        val nx = ((x - offsetX) / (bufferWidth * scale)).coerceIn(0f, 1f)
        val ny = ((y - offsetY) / (bufferHeight * scale)).coerceIn(0f, 1f)
        return when (rotation) {
            90 -> PointF(ny, 1f - nx)
            180 -> PointF(1f - nx, 1f - ny)
            270 -> PointF(1f - ny, nx)
            else -> PointF(nx, ny)
        }
    }
}
