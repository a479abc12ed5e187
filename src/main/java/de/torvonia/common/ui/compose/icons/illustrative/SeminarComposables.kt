/*
 * Holds one stored composable lambda that draws the Seminar illustrative icon with no content
 * description, marking it as decorative.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object SeminarComposables {
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.IllustrativeStyle.Seminar, contentDescription = null)
    }
}
