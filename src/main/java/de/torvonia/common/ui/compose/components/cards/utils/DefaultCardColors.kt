/*
 * Describes a card's colors, where each color accessor picks the enabled or disabled value by its
 * `enabled` flag and returns it wrapped in a Compose State. Every color left unset defaults to
 * Color.Unspecified. Button colors fall back to Material defaults when none are given, and the
 * border is passed through as is. Being a data class, two instances with the same values compare
 * equal.
 */
package de.torvonia.common.ui.compose.components.cards.utils

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

@Immutable
data class DefaultCardColors(
    private val backgroundColor: Color = Color.Unspecified,
    private val contentColor: Color = Color.Unspecified,
    private val iconColor: Color = Color.Unspecified,
    private val trailingIconColor: Color = Color.Unspecified,
    private val disabledBackgroundColor: Color = Color.Unspecified,
    private val disabledContentColor: Color = Color.Unspecified,
    private val disabledIconColor: Color = Color.Unspecified,
    private val disabledTrailingIconColor: Color = Color.Unspecified,
    private val buttonColors: ButtonColors? = null,
    private val border: BorderStroke? = null,
) : CardColors {

    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> {
        // rememberUpdatedState keeps one State across recompositions and only updates its value;
        // for example, switching `enabled` from true to false changes the value from
        // backgroundColor to disabledBackgroundColor in the same State.
        return rememberUpdatedState(if (enabled) backgroundColor else disabledBackgroundColor)
    }

    @Composable
    override fun iconColor(enabled: Boolean): State<Color> {
        return rememberUpdatedState(if (enabled) iconColor else disabledIconColor)
    }

    @Composable
    override fun contentColor(enabled: Boolean): State<Color> {
        return rememberUpdatedState(if (enabled) contentColor else disabledContentColor)
    }

    @Composable
    override fun trailingIconColor(enabled: Boolean): State<Color> {
        return rememberUpdatedState(if (enabled) trailingIconColor else disabledTrailingIconColor)
    }

    @Composable
    override fun buttonColors(): ButtonColors {
        // When buttonColors is null, ButtonDefaults.buttonColors() builds defaults from the
        // current MaterialTheme, which is why this must run in composition.
        return buttonColors ?: ButtonDefaults.buttonColors()
    }

    @Composable
    override fun border(): BorderStroke? = border
}
