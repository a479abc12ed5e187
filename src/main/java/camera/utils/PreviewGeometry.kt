package camera.utils

import android.content.Context
import android.graphics.Point
import android.util.Pair
import android.util.Size
import android.view.Display
import android.view.Surface
import android.view.View
import android.view.WindowManager
import io.gallero.sdk.exceptions.camera.CameraTransformationException

object PreviewGeometry {

    /**
     * Calculates the scale that would fill the preview size to the view size using center-cropping.
     */
    @JvmStatic
    fun getFillScale(
        view: View,
        bufferSize: Size
    ): Pair<Float, Float> {
        // A view not yet laid out or an empty buffer gets the identity scale instead of a division
        // by zero.
        if (
            view.width == 0 || view.height == 0 || bufferSize.width == 0 || bufferSize.height == 0
        ) {
            return Pair(1.0f, 1.0f)
        }

        // calculate raw visual scale - which is not fitting into the view dimensions
        val bufferRatioX = bufferSize.width.toFloat() / view.measuredWidth
        val bufferRatioY = bufferSize.height.toFloat() / view.measuredHeight
        // mimic CENTER_CROP scale
        val rawVisualScale =
            maxOf(
                view.measuredWidth.toFloat() / bufferSize.width,
                view.measuredHeight.toFloat() / bufferSize.height
            )
        return Pair(
            bufferRatioX * rawVisualScale,
            bufferRatioY * rawVisualScale
        )
    }

    /**
     * Calculates the scale that would fit the preview size to the view size (like center-inside).
     */
    @JvmStatic
    fun getFitScale(
        view: View,
        bufferSize: Size
    ): Pair<Float, Float> {
        if (
            view.width == 0 || view.height == 0 || bufferSize.width == 0 || bufferSize.height == 0
        ) {
            return Pair(1.0f, 1.0f)
        }

        // calculate raw visual scale - which is not fitting into the view dimensions
        val bufferRatioX = bufferSize.width.toFloat() / view.measuredWidth
        val bufferRatioY = bufferSize.height.toFloat() / view.measuredHeight
        // mimic CENTER_INSIDE scale
        val rawVisualScale =
            minOf(
                view.measuredWidth.toFloat() / bufferSize.width,
                view.measuredHeight.toFloat() / bufferSize.height
            )
        return Pair(
            bufferRatioX * rawVisualScale,
            bufferRatioY * rawVisualScale
        )
    }

    /**
     * Calculates the translation if the first view is to be displayed center aligned on the second
     * view.
     */
    @JvmStatic
    fun getOffsetToCenter(
        container: View,
        view: View
    ): Point {
        // A view 1200 wide in a 1080 container gives x = 60, returned as -60. The integer division
        // truncates odd differences.
        val x = (view.width - container.width) / 2
        val y = (view.height - container.height) / 2
        return Point(-x, -y)
    }

    /**
     * Calculates display rotation based on the surface rotation constant returned by
     * [Display.getRotation]
     */
    @JvmStatic
    fun getDisplayRotationDegrees(view: View): Int {
        val windowManager =
            view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // This reads the default display's rotation, not necessarily the display the view is on.
        return surfaceRotationToDegrees(windowManager.defaultDisplay.rotation)
    }

    @JvmStatic
    fun needsDimensionSwap(context: Context, rotationDegrees: Int): Boolean {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val displaySize = Point()
        // The real size includes system decorations, so bars do not change the orientation read.
        display.getRealSize(displaySize)
        var swappedDimensions = false
        when (rotationDegrees) {
            0,
            180 -> if (displaySize.x < displaySize.y) swappedDimensions = true
            90,
            270 -> if (displaySize.x >= displaySize.y) swappedDimensions = true
        }
        return swappedDimensions
    }

    @JvmStatic
    fun surfaceRotationToDegrees(rotationConstant: Int): Int {
        return when (rotationConstant) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else ->
                throw CameraTransformationException(
                    "Unsupported surface rotation constant: $rotationConstant"
                )
        }
    }
}
