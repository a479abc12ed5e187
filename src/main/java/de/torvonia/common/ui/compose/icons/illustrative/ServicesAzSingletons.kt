package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Shared composable content that shows the services A-Z icon.
object ServicesAzSingletons {

    /**
     * Stored once on the object; contentDescription is null, so the icon is decorative for
     * accessibility.
     */
    val composableLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.ServicesAz,
            contentDescription = null,
        )
    }
}
