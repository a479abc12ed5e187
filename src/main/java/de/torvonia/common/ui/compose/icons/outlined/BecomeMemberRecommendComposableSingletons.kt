/*
 * Wraps the outlined become-member-recommend vector in a material Icon inside one stored
 * composable lambda.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Preview content showing the become-member-recommend icon.
internal object BecomeMemberRecommendComposableSingletons {

    /**
     * As an object property, this lambda is created once and shared by every reader.
     */
    val lambda: @Composable () -> Unit =
            {
                Icon(imageVector = AppIcons.OutlinedStyle.BecomeMemberRecommend, contentDescription = null)
            }
}
