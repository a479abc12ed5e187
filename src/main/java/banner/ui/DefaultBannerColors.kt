/*
 * Holds a fixed set of banner colors and returns them unchanged from the BannerColors getters, so
 * one instance can be built once and passed around as an immutable value.
 */
package banner.ui

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.material.ButtonDefaults

@Immutable
data class DefaultBannerColors(
    val backgroundColor: Color = Color.Unspecified,
    val contentColor: Color = Color.Unspecified,
    val iconColor: Color = Color.Unspecified,
    val buttonColors: ButtonColors? = null,
) : BannerColors {
    @Composable
    override fun backgroundColor(): Color = backgroundColor

    @Composable
    override fun contentColor(): Color = contentColor

    @Composable
    override fun iconColor(): Color = iconColor

    /**
     * A null buttonColors falls back to the default text button colors, which are resolved at
     * composition.
     */
    @Composable
    override fun buttonColors(): ButtonColors = buttonColors ?: ButtonDefaults.textButtonColors()
}
