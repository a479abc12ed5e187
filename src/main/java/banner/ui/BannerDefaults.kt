/*
 * Builds BannerColors presets from the app theme. The error and info presets each take four
 * overridable colors, default them to theme token values read at composition, and wrap them in a
 * DefaultBannerColors.
 */
package banner.ui

import androidx.compose.material.ButtonColors
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.material.ButtonDefaults
import de.torvonia.common.ui.compose.theme.AppTheme

object BannerDefaults {
    /**
     * Fixed banner height that does not depend on the theme.
     */
    val defaultHeight: Dp = 40.dp

    object Colors {
        /**
         * Uses the error base as the background and the error content color for text, icon and
         * enabled button text; disabled button text is that same color at ContentAlpha.disabled.
         */
        @Composable
        fun error(
            backgroundColor: Color = AppTheme.tokens.error.base,
            contentColor: Color = AppTheme.tokens.error.content,
            iconColor: Color = AppTheme.tokens.error.content,
            buttonColors: ButtonColors = ButtonDefaults.textButtonColors(
                contentColor = AppTheme.tokens.error.content,
                disabledContentColor = AppTheme.tokens.error.content.copy(alpha = ContentAlpha.disabled),
            ),
        ): BannerColors = DefaultBannerColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            iconColor = iconColor,
            buttonColors = buttonColors,
        )

        /**
         * Unlike error, the background comes from the infoBackground surface token, text and icon
         * use info.base, and the button uses info.onSurface instead.
         */
        @Composable
        fun info(
            backgroundColor: Color = AppTheme.tokens.infoBackground.surface,
            contentColor: Color = AppTheme.tokens.info.base,
            iconColor: Color = AppTheme.tokens.info.base,
            buttonColors: ButtonColors = ButtonDefaults.textButtonColors(
                contentColor = AppTheme.tokens.info.onSurface,
                disabledContentColor = AppTheme.tokens.info.onSurface.copy(alpha = ContentAlpha.disabled),
            ),
        ): BannerColors = DefaultBannerColors(
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            iconColor = iconColor,
            buttonColors = buttonColors,
        )
    }
}
