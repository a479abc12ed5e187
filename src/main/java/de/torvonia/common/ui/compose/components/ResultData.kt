/*
 * Describes one result screen: its animation, title, subtitle and content description, plus
 * optional button labels and click handlers for the loading, success and failed phases.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString

/**
 * Kotlin lambdas are compared by reference, so two instances with new but identical click lambdas
 * are not equal.
 */
@Immutable
data class ResultData(
    val id: String,
    val animation: String,
    val animationLooping: Boolean = false,
    val title: AnnotatedString,
    val subTitle: AnnotatedString? = null,
    val contentDescription: String,
    val loadingBorderlessButtonText: String? = null,
    val onLoadingBorderlessButtonClick: (() -> Unit)? = null,
    val successPrimaryButtonText: String? = null,
    val onSuccessPrimaryButtonClick: (() -> Unit)? = null,
    val successSecondaryButtonText: String? = null,
    val onSuccessSecondaryButtonClick: (() -> Unit)? = null,
    val failedPrimaryButtonText: String? = null,
    val onFailedPrimaryButtonClick: (() -> Unit)? = null
)
