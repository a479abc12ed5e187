/*
 * Draws a tile's face as a centered column that fills the tile, with the icon above a title and a
 * one-line subtitle. All spacing, sizes and the tint come from AppTheme. The icon has no
 * description and both texts clear their semantics, so this content exposes no accessibility text
 * of its own.
 */
package de.torvonia.amg.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.modifiers.clearSemantics
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Content for TileButton
 */
class TileButtonContent(
    private val icon: ImageVector,
    private val title: String,
    private val subtitle: String
) {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    operator fun invoke() {
        // AppTheme is read once into a local, which supplies every dimension and color below.
        val appTheme = AppTheme
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(appTheme.dimensions.contentPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The padding comes after size, so the bottom item spacing is taken from inside the
            // 72dp and shrinks the drawn icon instead of adding space below it.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(72.dp)
                    .padding(bottom = appTheme.dimensions.itemSpacing),
                tint = appTheme.colors.icons.tint
            )
            // Only the title gets horizontal spacing; the subtitle clears its semantics but has no
            // padding.
            val textModifier = Modifier
                .padding(horizontal = appTheme.dimensions.itemSpacing)
                .clearSemantics()
            Texts.title.TextString(
                text = title,
                modifier = textModifier
            )
            // Kept to one line at the theme's subtitle size, whatever the subtitle's length.
            Texts.subtitle1.TextString(
                text = subtitle,
                modifier = Modifier.clearSemantics(),
                fontSize = appTheme.dimensions.subtitleTextSize,
                maxLines = 1
            )
        }
    }
}
