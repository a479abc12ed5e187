/*
 * Converts the JSON-side accessibility texts into the scanner SDK's camera accessibility
 * configuration, passing all twelve label and hint strings through as they are.
 */
package app.accessibility

import io.gallero.sdk.ui.view.camera.configuration.DocumentScannerAccessibilityConfiguration

/**
 * The arguments are positional, so this order must exactly match the parameter order of the DocumentScannerAccessibilityConfiguration
 * constructor.
 */
fun JsonDocumentScannerAccessibilityConfiguration.toCameraConfig(): DocumentScannerAccessibilityConfiguration {
    // Each control contributes a label followed by its hint, but the page counter pair is named
    // unevenly (pageCounterButtonAccessibilityLabel, pageCounterAccessibilityHint), so check both
    // names when reordering or adding entries.
    return DocumentScannerAccessibilityConfiguration(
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
