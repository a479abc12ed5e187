package app.scanner.text

import io.gallero.sdk.ui.configuration.json.JsonFinderAspectRatio
/**
 * Every field is a var without a default, so all must be given. Equality and hashing use every
 * field, so mutating one alters an instance already stored in a set or map key.
 */
data class JsonTextDataScannerStep(
    /* A text label that tells the user what to scan. */
    var guidanceText: String,
    /* The pattern the scanned text is matched against. */
    var pattern: String,
    /**
     * How much of the scanned text should match the pattern:
     * false: the entire scanned text must match the pattern.
     * true: the scanned text only needs to contain a substring that matches the pattern.
     */
    var shouldMatchSubstring: Boolean,

    /* The initial camera zoom factor.*/
    var preferredZoom: Double,
    /*The aspect ratio of the text finder rectangle.*/
    var aspectRatio: JsonFinderAspectRatio,
    /*The height of the finder rectangle without zoom.*/
    var unzoomedFinderHeight: Double,
    /*The set of characters allowed for string matching.*/
    var allowedSymbols: String,
    /* The type of text filter used for text scanning. */
    var textFilterStrategy: TextFilterStrategy,
    /* The delay after a device shake before the scanned text is analysed.*/
    var significantShakeDelay: Long,
)
