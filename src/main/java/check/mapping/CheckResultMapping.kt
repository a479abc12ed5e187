package check.mapping

import android.graphics.Bitmap
import app.document.check.CheckType
import io.gallero.check.model.CheckRecognitionResult
import io.gallero.check.model.CheckRecognizerStatus
import io.gallero.sdk.check.entity.CheckRecognizerResult

/**
 * Turns an engine result into the SDK's check result. A check of a type outside
 * [acceptedCheckTypes] counts as not recognized; an empty list accepts every type.
 */
fun CheckRecognitionResult.map(
    acceptedCheckTypes: List<CheckType>,
    croppedImage: Bitmap? = null,
): CheckRecognizerResult {
    val check = document
    val accepted = check != null &&
        (acceptedCheckTypes.isEmpty() || acceptedCheckTypes.any { it.type.name == check.type.name })
    return if (status == CheckRecognizerStatus.SUCCESS && accepted) {
        CheckRecognizerResult(status, check, croppedImage)
    } else {
        CheckRecognizerResult(CheckRecognizerStatus.FAIL, null)
    }
}
