/*
 * Pairs each medical certificate scanner setting with the string key under which
 * MedicalCertificateConfiguration setters store its value in the shared values map. Lookups must
 * use the same string, while the constant names themselves are never stored.
 */
package io.gallero.sdk.ui.view.mc.configuration

/**
 * Keys under which the configuration values are stored.
 */
internal enum class ConfigurationKey(val key: String) {
    FLASH_ENABLED("flashEnabled"),
    ORIENTATION_LOCK_MODE("orientationLockMode"),
    CAMERA_MODULE("cameraModule"),
    CAMERA_PREVIEW_MODE("cameraPreviewMode"),

    /**
     * The JSON loader fills this from topBarButtonsActiveColor.
     */
    TOP_BAR_BUTTONS_COLOR("topBarButtonsColor"),
    TOP_BAR_BACKGROUND_COLOR("topBarBackgroundColor"),
    TOP_BAR_BUTTONS_INACTIVE_COLOR("topBarButtonsInactiveColor"),
    CANCEL_BUTTON_TITLE("cancelButtonTitle"),

    CAMERA_OVERLAY_COLOR("cameraOverlayColor"),
    /**
     * Holds an Int; a JSON width of 2.7 is stored as 2.
     */
    FINDER_LINE_WIDTH("finderLineWidth"),
    FINDER_LINE_COLOR("finderLineColor"),

    SHOW_FINDER_OVERLAY("showFinderOverlay"),
    USER_GUIDANCE_BACKGROUND_COLOR("userGuidanceBackgroundColor"),
    USER_GUIDANCE_TEXT_COLOR("userGuidanceTextColor"),
    ENABLE_CAMERA_EXPLANATION_TEXT("enableCameraExplanationText"),
    ENABLE_CAMERA_BUTTON_TITLE("enableCameraButtonTitle"),
    USE_BUTTONS_ALL_CAPS("useButtonsAllCaps"),

    /**
     * The stored string is spelled with z, unlike the constant.
     */
    RECOGNISE_PATIENT_INFO("recognizePatientInfo"),
    RETURN_CROPPED_DOCUMENT_IMAGE("returnCroppedDocumentImage"),

    /**
     * Holds one UserGuidanceStringValues object with four optional hint texts.
     */
    USER_GUIDANCE_STRING_VALUES("hintStringValues"),

    // Error dialog
    ERROR_DIALOG_TITLE("errorDialogTitle"),
    ERROR_DIALOG_MESSAGE("errorDialogMessage"),
    ERROR_DIALOG_OK_BUTTON("errorDialogOkButton"),
    ERROR_DIALOG_ACCENT_COLOR("errorDialogAccentColor"),
    ERROR_DIALOG_OK_BUTTON_FILLED("errorDialogOkButtonFilled"),
    ERROR_DIALOG_OK_BUTTON_FILLED_TEXT_COLOR("errorDialogOkButtonFilledTextColor")
}
