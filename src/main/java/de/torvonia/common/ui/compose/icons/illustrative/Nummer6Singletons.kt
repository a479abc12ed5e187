/*
 * Wraps the IllustrativeStyle Nummer6 vector in a Material Icon, held as one shared composable
 * lambda.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/** Composable content showing the line-style Nummer6 icon. */
internal object Nummer6Singletons {
    /**
     * A null contentDescription marks the icon decorative, so screen readers skip it.
     */
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Nummer6,
            contentDescription = null
        )
    }
}
