/*
 * Builds the Synonym image on first read as a 24 by 24 ImageVector and caches it in a file-private
 * variable. The image is a column of four small squares centred between two identical rings. Every
 * shape is a closed subpath of one path. The EvenOdd fill rule turns each inner circle into a
 * hole. The preview composable renders the cached image inside a Surface.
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
 * Stays null until the first read of Synonym, and only that getter assigns it.
 */
private var cachedSynonym: ImageVector? = null

val AppIcons.OutlinedStyle.Synonym: ImageVector
    get() {
        // Returns the earlier result, so the many path commands below run only once.
        cachedSynonym?.let { return it }

        cachedSynonym = ImageVector.Builder(
            name = "Synonym",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).addPath(
            pathData = PathData {
                // Four 2 by 2 squares span x 11 to 13 at y 5–7, 9–11, 13–15 and 17–19, leaving
                // 2-unit gaps between them.
                moveTo(11f, 5f)
                horizontalLineTo(13f)
                verticalLineTo(7f)
                horizontalLineTo(11f)
                verticalLineTo(5f)
                close()
                moveTo(11f, 9f)
                horizontalLineTo(13f)
                verticalLineTo(11f)
                horizontalLineTo(11f)
                verticalLineTo(9f)
                close()
                moveTo(11f, 13f)
                horizontalLineTo(13f)
                verticalLineTo(15f)
                horizontalLineTo(11f)
                verticalLineTo(13f)
                close()
                moveTo(11f, 17f)
                horizontalLineTo(13f)
                verticalLineTo(19f)
                horizontalLineTo(11f)
                verticalLineTo(17f)
                close()
                // The left ring's outer edge is a circle of radius 4 around (6, 12), reaching from
                // x 2 to 10.
                moveTo(6f, 8f)
                curveTo(8.2091f, 8f, 10f, 9.7909f, 10f, 12f)
                curveTo(10f, 14.2091f, 8.2091f, 16f, 6f, 16f)
                curveTo(3.7909f, 16f, 2f, 14.2091f, 2f, 12f)
                curveTo(2f, 9.7909f, 3.7909f, 8f, 6f, 8f)
                close()
                // The inner circle has radius 2 and the same centre. Under EvenOdd a point inside
                // it crosses two edges, so it stays unfilled and leaves a ring 2 units thick,
                // whichever way the circle is traced.
                moveTo(6f, 10f)
                curveTo(4.8954f, 10f, 4f, 10.8954f, 4f, 12f)
                curveTo(4f, 13.1046f, 4.8954f, 14f, 6f, 14f)
                curveTo(7.1046f, 14f, 8f, 13.1046f, 8f, 12f)
                curveTo(8f, 10.8954f, 7.1046f, 10f, 6f, 10f)
                close()
                // The right ring mirrors the left one around x 12: outer radius 4 and inner radius
                // 2, both centred on (18, 12).
                moveTo(18f, 8f)
                curveTo(20.2091f, 8f, 22f, 9.7909f, 22f, 12f)
                curveTo(22f, 14.2091f, 20.2091f, 16f, 18f, 16f)
                curveTo(15.7909f, 16f, 14f, 14.2091f, 14f, 12f)
                curveTo(14f, 9.7909f, 15.7909f, 8f, 18f, 8f)
                close()
                moveTo(18f, 10f)
                curveTo(16.8954f, 10f, 16f, 10.8954f, 16f, 12f)
                curveTo(16f, 13.1046f, 16.8954f, 14f, 18f, 14f)
                curveTo(19.1046f, 14f, 20f, 13.1046f, 20f, 12f)
                curveTo(20f, 10.8954f, 19.1046f, 10f, 18f, 10f)
                close()
            },
            fill = SolidColor(Color(0xFF293033)),
            pathFillType = PathFillType.EvenOdd,
        ).build()

        // Cannot be null, because the assignment above has just run.
        return cachedSynonym!!
    }

@Preview
@Composable
private fun SynonymPreview() {
    Surface {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Synonym,
            contentDescription = null,
        )
    }
}
