package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Shared composable content that shows the time period icon.
object TimePeriodSingletons {

    /**
     * Reused lambda instance; the null contentDescription means screen readers pass over this
     * icon.
     */
    val composableLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.TimePeriod,
            contentDescription = null,
        )
    }
}
