package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.runtime.Composable

/**
 * Holds the composable lambda used to show the Upload icon of [AppIcons.IllustrativeStyle].
 */
public object UploadComposableSingletons {
    /**
     * Shows the Upload icon without a content description.
     */
    @JvmField
    public val uploadIconLambda: @Composable () -> Unit = UploadIconLambda
}
