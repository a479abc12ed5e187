package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Shared composable content that shows the Activity icon.
 */
internal object ActivitySingletons {
    /**
     * The positional null is the content description, so the icon is decorative.
     */
    val activityLambda: @Composable () -> Unit = {
        Icon(AppIcons.FilledStyle.Activity, null)
    }
}
