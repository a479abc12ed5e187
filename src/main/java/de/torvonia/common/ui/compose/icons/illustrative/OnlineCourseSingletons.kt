package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Composable content that shows the online course illustration as an icon.
 */
object OnlineCourseSingletons {
    /**
     * Held in an object so callers reuse one lambda; the null description means accessibility
     * services skip it.
     */
    val onlineCourseLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.OnlineCourse,
            contentDescription = null
        )
    }
}
