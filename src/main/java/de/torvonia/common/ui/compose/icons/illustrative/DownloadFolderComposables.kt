/*
 * Wraps the DownloadFolder illustrative icon in one composable lambda, usable wherever such a
 * lambda is expected.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object DownloadFolderComposables {
    /**
     * The object keeps one lambda instance, so every reference passes the same value.
     */
    val lambda: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.IllustrativeStyle.DownloadFolder, contentDescription = null)
    }
}
