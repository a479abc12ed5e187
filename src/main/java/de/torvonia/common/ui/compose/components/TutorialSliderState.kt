/*
 * Describes one tutorial slide: an animation reference with optional looping, a styled title and
 * subtitle, and optional button labels and click callbacks.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString

/**
 * Data-class equality includes the lambda fields, which compare by reference, so a freshly created
 * callback makes two otherwise equal states unequal.
 */
@Immutable
data class TutorialSliderState(
    val id: String,
    val animation: String,
    val animationLooping: Boolean = false,
    val title: AnnotatedString,
    val subTitle: AnnotatedString,
    val primaryButtonText: String? = null,
    val onPrimaryButtonClick: (() -> Unit)? = null,
    val skipButtonText: String? = null,
    val onSkipButtonClick: (() -> Unit)? = null,
    val onCheckboxClick: ((Boolean) -> Unit)? = null,
)
