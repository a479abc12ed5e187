package healthcard

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.hicscanner.model.HealthInsuranceCardRecognitionResult

/**
 * Recognizes Health insurance cards (EHIC).
 */
interface HealthCardRecognizer {
    /**
     * Recognize Health insurance card from a [Bitmap].
     *
     * @param image            - The image which represents the Health insurance card.
     * @param imageOrientation - Orientation of the image.
     */
    fun recognize(image: Bitmap, imageOrientation: Int): HealthInsuranceCardRecognitionResult?

    /**
     * Recognize Health insurance card from image data, within the given finder bounds.
     *
     * @param image            - The image data as byte array.
     * @param imageWidth       - Width of the image.
     * @param imageHeight      - Height of the image.
     * @param imageOrientation - Orientation of the image.
     * @param finderRect       - The finder bounds in which Health insurance card is located.
     */
    fun recognizeWithFinder(
        image: ByteArray,
        imageWidth: Int,
        imageHeight: Int,
        imageOrientation: Int,
        finderRect: Rect
    ): HealthInsuranceCardRecognitionResult?

    /**
     * Recognize Health insurance card from image data.
     *
     * @param image            - The image data as byte array.
     * @param imageOrientation - Orientation of the image.
     */
    fun recognizeFromBytes(
        image: ByteArray,
        imageOrientation: Int,
    ): HealthInsuranceCardRecognitionResult?

    /**
     * Reset the internal state of the scanner.
     */
    fun clear()

    /**
     * Recognize Health insurance card from frame data of the given size.
     */
    fun recognizeFrame(
        image: ByteArray,
        imageWidth: Int,
        imageHeight: Int,
        imageOrientation: Int,
    ): HealthInsuranceCardRecognitionResult?
}
