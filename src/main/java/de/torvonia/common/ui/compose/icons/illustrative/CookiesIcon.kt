/*
 * Exposes a reusable composable lambda that renders the Cookies illustrative icon, passing null so
 * it has no content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object CookiesIcon {
    val content: @Composable () -> Unit = {
        Icon(AppIcons.IllustrativeStyle.Cookies, null)
    }
}
