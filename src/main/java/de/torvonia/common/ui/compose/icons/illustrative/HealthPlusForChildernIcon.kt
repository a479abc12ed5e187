/*
 * Wraps the HealthPlusForChildern illustrative icon in a stored composable lambda; invoking
 * content inside composition draws it without a description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object HealthPlusForChildernIcon {
    val content: @Composable () -> Unit = {
        Icon(AppIcons.IllustrativeStyle.HealthPlusForChildern, null)
    }
}
