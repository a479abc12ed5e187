/*
 * Stateless helpers for the android.hardware.Camera API that choose focus modes and picture sizes
 * from what a Camera.Parameters object reports as supported. The focus helpers change the
 * parameters only to a supported mode and ignore null parameters. The size helpers search
 * supportedPictureSizes by exact match, aspect ratio or area, and the two comparators supply the
 * ordering.
 */
package camera

import android.hardware.Camera
import io.gallero.sdk.exceptions.camera.CameraParametersException
import java.util.Collections

object CameraParams {
    // Tolerance level for comparing selected picture size aspect ratio with available ones
    private const val ASPECT_TOLERANCE = 0.1

    @JvmStatic
    fun enableAutoFocus(parameters: Camera.Parameters?) {
        if (parameters == null) return
        val focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        if (getSupportedFocusModes(parameters).contains(focusMode) && parameters.focusMode != focusMode) {
            parameters.focusMode = focusMode
        }
    }

    @JvmStatic
    fun enableContinuousFocus(parameters: Camera.Parameters?) {
        if (parameters == null) return
        // Tries continuous picture, then continuous video, then auto; if none is supported the
        // focus mode stays as it was.
        var focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        val supported = getSupportedFocusModes(parameters)
        if (supported.contains(focusMode)) {
            parameters.focusMode = focusMode
        } else {
            focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
            if (supported.contains(focusMode)) {
                parameters.focusMode = focusMode
            } else {
                focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                if (supported.contains(focusMode)) {
                    parameters.focusMode = focusMode
                }
            }
        }
    }

    @JvmStatic
    fun findPictureSize(parameters: Camera.Parameters, width: Int, height: Int): Camera.Size? {
        for (size in parameters.supportedPictureSizes) {
            if (size.width == width && size.height == height) {
                return size
            }
        }
        return null
    }

    @JvmStatic
    fun findClosestPictureSize(displayOrientation: Int, width: Int, height: Int, parameters: Camera.Parameters, closeEnough: Double): Camera.Size? {
        var targetWidth = width.toDouble()
        var targetHeight = height.toDouble()
        // At 90 or 270 the target is treated as rotated: width 1080 and height 1920 at 90 give
        // 1920/1080 ≈ 1.78, which is compared with width/height of each size.
        val aspectRatio = when (displayOrientation) {
            90, 270 -> {
                targetHeight / targetWidth
            }
            else -> {
                targetWidth / targetHeight
            }
        }
        val pictureSizes = parameters.supportedPictureSizes
        // Sorts the list in place with the largest area first, so among sizes with an equal ratio
        // difference the larger one is kept by the strict comparison.
        Collections.sort(pictureSizes, Collections.reverseOrder(PictureAreaComparator()))

        var result: Camera.Size? = null
        var currentDeIncluded = Double.MAX_VALUE
        for (size in pictureSizes) {
            val currentAspectRatio = (size.width.toDouble() / size.height.toDouble())
            val curCurrentDeIncluded = currentAspectRatio - aspectRatio
            if (Math.abs(curCurrentDeIncluded) < currentDeIncluded) {
                currentDeIncluded = Math.abs(curCurrentDeIncluded)
                result = size
            }
            // Stops at the first size within closeEnough, which, given the descending order, is
            // the largest such size; otherwise the best ratio match overall is returned, and an
            // empty list gives null.
            if (currentDeIncluded < closeEnough) {
                break
            }
        }
        return result
    }

    @JvmStatic
    @Throws(CameraParametersException::class)
    fun findLargestPictureSize(parameters: Camera.Parameters): Camera.Size {
        val pictureSizes = parameters.supportedPictureSizes
        if (pictureSizes == null || pictureSizes.isEmpty()) {
            throw CameraParametersException("Could not get a list of camera picture sizes. Camera parameters are invalid.")
        }
        var result: Camera.Size? = null
        for (size in pictureSizes) {
            // The strict comparison keeps the first of several sizes that share the largest area.
            if (result == null || size.width * size.height > result.width * result.height) {
                result = size
            }
        }
        return result!!
    }

    @JvmStatic
    fun findBestPictureSizeForAspect(sizes: List<Camera.Size>, targetAspect: Double): Camera.Size {
        val areaComparator = PictureAreaComparator()
        val filtered = ArrayList<Camera.Size>()
        for (size in sizes) {
            val ar = size.width.toDouble() / size.height.toDouble()
            // For a target of 4/3 ≈ 1.333, 1600x1200 qualifies and 1920x1080 (1.778) does not.
            if (Math.abs(targetAspect - ar) < ASPECT_TOLERANCE) {
                filtered.add(size)
            }
        }
        // With no qualifying size, the closest ratio wins regardless of area; an empty sizes list
        // makes Collections.min throw NoSuchElementException.
        return if (filtered.isEmpty()) {
            Collections.min(sizes, AspectRatioComparator(targetAspect))
        } else {
            Collections.max(filtered, areaComparator)
        }
    }

    @JvmStatic
    fun hasFlashMode(parameters: Camera.Parameters?): Boolean {
        if (parameters == null) {
            return false
        }
        val flashModes = parameters.supportedFlashModes
        // A list holding only off counts as no flash support: [off] gives false and [off, torch]
        // gives true.
        return !(flashModes == null || flashModes.isEmpty())
                && !(flashModes.size == 1 && Camera.Parameters.FLASH_MODE_OFF == flashModes[0])
    }

    private fun getSupportedFocusModes(parameters: Camera.Parameters?): List<String> {
        return if (parameters == null)
            emptyList()
        else
            parameters.supportedFocusModes ?: emptyList()
    }

    class AspectRatioComparator(private val targetRatio: Double) : Comparator<Camera.Size> {
        override fun compare(lhs: Camera.Size, rhs: Camera.Size): Int {
            val lhsRatio = lhs.width.toDouble() / lhs.height.toDouble()
            val rhsRatio = rhs.width.toDouble() / rhs.height.toDouble()
            // Never returns 0, so equal distances still order lhs after rhs.
            return when (Math.abs(lhsRatio - targetRatio) - Math.abs(rhsRatio - targetRatio) >= 0) {
                true -> 1
                else -> -1
            }
        }
    }

    class PictureAreaComparator : Comparator<Camera.Size> {
        /**
         * Compares by Int area: 1920x1080 against 1280x720 gives 2073600 - 921600 = 1152000, which
         * is positive.
         */
        override fun compare(lhs: Camera.Size, rhs: Camera.Size): Int = lhs.width * lhs.height - rhs.width * rhs.height
    }
}
