package io.gallero.sdk.ui.view.mrz.configuration

/**
 * Readers of the settings map look values up by these key strings, so each must stay unique and
 * keep its exact case. Some start with an upper-case letter and others do not.
 */
enum class ConfigurationKey(val key: String) {
    /**
     * Defines, whether the flash should be turned on globally after startup.
     */
    FLASH_ENABLED("flashEnabled"),

    /**
     * Defines, whether a beep sound should be played after a successful scan.
     */
    SUCCESS_BEEP_ENABLED("successBeepEnabled"),

    /**
     * Activity laying mode (no rotation, portrait, landscape, sensor etc.)
     */
    ORIENTATION_LOCK_MODE("orientationLockMode"),

    /**
     * Holds a CameraFacing value.
     */
    CAMERA_MODULE("cameraModule"),

    /**
     * Holds a PreviewFitMode value.
     */
    CAMERA_PREVIEW_MODE("cameraPreviewMode"),

    /**
     * Sets a color of the top bar background.
     */
    TOP_BAR_BACKGROUND_COLOR("topBarBackgroundColor"),

    /**
     * Sets the color of the back and flash toggle buttons.
     */
    TOP_BAR_BUTTONS_COLOR("topBarButtonsColor"),

    CAMERA_OVERLAY_COLOR("cameraOverlayColor"),

    /**
     * Defines the default aspect ratio for the finder.
     */
    FINDER_ASPECT_RATIO("finderAspectRatio"),

    /**
     * Holds an Int width, truncated from the JSON number.
     */
    FINDER_LINE_WIDTH("finderLineWidth"),

    FINDER_LINE_COLOR("finderLineColor"),

    /**
     * Sets the color of the text hint displayed over the finder rect.
     */
    FINDER_TEXT_HINT_COLOR("finderTextHintColor"),

    /**
     * Sets the title of the cancel button.
     */
    CANCEL_BUTTON_TITLE("CancelButtonTitle"),

    /**
     * Sets the cancel button icon.
     */
    CANCEL_BUTTON_ICON("CancelButtonIcon"),

    /**
     * Sets the text hint that is displayed over the finder rect.
     */
    FINDER_TEXT_HINT("FinderTextHint"),

    /**
     * Sets the text for the camera explanation screen.
     */
    ENABLE_CAMERA_EXPLANATION_TEXT("EnableCameraExplanationText"),

    /**
     * Sets the title of the enable camera button shown when the camera permission is missing.
     */
    ENABLE_CAMERA_BUTTON_TITLE("EnableCameraButtonTitle"),

    /**
     * Defines, whether all button titles should have capitalized letters.
     */
    USE_BUTTONS_ALL_CAPS("useButtonsAllCaps")


}
