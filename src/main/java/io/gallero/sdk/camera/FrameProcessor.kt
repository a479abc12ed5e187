package io.gallero.sdk.camera

import android.graphics.Rect
import android.graphics.RectF

/**
 * Processes camera preview frames.
 */
interface FrameProcessor {

    /**
     * Data class equality compares the frame array by reference, so Frames with equal bytes are
     * not equal.
     */
    data class Frame(
        val frame: ByteArray,
        val width: Int,
        val height: Int,
        val frameOrientation: Int,
        val finderRect: Rect?,
        val visibleRect: RectF?, // Visible part of the frame
        val finderInnerThresholdPx: Int,
        val finderOuterThresholdPx: Int
    )

    /**
     * Processes a preview [Frame].
     */
    fun process(previewFrame: Frame): Boolean

}
