/*
 * Draws full-width Compose notice banners in two layouts: Short puts the icon, text and an
 * optional link button in one row, and Long stacks the icon and text above a right-aligned row of
 * one required and one optional link button. In both objects, Error and Info only choose a preset
 * BannerColors from BannerDefaults and pass every other argument to their own Custom, so layout
 * changes belong in the two Custom functions. BannerColors supplies the background, icon, text and
 * button colors, and AppTheme supplies the spacing and icon size.
 */
package de.torvonia.common.ui.compose.components.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import banner.ui.BannerColors
import banner.ui.BannerDefaults
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.buttons.Buttons
import de.torvonia.common.ui.compose.theme.AppTheme

public object Banner {
    public object Short {
        /**
         * Same parameters as Custom, with the error color preset filled in.
         */
        @Composable
        public fun Error(
            text: String,
            modifier: Modifier = Modifier,
            icon: ImageVector? = null,
            buttonText: String? = null,
            onClick: (() -> Unit)? = null,
        ): Unit = Custom(
            text = text,
            colors = BannerDefaults.Colors.error(),
            modifier = modifier,
            icon = icon,
            buttonText = buttonText,
            onClick = onClick
        )

        @Composable
        public fun Info(
            text: String,
            modifier: Modifier = Modifier,
            icon: ImageVector? = null,
            buttonText: String? = null,
            onClick: (() -> Unit)? = null,
        ): Unit = Custom(
            text = text,
            colors = BannerDefaults.Colors.info(),
            modifier = modifier,
            icon = icon,
            buttonText = buttonText,
            onClick = onClick
        )

        /**
         * The caller's modifier is chained after the background, full width and horizontal
         * padding, so it acts inside the padded area. For example, an extra padding from the
         * caller adds to spacingM instead of replacing it.
         */
        @Composable
        public fun Custom(
            text: String,
            colors: BannerColors,
            modifier: Modifier = Modifier,
            icon: ImageVector? = null,
            buttonText: String? = null,
            onClick: (() -> Unit)? = null,
        ) {
            Row(
                modifier = Modifier
                    .background(colors.backgroundColor())
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.tokens.spacingM)
                    .then(modifier),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has a null contentDescription, so accessibility services treat it as
                // decoration. Its vertical spacingS padding matches the text's padding, so the two
                // stay level inside the vertically centered row.
                if (icon != null) {
                    androidx.compose.material.Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = AppTheme.tokens.spacingS)
                            .size(AppTheme.dimensions.iconSize),
                        tint = colors.iconColor()
                    )
                    Spacers.horizontalSpacer8dp()
                }
                // Weight 1f gives the text all the width left over after the icon and the button,
                // so long text wraps instead of pushing the button off the row.
                Column(Modifier.weight(1f)) {
                    Texts.body1.Text(
                        text,
                        Modifier.padding(vertical = AppTheme.tokens.spacingS),
                        color = colors.contentColor()
                    )
                }
                // The button appears whenever buttonText is non-null, even if onClick is null. In
                // that case, tapping it does nothing.
                if (buttonText != null) {
                    Column(Modifier.padding(vertical = AppTheme.tokens.spacingXs)) {
                        Spacers.horizontalSpacer8dp()
                        // The link color is the enabled-state content color that buttonColors
                        // returns as a State, read here through value.
                        Buttons.link.Button(
                            buttonText,
                            color = colors.buttonColors().contentColor(true).value,
                            onClick = onClick ?: {}
                        )
                    }
                }
            }
        }
    }


    public object Long {
        /**
         * buttonText1 and onClick1 are required. buttonText2 and onClick2 go to Custom's optional
         * buttonText and onClick.
         */
        @Composable
        public fun Error(
            text: String,
            buttonText1: String,
            onClick1: () -> Unit,
            modifier: Modifier = Modifier,
            icon: ImageVector? = null,
            buttonText2: String? = null,
            onClick2: (() -> Unit)? = null
        ): Unit = Custom(
            text = text,
            colors = BannerDefaults.Colors.error(),
            modifier = modifier,
            icon = icon,
            buttonText1 = buttonText1,
            onClick1 = onClick1,
            buttonText = buttonText2,
            onClick = onClick2
        )

        @Composable
        public fun Info(
            text: String,
            buttonText1: String,
            onClick1: () -> Unit,
            modifier: Modifier = Modifier,
            icon: ImageVector? = null,
            buttonText2: String? = null,
            onClick2: (() -> Unit)? = null
        ): Unit = Custom(
            text = text,
            colors = BannerDefaults.Colors.info(),
            modifier = modifier,
            icon = icon,
            buttonText1 = buttonText1,
            onClick1 = onClick1,
            buttonText = buttonText2,
            onClick = onClick2
        )

        /**
         * The first button is always drawn, so every long banner has at least one action.
         */
        @Composable
        public fun Custom(
            text: String,
            colors: BannerColors,
            buttonText1: String,
            onClick1: () -> Unit,
            modifier: Modifier = Modifier,
            icon: ImageVector? = null,
            buttonText: String? = null,
            onClick: (() -> Unit)? = null,
        ) {
            // The padding is uneven: spacingL above and only spacingXs below, because the button
            // row closes the banner. As in Short, the caller's modifier goes inside this padding.
            Column(
                Modifier
                    .background(colors.backgroundColor())
                    .fillMaxWidth()
                    .padding(
                        start = AppTheme.tokens.spacingM,
                        top = AppTheme.tokens.spacingL,
                        end = AppTheme.tokens.spacingM,
                        bottom = AppTheme.tokens.spacingXs
                    )
                    .then(modifier)
            ) {
                // This Row keeps its default top alignment, and the icon has no vertical padding,
                // so the icon lines up with the first line of text even when the text wraps over
                // several lines.
                Row {
                    if (icon != null) {
                        androidx.compose.material.Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(AppTheme.dimensions.iconSize),
                            tint = colors.iconColor()
                        )
                        Spacers.horizontalSpacer8dp()
                    }
                    Column(Modifier.weight(1f)) {
                        Texts.body1.Text(
                            text,
                            color = colors.contentColor()
                        )
                    }
                }

                // Keeps an 8dp gap between the text block and the button row.
                Spacers.verticalSpacer8dp()
                // Arrangement.End packs the buttons against the right edge. Because button1 is
                // emitted first, an optional second button ends up rightmost.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    Buttons.link.Button(
                        buttonText1,
                        color = colors.buttonColors().contentColor(true).value,
                        onClick = onClick1
                    )
                    // The second button and the spacer before it only appear when buttonText is
                    // non-null. If onClick is missing, that button does nothing when tapped.
                    if (buttonText != null) {
                        Spacers.horizontalSpacer8dp()
                        Buttons.link.Button(
                            buttonText,
                            color = colors.buttonColors().contentColor(true).value,
                            onClick = onClick ?: {}
                        )
                    }
                }
            }
        }
    }
}
