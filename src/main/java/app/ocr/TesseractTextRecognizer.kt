/*
 * Wraps a native recognizer that loads its trained data from the OCR blob directory, and keeps the
 * native configuration in step with this class's properties. Every property setter, as well as
 * setValidator and setCleaner, stores its value and then calls applyConfiguration. That method
 * rebuilds a complete native config from all current fields and pushes it, so each change resends
 * the whole state. scanNv21 passes frames to the native recognizer and shifts the returned word
 * boxes into full-frame coordinates.
 */
package app.ocr

import android.graphics.Rect
import blobs.BlobManager
import common.model.OcrLanguage
import io.gallero.generictext.NativeGenericTextCleanerCallback
import io.gallero.generictext.NativeGenericTextRecognizer
import io.gallero.generictext.NativeGenericTextRecognizerConfig
import io.gallero.generictext.NativeGenericTextValidationCallback
import io.gallero.generictext.NativeTextFilterStrategy
import io.gallero.sdk.exceptions.ocr.OcrBlobRuntimeException
import io.gallero.sdk.generictext.GenericTextRecognitionResult
import io.gallero.sdk.generictext.GenericTextWordBox
import java.io.IOException

class TesseractTextRecognizer(blobManager: BlobManager) : GenericTextRecognizer {

    /**
     * Kotlin property initializers assign the backing field directly without running the custom
     * setter. The defaults therefore do not call applyConfiguration before nativeRecognizer
     * exists; the init block pushes them once instead.
     */
    override var lineCount: Int = 0
        set(value) {
            field = value
            applyConfiguration()
        }

    override var autoRotate: Boolean = false
        set(value) {
            field = value
            applyConfiguration()
        }

    /**
     * Passed to the native config as-is; null means no pattern is set.
     */
    private var pattern: String? = null

    private var validator: GenericTextRecognizer.TextValidator? = null

    private var cleaner: GenericTextRecognizer.TextCleaner? = null

    /**
     * The defaults are 2 and 3 characters, and they stay in force until a caller changes them.
     */
    override var minTextLength: Int = 2
        set(value) {
            field = value
            applyConfiguration()
        }

    override var maxTextLength: Int = 3
        set(value) {
            field = value
            applyConfiguration()
        }

    override var languages: Set<OcrLanguage> = setOf(OcrLanguage.ENG)
        set(value) {
            field = value
            applyConfiguration()
        }

    override var allowedChars: Set<Char> = emptySet()
        set(value) {
            field = value
            applyConfiguration()
        }

    override var filterStrategy: TextFilterStrategy = TextFilterStrategy.Document
        set(value) {
            field = value
            applyConfiguration()
        }

    private val nativeRecognizer: NativeGenericTextRecognizer

    /**
     * This runs after all of the property initializers above, so applyConfiguration sees every
     * default value.
     */
    init {
        // Only IOException is translated to OcrBlobRuntimeException; any other failure from the
        // blob manager propagates unchanged.
        val blobDir: String =
            try {
                blobManager.ocrBlobsDirectory.path
            } catch (e: IOException) {
                throw OcrBlobRuntimeException("OCR trained data is not available.")
            }

        nativeRecognizer = NativeGenericTextRecognizer(blobDir)
        applyConfiguration()
    }

    override fun scanNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect?,
    ): GenericTextRecognitionResult? {
        val result = nativeRecognizer.scanNv21(
            nv21,
            width,
            height,
            orientation,
            finderRect,
        )

        // With no finder rect the offset is the frame origin (0, 0), so word boxes pass through
        // unchanged.
        val finderRect1 = finderRect ?: Rect(0, 0, width, height)

        // For example, a finder rect at left 100 and top 50 turns a word rect (10, 5, 40, 20) into
        // (110, 55, 140, 70). A null native result stays null.
        return result?.let { result ->
            GenericTextRecognitionResult(
                result.rawString,
                result.confidenceValue,
                result.listOfWords.map { word ->
                    GenericTextWordBox(
                        word.text,
                        word.confidenceValue,
                        // Word boxes are shifted by the finder rect's origin
                        with(word.rect) {
                            Rect(
                                left + finderRect1.left,
                                top + finderRect1.top,
                                right + finderRect1.left,
                                bottom + finderRect1.top,
                            )
                        },
                    )
                },
                result.validationSuccessful,
            )
        }
    }

    override fun clearQueue() {
        nativeRecognizer.cleanRecognitionQueue()
    }

    /**
     * The pattern and the validator are replaced together. A call that supplies only a validator
     * therefore also clears any earlier pattern, because the omitted argument defaults to null.
     */
    override fun setValidator(pattern: String?, validator: GenericTextRecognizer.TextValidator?) {
        this.pattern = pattern
        this.validator = validator

        applyConfiguration()
    }

    override fun setCleaner(cleaner: GenericTextRecognizer.TextCleaner?) {
        this.cleaner = cleaner

        applyConfiguration()
    }

    /**
     * The when is exhaustive over the enum, so adding a TextFilterStrategy constant fails to
     * compile until it is mapped here.
     */
    private fun toNativeFilterStrategy(textFilterStrategy: TextFilterStrategy): NativeTextFilterStrategy =
        when (textFilterStrategy) {
            TextFilterStrategy.Document -> NativeTextFilterStrategy.Document
            TextFilterStrategy.LicensePlateClassic -> NativeTextFilterStrategy.LicensePlateClassic
            TextFilterStrategy.LicensePlateML -> NativeTextFilterStrategy.LicensePlateML
            TextFilterStrategy.LcdDotMatrixDisplay -> NativeTextFilterStrategy.LcdDotMatrixDisplay
        }

    private fun invokeCleaner(cleaner_: GenericTextRecognizer.TextCleaner, string: String): String =
        cleaner_.process(string)

    private fun invokeValidator(validator_: GenericTextRecognizer.TextValidator, string: String): Boolean =
        validator_.validate(string)

    private fun applyConfiguration() {
        // The callbacks capture the validator and cleaner as they are at this moment, and a null
        // hook is sent as a null callback.
        val validationCallback = validator?.let { validator_ ->
            NativeGenericTextValidationCallback { invokeValidator(validator_, it) }
        }

        val cleanerCallback = cleaner?.let { cleaner_ ->
            NativeGenericTextCleanerCallback { invokeCleaner(cleaner_, it) }
        }

        // Characters are joined with no separator, so {'A', '1'} becomes "A1". Language tags are
        // joined with "+" in set iteration order, and an empty allowedChars set gives an empty
        // string.
        val config = NativeGenericTextRecognizerConfig(
            minTextLength,
            maxTextLength,
            lineCount,
            autoRotate,
            allowedChars.joinToString(separator = ""),
            languages.joinToString(separator = "+") { it.ocrBlobLanguageTag },
            pattern,
            toNativeFilterStrategy(filterStrategy).nativeId,
            validationCallback,
            cleanerCallback,
        )

        // The new config replaces the previous native configuration as a whole.
        nativeRecognizer.setConfiguration(config)
    }
}
