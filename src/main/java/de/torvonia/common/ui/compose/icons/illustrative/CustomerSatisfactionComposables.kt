package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the composable lambda that shows the illustrative CustomerSatisfaction icon.
 */
public object CustomerSatisfactionComposables {
    /**
     * Created once and reused; with a null content description, accessibility services treat the
     * icon as decorative.
     */
    public val CustomerSatisfactionLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.CustomerSatisfaction,
            contentDescription = null,
        )
    }
}
