/*
 * Describes one text-scanning step: what it shows the user, how recognised text is matched,
 * validated and cleaned, and how the camera finder is zoomed and shaped. Every constructor field
 * is reached through a get…Value function. textFilterStrategy is also public as a property. The
 * companion object's fromJson turns a JSON description into a step. It fills the fields the JSON
 * model carries and leaves the rest at their defaults.
 */
package app.textscanner

import app.ocr.GenericTextRecognizer
import app.ocr.TextFilterStrategy
import app.scanner.text.JsonTextDataScannerStep
import app.scanner.text.toTextFilterType
import io.gallero.sdk.ui.camera.FinderAspectRatio
import io.gallero.sdk.ui.configuration.json.GsonHelper
import io.gallero.sdk.ui.configuration.json.toFinderAspectRatio

/**
 * As a data class, equality and hashCode take in every constructor field, including the callback
 * objects. Two steps with equal text settings but different callback instances are therefore not
 * equal.
 */
data class TextDataScannerStep constructor(
    private val stepTag: String,
    private val title: String,
    private val guidanceText: String,
    private val pattern: String? = null,
    private val shouldMatchSubstring: Boolean = false,
    private val validationCallback: GenericTextRecognizer.TextValidator? = null,
    private val cleanRecognitionResultCallback: GenericTextRecognizer.TextCleaner? = null,
    private val preferredZoom: Float = 1.4f,
    private val aspectRatio: FinderAspectRatio = FinderAspectRatio(4.0, 1.0),
    private val unzoomedFinderHeight: Float = DEFAULT_UNZOOMED_FINDER_HEIGHT,
    private val allowedSymbols: Set<Char> = emptySet(),
    val textFilterStrategy: TextFilterStrategy = TextFilterStrategy.Document,
    private val significantShakeDelay: Long = DEFAULT_SIGNIFICANT_SHAKE_DELAY
) {

    fun getStepTagValue() = stepTag
    fun getTitleValue() = title
    fun getGuidanceTextValue() = guidanceText
    fun getPatternValue() = pattern
    fun getShouldMatchSubstringValue() = shouldMatchSubstring
    fun getValidationCallbackValue() = validationCallback
    fun getCleanRecognitionResultCallbackValue() =
        cleanRecognitionResultCallback
    fun getPreferredZoomValue() = preferredZoom
    fun getAspectRatioValue() = aspectRatio
    fun getUnzoomedFinderHeightValue() = unzoomedFinderHeight
    fun getAllowedSymbolSet() = allowedSymbols
    fun getTextFilterStrategyValue() = textFilterStrategy
    fun getSignificantShakeDelayValue() = significantShakeDelay

    companion object {
        /**
         * These -1 values apply only when a step is constructed directly without these arguments.
         * fromJson always passes the parsed values instead.
         */
        const val DEFAULT_UNZOOMED_FINDER_HEIGHT = -1f
        const val DEFAULT_SIGNIFICANT_SHAKE_DELAY = -1L

        /**
         * Parses with GsonHelper's configured Gson into JsonTextDataScannerStep, then copies
         * fields across. stepTag and title are both fixed to "stepFromJson", and the validation
         * and cleaning callbacks stay null. preferredZoom and unzoomedFinderHeight are converted
         * to Float. allowedSymbols is turned from a string into a character set, so duplicates
         * collapse: "0011223" and "0123" both give {0, 1, 2, 3}.
         */
        fun fromJson(string: String): TextDataScannerStep {
            val parsedStep = GsonHelper.prepareGson().fromJson(string, JsonTextDataScannerStep::class.java)

            return TextDataScannerStep(
                stepTag = "stepFromJson",
                title = "stepFromJson",
                guidanceText = parsedStep.guidanceText,
                pattern = parsedStep.pattern,
                shouldMatchSubstring = parsedStep.shouldMatchSubstring,
                preferredZoom = parsedStep.preferredZoom.toFloat(),
                aspectRatio = parsedStep.aspectRatio.toFinderAspectRatio(),
                unzoomedFinderHeight = parsedStep.unzoomedFinderHeight.toFloat(),
                allowedSymbols = parsedStep.allowedSymbols.toCharArray().toSet(),
                textFilterStrategy = parsedStep.textFilterStrategy.toTextFilterType(),
                significantShakeDelay = parsedStep.significantShakeDelay
            )
        }
    }
}
