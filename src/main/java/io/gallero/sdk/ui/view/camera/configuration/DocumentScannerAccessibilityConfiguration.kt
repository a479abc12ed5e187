/*
 * Groups a label and a hint string for each of six buttons (flash, multi-page, auto-snapping,
 * cancel, page counter, shutter) into one serializable value.
 */
package io.gallero.sdk.ui.view.camera.configuration

import java.io.Serializable

/**
 * All twelve strings are non-null and have no defaults, so every one must be supplied. Use copy()
 * to change single entries.
 */
data class DocumentScannerAccessibilityConfiguration(
    val flashButtonAccessibilityLabel: String,
    val flashButtonAccessibilityHint: String,
    val multiPageButtonAccessibilityLabel: String,
    val multiPageButtonAccessibilityHint: String,
    val autoSnappingButtonAccessibilityLabel: String,
    val autoSnappingButtonAccessibilityHint: String,
    val cancelButtonAccessibilityLabel: String,
    val cancelButtonAccessibilityHint: String,
    val pageCounterButtonAccessibilityLabel: String,
    val pageCounterAccessibilityHint: String,
    val shutterButtonAccessibilityLabel: String,
    val shutterButtonAccessibilityHint: String
) : Serializable
