package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Keeps one preview lambda instance that callers share instead of each creating its own.
 */
object VideoComposableSingletons {
    /**
     * Holds the shared preview block once: the video icon without a content description.
     */
    val videoPreviewLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Video,
            contentDescription = null,
        )
    }
}
