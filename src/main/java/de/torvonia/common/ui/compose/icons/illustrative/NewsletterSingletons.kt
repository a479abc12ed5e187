/*
 * Keeps one composable lambda that draws AppIcons.IllustrativeStyle.Newsletter with a null content
 * description, so accessibility services treat the icon as decorative.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Shared composable content that shows the newsletter icon.
object NewsletterSingletons {

    val composableLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Newsletter,
            contentDescription = null,
        )
    }
}
