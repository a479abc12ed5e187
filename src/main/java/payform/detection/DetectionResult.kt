/*
 * Bundles the detected form, which is null when none was found, with the frame bytes and size it
 * came from.
 */
package payform.detection

import io.gallero.sdk.core.payformscanner.model.DetectedForm

data class DetectionResult(
    @JvmField val form: DetectedForm?, @JvmField val lastFrame: ByteArray, @JvmField val frameWidth: Int,
    @JvmField val frameHeight: Int
)
