package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Composable content that shows the relationships icon without a content description.
 */
internal object RelationshipsComposables {
    /**
     * The icon is decorative here, so a null content description keeps screen readers from
     * announcing it.
     */
    val content: @Composable () -> Unit = {
        Icon(AppIcons.IllustrativeStyle.Relationships, contentDescription = null)
    }
}
