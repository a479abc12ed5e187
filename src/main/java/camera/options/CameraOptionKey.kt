/*
 * Gives each camera option the exact string key under which CameraOptions stores its value.
 * Matching is case-sensitive, and the keys mix their styles, so anything reading the options map
 * must use these strings exactly.
 */
package camera.options

/**
 * The key is the map key; renaming one changes what every reader of the options map must look up.
 */
enum class CameraOptionKey(val key: String) {
    FLASH_ENABLED("flashEnabled"),
    BATCH_ENABLED("batchEnabled"),
    MAX_NUMBER_OF_OBJECTS("maxNumberOfObjects"),
    CAMERA_PREVIEW_MODE("cameraPreviewMode"),
    ORIENTATION_LOCK_MODE("orientationLockMode"),
    CAMERA_MODULE("cameraModule"),

    POLYGON_COLOR("polygonColor"),
    POLYGON_LINE_WIDTH("polygonLineWidth"),
    POLYGON_BACKGROUND_COLOR("polygonBackgroundColor"),

    SHUTTER_BUTTON_OUTER_COLOR("shutterButtonOuterColor"),
    SHUTTER_BUTTON_INNER_COLOR("shutterButtonInnerColor"),
    SHUTTER_SOUND_ENABLED("shutterSoundEnabled"),

    TOP_BAR_BACKGROUND_COLOR("topBarBackgroundColor"),
    TOP_BAR_BUTTONS_ACTIVE_COLOR("topBarButtonsActiveColor"),
    TOP_BAR_BUTTONS_INACTIVE_COLOR("topBarButtonsInactiveColor"),

    BOTTOM_BAR_BACKGROUND_COLOR("bottomBarBackgroundColor"),
    BOTTOM_BAR_BUTTONS_COLOR("bottomBarButtonsColor"),

    CAMERA_BACKGROUND_COLOR("cameraBackgroundColor"),

    /**
     * From here through DetectObjectAspectRatioRange, the keys start with a capital letter.
     */
    BATCH_BUTTON_HIDDEN("BatchButtonHidden"),
    FLASH_BUTTON_HIDDEN("FlashButtonHidden"),

    CANCEL_BUTTON_TITLE("CancelButtonTitle"),
    PAGE_COUNTER_BUTTON_TITLE_FORMAT("PageCounterButtonTitleFormat"),
    BATCH_BUTTON_TITLE("BatchButtonTitle"),
    FLASH_BUTTON_TITLE("FlashButtonTitle"),
    ENABLE_CAMERA_EXPLANATION_TEXT("EnableCameraExplanationText"),
    ENABLE_CAMERA_BUTTON_TITLE("EnableCameraButtonTitle"),

    DETECT_OBJECT_ASPECT_RATIO_RANGE("DetectObjectAspectRatioRange"),
    /**
     * This key starts with a lowercase letter again.
     */
    USE_BUTTONS_ALL_CAPS("useButtonsAllCaps")

}
