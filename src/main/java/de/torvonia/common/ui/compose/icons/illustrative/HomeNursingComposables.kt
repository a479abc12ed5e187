package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the composable lambda that shows the illustrative HomeNursing icon.
 */
public object HomeNursingComposables {
    /**
     * Created once with the object; a null description marks the icon as decorative for
     * accessibility.
     */
    public val HomeNursingLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.HomeNursing,
            contentDescription = null,
        )
    }
}
