/*
 * Builds a right-pointing chevron as a 24 by 24 ImageVector the first time the ArrowRight
 * extension property is read. It stores the result in a file-private variable, so every later read
 * returns the same instance. The preview composable draws it through a Material Icon inside a
 * Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Stays null until the first read of ArrowRight. Only that getter assigns it, so once set it keeps
 * the built image.
 */
private var cachedArrowRight: ImageVector? = null

val AppIcons.OutlinedStyle.ArrowRight: ImageVector
    get() {
        // On a cache hit it returns at once, so the builder below runs only on the first read.
        cachedArrowRight?.let { return it }

        cachedArrowRight = ImageVector.Builder(
            name = "ArrowRight",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).addPath(
            pathData = PathData {
                // The chevron is one closed outline in viewport units. Its rounded tip is the pair
                // of curves meeting at (17, 12.0035), and its arm ends sit at y 2 and y 22, which
                // gives a band about 1.42 units wide (8.4216 − 7).
                moveTo(17f, 12.0035f)
                curveTo(17f, 12.4991f, 16.8196f, 12.9937f, 16.4608f, 13.3793f)
                lineTo(8.4216f, 22f)
                lineTo(7f, 20.6232f)
                lineTo(15.0392f, 12.0035f)
                lineTo(7f, 3.3758f)
                lineTo(8.4216f, 2f)
                lineTo(16.4608f, 10.6277f)
                curveTo(16.8196f, 11.0133f, 17f, 11.5079f, 17f, 12.0035f)
                close()
            },
            fill = SolidColor(Color(0xFF293033)),
            pathFillType = PathFillType.EvenOdd,
        ).build()

        // The assignment just above has run, so the `!!` cannot fail here.
        return cachedArrowRight!!
    }

@Preview
@Composable
private fun ArrowRightPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.ArrowRight,
            contentDescription = null,
        )
    }
}
