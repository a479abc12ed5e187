/*
 * Uses image file URIs as OCR input; encryptedInput selects decrypting reads.
 */
package io.gallero.sdk.ocr.intelligence

import android.net.Uri

data class OcrUrisInput(
    val uris: List<Uri>,
    val encryptedInput: Boolean = false
) : OcrInput() {

    override val inputCount: Int
        get() = uris.size
}
