/*
 * Holds the mutable state of a screen for choosing and submitting a health card photo: loading
 * indicators, labels, button state, the chosen image bytes, and success or file-selection error
 * messages.
 */
package de.torvonia.feature.healthcard

import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.common.core.android.Message

/**
 * The generated equals and hashCode compare photo by array reference, so two states holding
 * identical image bytes in separate arrays are not equal.
 */
data class HealthCardPhotoState(
    var loadingProgressVisible: Boolean = false,
    var loadingText: String = "",
    var photoLabel: Message? = null,
    var selectPhotoButtonText: Message? = null,
    var isSubmitButtoEnabled: Boolean = false,
    var submitButtonContentDescription: Message? = null,
    var photo: ByteArray? = null,
    var successMessage: Message? = null,
    var loadingMessage: Int? = null,
    var progressIndicator: Progress? = null,
    var fileSelectionErrorMessage: Message? = null
)
