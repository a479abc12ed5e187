package app.cropping

import io.gallero.sdk.ui.view.edit.configuration.a_2

/**
 * Arguments are positional, so their order must follow a_2's parameter order.
 */
fun CroppingAccessibilityConfiguration.toEditConfiguration(): a_2 =
    a_2(
        cancelButtonLabel,
        cancelButtonHint,
        doneButtonLabel,
        doneButtonHint,
        detectButtonLabel,
        detectButtonHint,
        resetButtonLabel,
        resetButtonHint,
        rotateButtonLabel,
        rotateButtonHint
    )
