package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.h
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

/**
 * Draws the label on a circle background; the layout below forces square bounds so CircleShape
 * paints a circle rather than an ellipse.
 */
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
                val extent = placeable.J0()
                val side = when {
                    placeable.R0() > extent -> placeable.R0()
                    else -> extent
                }
                layout(side, side) {
                    // The content sits at half the difference between side and extent, so with
                    // extent 20 and side 30 it lands at y = 5; x stays 0.
                    placeable.v(0, (side - extent) / 2)
                }
            },
        contentAlignment = Alignment.i()
    ) {
        Spacers.Spacer4dp()
        Texts.defaults().TextString(
            modifier = Modifier.h(35.dp),
            text = label,
            color = Color.w(),
            textAlign = TextAlign.a()
        )
    }
}

@DarkModePreview
@LightModePreview
@ScalingPreviews
@Composable
fun PreviewCircledText() {
    // Two characters give a short label for the preview.
    AppTheme { CircledText("AB") }
}
