/*
 * Holds the label and hint strings for the cancel, done, detect, reset and rotate buttons; being
 * Serializable lets it be stored as a value in a Bundle.
 */
package io.gallero.sdk.ui.view.edit.configuration

import java.io.Serializable

data class CroppingAccessibilityConfiguration(
    val cancelButtonAccessibilityLabel: String,
    val cancelButtonAccessibilityHint: String,
    val doneButtonAccessibilityLabel: String,
    val doneButtonAccessibilityHint: String,
    val detectButtonAccessibilityLabel: String,
    val detectButtonAccessibilityHint: String,
    val resetButtonAccessibilityLabel: String,
    val resetButtonAccessibilityHint: String,
    val rotateButtonAccessibilityLabel: String,
    val rotateButtonAccessibilityHint: String
) : Serializable
