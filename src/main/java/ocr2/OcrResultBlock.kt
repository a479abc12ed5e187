/*
 * One recognized text region with float and image-sized integer bounding boxes, a confidence value
 * and its block type.
 */
package ocr2

import android.graphics.Rect
import android.graphics.RectF

data class OcrResultBlock(
    @JvmField val text: String,
    @JvmField val boundingBox: RectF,
    @JvmField val boundingBoxWithImageSize: Rect,
    @JvmField val confidenceValue: Float,
    @JvmField val blockType: BlockType
) {
    enum class BlockType {
        PARAGRAPH, LINE, WORD
    }
}
