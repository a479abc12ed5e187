package app.accessibility

import io.gallero.sdk.ui.view.camera.configuration.a_2

/**
 * The arguments are positional, so this order must exactly match the parameter order of the a_2
 * constructor.
 */
fun JsonDocumentScannerAccessibilityConfiguration.toCameraConfig(): a_2 {
    return a_2(
        flashButtonAccessibilityLabel,
        flashButtonAccessibilityHint,
        multiPageButtonAccessibilityLabel,
        multiPageButtonAccessibilityHint,
        autoSnappingButtonAccessibilityLabel,
        autoSnappingButtonAccessibilityHint,
        cancelButtonAccessibilityLabel,
        cancelButtonAccessibilityHint,
        pageCounterButtonAccessibilityLabel,
        pageCounterAccessibilityHint,
        shutterButtonAccessibilityLabel,
        shutterButtonAccessibilityHint
    )
}
