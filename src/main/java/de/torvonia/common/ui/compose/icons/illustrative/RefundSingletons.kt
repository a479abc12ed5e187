/*
 * Wraps the IllustrativeStyle Refund vector in a Material Icon, held as one shared composable
 * lambda.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/** Composable content showing the line-style Refund icon. */
internal object RefundSingletons {
    /**
     * The icon carries no contentDescription, so accessibility services treat it as decoration.
     */
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Refund,
            contentDescription = null
        )
    }
}
