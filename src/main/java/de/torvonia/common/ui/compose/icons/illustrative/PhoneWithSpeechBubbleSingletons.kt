/*
 * Keeps one composable lambda that draws AppIcons.IllustrativeStyle.PhoneWithSpeechBubble with a
 * null content description, so accessibility services treat the icon as decorative.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Shared composable content that shows the phone-with-speech-bubble icon.
object PhoneWithSpeechBubbleSingletons {

    val composableLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.PhoneWithSpeechBubble,
            contentDescription = null,
        )
    }
}
