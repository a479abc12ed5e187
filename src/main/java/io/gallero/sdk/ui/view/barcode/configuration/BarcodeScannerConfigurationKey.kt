/*
 * Lists the string keys under which scanner settings are stored in a configuration map. Each
 * constant carries one key string, read through key. BarcodeScannerJsonConfiguration's own setters
 * store values under the image generation type, focus delay and delay after scan keys.
 */
package io.gallero.sdk.ui.view.barcode.configuration

enum class BarcodeScannerConfigurationKey(val key: String) {
    BARCODE_FILTER("barcodeFilter"),
    BARCODE_FORMATS_FILTER("barcodeFormatsFilter"),
    ACCEPTED_DOCUMENT_FORMATS("acceptedDocumentFormats"),
    ENGINE_MODE("engineMode"),
    DELAY_AFTER_FOCUS_COMPLETE_MS("delayAfterFocusCompleteMs"),
    BARCODE_IMAGE_GENERATION_TYPE("barcodeImageGenerationType"),
    FLASH_ENABLED("flashEnabled"),
    ORIENTATION_LOCK_MODE("orientationLockMode"),
    SUCCESS_BEEP_ENABLED("successBeepEnabled"),

    CAMERA_PREVIEW_MODE("cameraPreviewMode"),
    CAMERA_MODULE("cameraModule"),
    CAMERA_ZOOM_FACTOR("cameraZoomFactor"),
    CAMERA_ZOOM_RANGE("cameraZoomRange"),
    LOCK_MIN_FOCUS_DISTANCE("lockMinFocusDistance"),

    TOP_BAR_BACKGROUND_COLOR("topBarBackgroundColor"),
    TOP_BAR_BUTTONS_COLOR("topBarButtonsColor"),
    TOP_BAR_BUTTONS_INACTIVE_COLOR("topBarButtonsInactiveColor"),
    CAMERA_OVERLAY_COLOR("cameraOverlayColor"),


    FINDER_ASPECT_RATIO("finderAspectRatio"),
    FINDER_LINE_WIDTH("finderLineWidth"),
    FINDER_LINE_COLOR("finderLineColor"),
    FINDER_TEXT_HINT_COLOR("finderTextHintColor"),


    /**
     * These key strings start with an upper-case letter, unlike most others, so a lookup must
     * match that case exactly.
     */
    CANCEL_BUTTON_TITLE("CancelButtonTitle"),
    CANCEL_BUTTON_ICON("CancelButtonIcon"),
    FINDER_TEXT_HINT("FinderTextHint"),
    ENABLE_CAMERA_EXPLANATION_TEXT("EnableCameraExplanationText"),
    ENABLE_CAMERA_BUTTON_TITLE("EnableCameraButtonTitle"),
    USE_BUTTONS_ALL_CAPS("useButtonsAllCaps"),


    AUTO_CANCEL_TIMEOUT("autoCancelTimeout"),

    /**
     * The constant name says timeout but its key string says delay in milliseconds; the map holds
     * only the string.
     */
    INITIAL_SCAN_TIMEOUT("initialScanDelayMs"),
    /**
     * Values stored under this key are milliseconds, because applyJsonConfig converts the JSON
     * seconds before storing them.
     */
    DELAY_AFTER_SCAN("delayAfterScanMs"),

    MINIMUM_TEXT_LENGTH("minimumTextLength"),
    MAXIMUM_TEXT_LENGTH("maximumTextLength"),
    MINIMUM_1D_QUIET_ZONE_SIZE("minimum1DQuietZoneSize"),
    GS1_DECODING_ENABLED("gs1DecodingEnabled"),
    MSI_PLESSEY_CHECKSUM_ALGORITHMS("msiPlesseyChecksumAlgorithms"),
    STRIP_CHECK_DIGITS("stripCheckDigits"),
    LOW_POWER_MODE("lowPowerMode"),
    CODE_DENSITY("codeDensity"),

    // UI
    BARCODE_SELECTION_OVERLAY_CONFIGURATION("barcodeSelectionOverlayConfiguration")
}
