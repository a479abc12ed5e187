package app.cropping

import io.gallero.sdk.ui.view.edit.configuration.CroppingAccessibilityConfiguration

/**
 * Arguments are positional, so their order must follow CroppingAccessibilityConfiguration's parameter order.
 */
fun CroppingAccessibilityConfiguration.toEditConfiguration(): CroppingAccessibilityConfiguration =
    CroppingAccessibilityConfiguration(
        cancelButtonAccessibilityLabel,
        cancelButtonAccessibilityHint,
        doneButtonAccessibilityLabel,
        doneButtonAccessibilityHint,
        detectButtonAccessibilityLabel,
        detectButtonAccessibilityHint,
        resetButtonAccessibilityLabel,
        resetButtonAccessibilityHint,
        rotateButtonAccessibilityLabel,
        rotateButtonAccessibilityHint
    )
