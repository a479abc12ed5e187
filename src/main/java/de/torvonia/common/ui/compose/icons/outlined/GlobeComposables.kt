/*
 * Holds one composable lambda that draws OutlinedStyle.Globe in a Material Icon without a content
 * description, for use as a slot.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object GlobeComposables {
    val lambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Globe,
            contentDescription = null,
        )
    }
}
