/*
 * Reads the OCR blobs path from preferences once at construction, defaulting to ocr_blobs, and
 * parses it as a Uri.
 */
package zenrazo

import android.content.SharedPreferences
import android.net.Uri

class OcrBlobsLocation(preferences: SharedPreferences) {

    val blobsUri: Uri = Uri.parse(
        preferences.getString("GALLERO_SDK_OCR_BLOBS_PATH", "ocr_blobs")
    )
}
