package de.torvonia.common.ui.compose.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Fades the bottom [height] pixels of the content into [brush], or into a color from [AppTheme] if none is given.
 */
fun Modifier.fadingEdgeBottom(brush: Color? = null, height: Float = 60f): Modifier = composed {
    val startColor = AppTheme.colorScheme.fade.start
    val edgeColor = brush ?: AppTheme.colorScheme.background.base
    val gradientColors = listOf(startColor, edgeColor)

    Modifier.drawWithContent {
        // Content is drawn first so the gradient rectangle paints over it. With height 60 on a
        // 200-pixel box, the fade runs from y 140 to 200.
        drawContent()
        drawRect(
            Brush.verticalGradient(gradientColors, startY = size.height - height, endY = size.height),
        )
    }
}
