/*
 * Declares the contract for recognizers that read text from NV21 camera frames. The settings cover
 * length limits, line count, rotation, filter strategy, languages and allowed characters, plus
 * optional validation and cleanup hooks. Each implementation decides how a changed setting takes
 * effect.
 */
package app.ocr

import android.graphics.Rect
import common.model.OcrLanguage
import io.gallero.sdk.generictext.GenericTextRecognitionResult

interface GenericTextRecognizer {

    fun interface TextValidator {

        fun validate(text: String): Boolean
    }

    fun interface TextCleaner {

        fun process(rawText: String): String
    }

    var maxTextLength: Int

    var minTextLength: Int

    var lineCount: Int

    var autoRotate: Boolean

    var filterStrategy: TextFilterStrategy

    var languages: Set<OcrLanguage>

    var allowedChars: Set<Char>

    fun scanNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int = 0,
        finderRect: Rect? = null,
    ): GenericTextRecognitionResult?

    fun clearQueue()

    fun setValidator(pattern: String? = null, validator: TextValidator? = null)

    fun setCleaner(cleaner: TextCleaner? = null)
}
