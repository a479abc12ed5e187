package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the composable lambda that shows the illustrative AokRecommend icon.
 */
public object AokRecommendComposables {
    /**
     * The lambda is created once with the object; a null content description hides the icon from
     * accessibility services.
     */
    public val AokRecommendLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.AokRecommend,
            contentDescription = null,
        )
    }
}
