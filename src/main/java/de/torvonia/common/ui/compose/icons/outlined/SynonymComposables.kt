/*
 * Holds a composable lambda that draws the outlined Synonym icon with no content description, for
 * use wherever a composable content slot is expected.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object SynonymComposables {
    @Suppress("ObjectPropertyName")
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            AppIcons.OutlinedStyle.Synonym,
            contentDescription = null
        )
    }
}
