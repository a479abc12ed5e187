/*
 * Stores one composable lambda drawing the Bookmark illustrative icon; its null description keeps
 * accessibility services from announcing it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object BookmarkIcon {
    val content: @Composable () -> Unit = {
        Icon(AppIcons.IllustrativeStyle.Bookmark, null)
    }
}
