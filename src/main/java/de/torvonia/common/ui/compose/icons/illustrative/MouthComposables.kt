package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the composable lambda that shows the illustrative Mouth icon.
 */
public object MouthComposables {
    /**
     * Reused slot lambda; the null content description leaves the icon unannounced by screen
     * readers.
     */
    public val MouthLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Mouth,
            contentDescription = null,
        )
    }
}
