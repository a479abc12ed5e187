/*
 * Names the string keys under which GenericTextConfiguration stores each setting in its value map;
 * a setter and any reader of getValues() must use the same constant to find a value.
 */
package io.gallero.sdk.ui.view.generictext.configuration

internal enum class ConfigurationKey(val key: String) {
    FLASH_ENABLED("flashEnabled"),
    ORIENTATION_LOCK_MODE("orientationLockMode"),
    CAMERA_MODULE("cameraModule"),
    CAMERA_PREVIEW_MODE("cameraPreviewMode"),
    /**
     * Filled from the JSON property topBarButtonsActiveColor.
     */
    TOP_BAR_BUTTONS_COLOR("topBarButtonsColor"),
    TOP_BAR_BACKGROUND_COLOR("topBarBackgroundColor"),
    TOP_BAR_BUTTONS_INACTIVE_COLOR("topBarButtonsInactiveColor"),
    CAMERA_OVERLAY_COLOR("cameraOverlayColor"),
    FINDER_LINE_COLOR("finderLineColor"),
    FINDER_TEXT_HINT_COLOR("finderTextHintColor"),
    FINDER_LINE_WIDTH("finderLineWidth"),
    CANCEL_BUTTON_TITLE("cancelButtonTitle"),
    /**
     * Holds a drawable resource id; JSON can only set it through replaceCancelButtonWithIcon.
     */
    CANCEL_BUTTON_ICON("cancelButtonIcon"),
    ENABLE_CAMERA_EXPLANATION_TEXT("enableCameraExplanationText"),
    ENABLE_CAMERA_BUTTON_TITLE("enableCameraButtonTitle"),
    WORDBOX_HIGHLIGHT_COLOR("wordBoxHighlightColor"),
    WORDBOX_HIGHLIGHT_ENABLED("wordBoxHighlightEnabled"),
    MINIMUM_NUMBER_OF_REQUIRED_FRAMES_WITH_EQUAL_RECOGNITION_RESULT("minimumNumberOfRequiredFramesWithEqualRecognitionResult"),
    MAXIMUM_NUMBER_OF_ACCUMULATED_FRAMES("maximumNumberOfAccumulatedFrames"),
    /**
     * Stores an array of language tag strings rather than OcrLanguage values.
     */
    SUPPORTED_LANGUAGES("supportedLanguages"),
    OCR_RESOLUTION_LIMIT("ocrResolutionLimit"),
    USE_BUTTONS_ALL_CAPS("useButtonsAllCaps")
}
