/*
 * Declares the check recognition entry points for different inputs: raw NV21 or BGR buffers with
 * their size and orientation, a Bitmap, encoded image bytes, and a variant limited to a finder
 * rectangle. Each of them may return null instead of a result.
 */
package check.recognition

import android.graphics.Bitmap
import android.graphics.Rect
import app.document.check.CheckType
import io.gallero.sdk.check.entity.CheckRecognizerResult
import java.util.ArrayList

interface CheckScanner {

    /**
     * CheckFrameHandler calls this with the preview frame buffer when no finder rectangle applies
     * or the finder-based call returns null.
     */
    fun recognize(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        returnImageOnSuccess: Boolean = false
    ): CheckRecognizerResult?

    fun recognizeBgr(
        bgr: ByteArray,
        width: Int,
        height: Int,
        orientation: Int
    ): CheckRecognizerResult?

    fun recognizeBitmap(image: Bitmap, orientation: Int): CheckRecognizerResult?

    fun recognizeImage(image: ByteArray, orientation: Int): CheckRecognizerResult?

    fun recognizeWithFinderOverlay(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect,
        returnImageOnSuccess: Boolean = false
    ): CheckRecognizerResult?

    fun setResultHandlers(types: ArrayList<CheckType>)
}
