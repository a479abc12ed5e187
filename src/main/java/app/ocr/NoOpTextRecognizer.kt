/*
 * Implements the recognizer contract without doing any recognition. Every scan returns null, and
 * every setter discards its value. The getters return fixed values: zero, false, empty sets and
 * the Document strategy. clearQueue, setValidator and setCleaner do nothing.
 */
package app.ocr

import android.graphics.Rect
import common.model.OcrLanguage
import io.gallero.sdk.generictext.GenericTextRecognitionResult

class NoOpTextRecognizer : GenericTextRecognizer {

    override fun scanNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect?,
    ): GenericTextRecognitionResult? = null

    /**
     * Because the setter ignores its argument, setting maxTextLength to 10 and reading it back
     * still gives 0.
     */
    override var maxTextLength: Int
        get() = 0
        set(_) {}

    override var minTextLength: Int
        get() = 0
        set(_) {}

    override var lineCount: Int
        get() = 0
        set(_) {}

    override var autoRotate: Boolean
        get() = false
        set(_) {}

    override var filterStrategy: TextFilterStrategy
        get() = TextFilterStrategy.Document
        set(_) {}

    override var languages: Set<OcrLanguage>
        get() = emptySet()
        set(_) {}

    override var allowedChars: Set<Char>
        get() = emptySet()
        set(_) {}

    override fun clearQueue() {}

    override fun setValidator(pattern: String?, validator: GenericTextRecognizer.TextValidator?) {}

    override fun setCleaner(cleaner: GenericTextRecognizer.TextCleaner?) {}
}
