package app.barcodes.config

import io.gallero.sdk.ui.view.barcode.configuration.BarcodeScannerConfigurationKey

/**
 * Each entry carries the string used as its map key. The first group defines its own strings; the
 * shared group copies the strings from BarcodeScannerConfigurationKey, so both stay equal when BarcodeScannerConfigurationKey changes.
 */
internal enum class ConfigKey(val key: String) {
    /**
     * Sets the title for clear button
     * value: localized string.
     */
        CLEAR_BUTTON_TITLE("clearButtonTitle"),
    /**
     * Sets the placeholder for the 'no codes' state
     *
     * @value localized title
     */
        NO_BARCODE_TITLE("noBarcodesTitle"),
    /**
     * Sets the title for submit button
     * value: localized string.
     */
        SUBMIT_BUTTON_TITLE("submitButtonTitle"),
    /**
     * Set the Background color of the barcode details view.
     *
     * @value int color
     */
        DETAILS_BACKGROUND_COLOR("detailsBackgroundColor"),
    /**
     * Set the Primary color of the barcode details view.
     *
     * @value int color
     */
        DETAILS_PRIMARY_COLOR("detailsPrimaryColor"),
    /**
     * Sets the Action color of barcode details view.
     *
     * @value int color
     */
        DETAILS_ACTION_COLOR("detailsActionColor"),
    /**
     * Sets the text placeholder of the view displaying count of barcodes.
     *
     * @value string
     */
        BARCODES_COUNT_TEXT("barcodesCountText"),
    /**
     * Sets the color of the text displaying count of barcodes.
     *
     * @value int color
     */
        BARCODES_COUNT_TEXT_COLOR("barcodesCountTextColor"),
    /**
     * Sets the text of the title shown while the codes data is being fetched
     *
     * @value string
     */
        FETCHING_STATE_TEXT("fetchingStateText"),

    /**
     * Set the interval after which successful detection event is emitted
     *
     * @value long
     */
        SUCCESSFUL_DETECTION_INTERVAL("successfulDetectionInterval"),

    // Keys shared with the barcode scanner configuration

    BARCODE_FILTER(BarcodeScannerConfigurationKey.BARCODE_FILTER.key),

    BARCODE_FORMATS_FILTER(BarcodeScannerConfigurationKey.BARCODE_FORMATS_FILTER.key),

    ENGINE_MODE(BarcodeScannerConfigurationKey.ENGINE_MODE.key),

    ACCEPTED_DOCUMENT_FORMATS(BarcodeScannerConfigurationKey.ACCEPTED_DOCUMENT_FORMATS.key),

    FLASH_ENABLED(BarcodeScannerConfigurationKey.FLASH_ENABLED.key),

    ORIENTATION_LOCK_MODE(BarcodeScannerConfigurationKey.ORIENTATION_LOCK_MODE.key),

    SUCCESS_BEEP_ENABLED(BarcodeScannerConfigurationKey.SUCCESS_BEEP_ENABLED.key),


