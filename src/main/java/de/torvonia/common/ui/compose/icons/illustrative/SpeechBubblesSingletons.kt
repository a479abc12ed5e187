/*
 * Wraps the IllustrativeStyle SpeechBubbles vector in a Material Icon, held as one shared
 * composable lambda.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/** Composable content showing the line-style SpeechBubbles icon. */
internal object SpeechBubblesSingletons {
    /**
     * The object initializes this lambda once, so every caller reuses it; null contentDescription
     * keeps it decorative.
     */
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.SpeechBubbles,
            contentDescription = null
        )
    }
}
