package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the composable lambda that shows the illustrative CalenderWithDate icon.
 */
public object CalenderWithDateComposables {
    /**
     * One shared lambda for slot parameters; contentDescription is null, so screen readers skip
     * the icon.
     */
    public val CalenderWithDateLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.CalenderWithDate,
            contentDescription = null,
        )
    }
}
