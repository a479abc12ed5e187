/*
 * Declares the colors a banner reads in composition: one each for background, content and icon,
 * plus a set of button colors.
 */
package banner.ui

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
interface BannerColors {
    @Composable
    fun backgroundColor(): Color

    @Composable
    fun contentColor(): Color

    @Composable
    fun iconColor(): Color

    @Composable
    fun buttonColors(): ButtonColors
}
