/*
 * Draws a label on a circular background in the theme's highest surface-container color. A custom
 * layout step squares the measured box so the circle shape stays round rather than stretching into
 * an ellipse.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews
import de.torvonia.common.ui.compose.theme.AppTheme

@Composable
fun CircledText(label: String) {
    Box(
        modifier = Modifier
            .background(
                color = AppTheme.current.colorScheme.surfaceContainerHighest,
                shape = CircleShape
            )
            // Square layout whose side is the larger of the two measured extents
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                val extent = placeable.height
                val side = when {
                    placeable.width > extent -> placeable.width
                    else -> extent
                }
                layout(side, side) {
                    // Only the vertical position is adjusted; a 35 by 20 pixel measurement gives
                    // side 35 and places the content at y = (35 - 20) / 2 = 7, centering it
                    // vertically.
                    placeable.placeRelative(0, (side - extent) / 2)
                }
            },
        contentAlignment = Alignment.Center
    ) {
        Spacers.verticalSpacer4dp()
        // The fixed width makes the box at least 35dp wide, so whenever the content is shorter
        // than that, the width sets the circle's diameter.
        Texts.body1.TextString(
            modifier = Modifier.width(35.dp),
            text = label,
            color = Color.Black,
            textAlign = TextAlign.Center
        )
    }
}

@DarkModePreview
@LightModePreview
@ScalingPreviews
@Composable
fun PreviewCircledText() {
    // The preview needs the AppTheme wrapper because CircledText reads AppTheme.current for its
    // background color.
    AppTheme { CircledText("AB") }
}
