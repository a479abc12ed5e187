/*
 * Holds one shared composable lambda, `lambda-1`, that draws the Contributors illustrative icon
 * through Icon with no accessibility description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object ContributorsSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.IllustrativeStyle.Contributors, contentDescription = null)
    }
}