    TOP_BAR_BACKGROUND_COLOR(BarcodeScannerConfigurationKey.TOP_BAR_BACKGROUND_COLOR.key),
    TOP_BAR_BUTTONS_COLOR(BarcodeScannerConfigurationKey.TOP_BAR_BUTTONS_COLOR.key),
    TOP_BAR_BUTTONS_INACTIVE_COLOR(BarcodeScannerConfigurationKey.TOP_BAR_BUTTONS_INACTIVE_COLOR.key),
    CAMERA_OVERLAY_COLOR(BarcodeScannerConfigurationKey.CAMERA_OVERLAY_COLOR.key),
    FINDER_ASPECT_RATIO(BarcodeScannerConfigurationKey.FINDER_ASPECT_RATIO.key),
    FINDER_LINE_WIDTH(BarcodeScannerConfigurationKey.FINDER_LINE_WIDTH.key),
    FINDER_LINE_COLOR(BarcodeScannerConfigurationKey.FINDER_LINE_COLOR.key),
    FINDER_TEXT_HINT_COLOR(BarcodeScannerConfigurationKey.FINDER_TEXT_HINT_COLOR.key),
    USE_BUTTONS_ALL_CAPS(BarcodeScannerConfigurationKey.USE_BUTTONS_ALL_CAPS.key),
    AUTO_CANCEL_TIMEOUT(BarcodeScannerConfigurationKey.AUTO_CANCEL_TIMEOUT.key),
    INITIAL_SCAN_TIMEOUT(BarcodeScannerConfigurationKey.INITIAL_SCAN_TIMEOUT.key),
    CAMERA_ZOOM_FACTOR(BarcodeScannerConfigurationKey.CAMERA_ZOOM_FACTOR.key),
    CAMERA_ZOOM_RANGE(BarcodeScannerConfigurationKey.CAMERA_ZOOM_RANGE.key),
    CAMERA_MODULE(BarcodeScannerConfigurationKey.CAMERA_MODULE.key),
    CAMERA_PREVIEW_MODE(BarcodeScannerConfigurationKey.CAMERA_PREVIEW_MODE.key),
    LOCK_MIN_FOCUS_DISTANCE(BarcodeScannerConfigurationKey.LOCK_MIN_FOCUS_DISTANCE.key),
    CANCEL_BUTTON_TITLE(BarcodeScannerConfigurationKey.CANCEL_BUTTON_TITLE.key),
    CANCEL_BUTTON_ICON(BarcodeScannerConfigurationKey.CANCEL_BUTTON_ICON.key),
    FINDER_TEXT_HINT(BarcodeScannerConfigurationKey.FINDER_TEXT_HINT.key),
    ENABLE_CAMERA_EXPLANATION_TEXT(BarcodeScannerConfigurationKey.ENABLE_CAMERA_EXPLANATION_TEXT.key),
    ENABLE_CAMERA_BUTTON_TITLE(BarcodeScannerConfigurationKey.ENABLE_CAMERA_BUTTON_TITLE.key),
    BARCODE_SELECTION_OVERLAY_CONFIGURATION(BarcodeScannerConfigurationKey.BARCODE_SELECTION_OVERLAY_CONFIGURATION.key),
    MINIMUM_TEXT_LENGTH(BarcodeScannerConfigurationKey.MINIMUM_TEXT_LENGTH.key),
    MAXIMUM_TEXT_LENGTH(BarcodeScannerConfigurationKey.MAXIMUM_TEXT_LENGTH.key),
    MINIMUM_1D_QUIET_ZONE_SIZE(BarcodeScannerConfigurationKey.MINIMUM_1D_QUIET_ZONE_SIZE.key),
    GS1_DECODING_ENABLED(BarcodeScannerConfigurationKey.GS1_DECODING_ENABLED.key),
    MSI_PLESSEY_CHECKSUM_ALGORITHMS(BarcodeScannerConfigurationKey.MSI_PLESSEY_CHECKSUM_ALGORITHMS.key),
    STRIP_CHECK_DIGITS(BarcodeScannerConfigurationKey.STRIP_CHECK_DIGITS.key),
    LOW_POWER_MODE(BarcodeScannerConfigurationKey.LOW_POWER_MODE.key),
    CODE_DENSITY(BarcodeScannerConfigurationKey.CODE_DENSITY.key)
    /**
     * The semicolon ends the entry list and is required because members follow it.
     */
    ;

    /**
     * True when some BarcodeScannerConfigurationKey entry has the same key string, which always holds for the shared group.
     * The key list is rebuilt on every call.
     */
    fun isKnownKey(): Boolean {
        return BarcodeScannerConfigurationKey.values().map { it.key }.contains(this.key)
    }

    /**
     * Matches by key string, not by entry name. Throws NoSuchElementException when no BarcodeScannerConfigurationKey entry
     * has this key, so check isKnownKey first for the entries with their own strings.
     */
    fun toSdkKey(): BarcodeScannerConfigurationKey {
        return BarcodeScannerConfigurationKey.values().first { it.key == this.key }
    }
}
