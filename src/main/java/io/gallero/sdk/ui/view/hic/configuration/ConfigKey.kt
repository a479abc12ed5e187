package io.gallero.sdk.ui.view.hic.configuration

/**
 * The keys used by [HealthInsuranceCardConfiguration] to access its map according to the property being set/get.
 *
 * @property key a [String] value that represents the key used to set/get the desired property
 */
enum class ConfigKey(val key: String) {

    /**
     * Every key string must be unique. Two constants sharing a string would overwrite each other
     * in the configuration map.
     */
    FLASH_ENABLED("flashEnabled"),
    ORIENTATION_LOCK_MODE("orientationLockMode"),
    CAMERA_MODULE("cameraModule"),
    CAMERA_PREVIEW_MODE("cameraPreviewMode"),

    TOP_BAR_BACKGROUND_COLOR("topBarBackgroundColor"),
    TOP_BAR_BUTTONS_COLOR("topBarButtonsColor"),

    CAMERA_OVERLAY_COLOR("cameraOverlayColor"),

    // Finder Overlay
    FINDER_LINE_WIDTH("finderLineWidth"),
    FINDER_LINE_COLOR("finderLineColor"),
    FINDER_TEXT_HINT_COLOR("finderTextHintColor"),

    /**
     * These key strings start with an uppercase letter, unlike the ones above. Lookups should go
     * through ConfigKey.key rather than retyped literals, since the strings are matched exactly.
     */
    CANCEL_BUTTON_TITLE("CancelButtonTitle"),
    CANCEL_BUTTON_ICON("CancelButtonIcon"),
    FINDER_TEXT_HINT("FinderTextHint"),
    ENABLE_CAMERA_EXPLANATION_TEXT("EnableCameraExplanationText"),
    ENABLE_CAMERA_BUTTON_TITLE("EnableCameraButtonTitle"),
    DETECTION_STATUS_FAILED_DETECTION_TEXT("DetectionStatusFailedDetectionText"),
    DETECTION_STATUS_FAILED_VALIDATION_TEXT("DetectionStatusFailedValidationText"),
    DETECTION_STATUS_SUCCESS_TEXT("DetectionStatusSuccessText"),
    USE_BUTTONS_ALL_CAPS("useButtonsAllCaps"),
}
