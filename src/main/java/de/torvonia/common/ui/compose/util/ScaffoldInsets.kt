package de.torvonia.common.ui.compose.util

/**
 * How an onboarding screen lays out its content: [isHeaderHidden] drops the image header and puts
 * the content on the brand background, [hasPadding] insets the content by the content padding.
 */
data class ScaffoldInsets(
    val isHeaderHidden: Boolean = false,
    val hasPadding: Boolean = true,
)
