/*
 * Builds the modifier for a document item: an 80 dp tall tile, clipped and bordered in the theme's
 * medium shape, that takes clicks with the given role only while enabled.
 */
package de.torvonia.common.features.scannercore.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.modifiers.addIf

internal class DocumentItemModifierFactory(
        private val enabled: Boolean,
        private val color: Color,
        private val role: Role?,
        private val onClick: () -> Unit
) {

    @Suppress("MagicNumber")
    @Composable
    fun invoke(modifier: Modifier): Modifier {
        // One shape serves both the clip and the border, so the two outlines match.
        val shape = MaterialTheme.shapes.medium

        // Alpha comes first, so a disabled tile is dimmed along with its border. Clip comes before
        // border and clickable, so the border and the click feedback follow the rounded shape
        // rather than the rectangle.
        return modifier
                // Disabled items are drawn dimmed
                .addIf(!enabled) { alpha(alpha = 0.4f) }
                .height(80.dp)
                .clip(shape)
                .border(width = 2.dp, color = color, shape = shape)
                .clickable(
                        enabled = enabled,
                        role = role,
                        onClick = onClick
                )
    }
}
