/*
 * Defines the StudentsGraduates vector icon as an extension property on IllustrativeStyle,
 * together with a design-time preview. On its first call, the getter builds a single filled path
 * in a 24 by 24 viewport and keeps it in a file-private variable. Every later call returns that
 * kept object. The preview reads the property like any caller, so once the vector exists it draws
 * the cached one.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

/**
 * Preview entry point for Android Studio. It is private and takes no parameters, so nothing
 * outside this file calls it.
 */
@Composable
@Preview
private fun StudentsGraduatesPreview() {
    // Surface provides the background and the content color that Icon falls back to as its tint.
    Surface {
        // Without an explicit tint, Icon recolors the vector with the surrounding content color,
        // so the preview shows the shape rather than the path's own fill value. The null
        // description leaves the image decorative.
        androidx.compose.material.Icon(
            imageVector = IllustrativeStyle.StudentsGraduates,
            contentDescription = null,
        )
    }
}

/**
 * File-private cache that starts null and is assigned once by the getter below. It shares its name
 * with the caches in the other icon files, which is allowed because private top-level declarations
 * are scoped to their own file.
 */
private var cachedIcon: ImageVector? = null

/**
 * The built vector is kept in cachedIcon because an extension property cannot have a backing
 * field. The receiver itself is not used.
 */
val IllustrativeStyle.StudentsGraduates: ImageVector
    get() {
        // When a vector is already cached, the non-local return leaves the getter at once and
        // skips the build.
        cachedIcon?.let { return it }
        // One path holds four subpaths: an outer contour spanning x 0.5 to 23.5 and y 3 to 20.5,
        // and three inner contours at y 4 to 8.5, 9.5 to 14 and 15 to 19.5. The outer contour runs
        // counterclockwise on screen and each inner one runs clockwise. Under NonZero their
        // winding numbers cancel, so the inner areas stay empty and the outlines are about one
        // unit thick, as between y 3 and y 4 along the top. Reversing an inner subpath would give
        // a winding of 2 and fill its hole.
        cachedIcon = ImageVector.Builder(
            name = "StudentsGraduates",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Path 1
            addPath(
                pathData = PathBuilder().apply {
                    // M 21.0078, 8.5
                    moveTo(21.0078f, 8.5f)
                    // H 19.3303
                    horizontalLineTo(19.3303f)
                    // C 19.0448, 7.7835 18.8919, 7.0212 18.8791, 6.25
                    curveTo(19.0448f, 7.7835f, 18.8919f, 7.0212f, 18.8791f, 6.25f)
                    // C 18.8955, 5.3774 19.0891, 4.5172 19.4482, 3.7217
                    curveTo(18.8955f, 5.3774f, 19.0891f, 4.5172f, 19.4482f, 3.7217f)
                    // L 19.8037, 3
                    lineTo(19.8037f, 3f)
                    // H 2.992
                    horizontalLineTo(2.992f)
                    // C 1.7671, 3 0.5, 4.2158 0.5, 6.25
                    curveTo(1.7671f, 3f, 0.5f, 4.2158f, 0.5f, 6.25f)
                    // C 0.5, 8.2842 1.7671, 9.5 2.992, 9.5
                    curveTo(0.5f, 8.2842f, 1.7671f, 9.5f, 2.992f, 9.5f)
                    // H 4.6704
                    horizontalLineTo(4.6704f)
                    // C 4.9564, 10.2163 5.109, 10.9788 5.1206, 11.75
                    curveTo(4.9564f, 10.2163f, 5.109f, 10.9788f, 5.1206f, 11.75f)
                    // C 5.1079, 12.5211 4.9551, 13.2835 4.6697, 14
                    curveTo(5.1079f, 12.5211f, 4.9551f, 13.2835f, 4.6697f, 14f)
                    // H 1.6934
                    horizontalLineTo(1.6934f)
                    // L 2.0522, 14.7227
                    lineTo(2.0522f, 14.7227f)
                    // C 2.4127, 15.5173 2.6061, 16.3775 2.6206, 17.25
                    curveTo(2.4127f, 15.5173f, 2.6061f, 16.3775f, 2.6206f, 17.25f)
                    // C 2.6044, 18.1226 2.4108, 18.9828 2.0518, 19.7783
                    curveTo(2.6044f, 18.1226f, 2.4108f, 18.9828f, 2.0518f, 19.7783f)
                    // L 1.6963, 20.5
                    lineTo(1.6963f, 20.5f)
                    // H 18.5078
                    horizontalLineTo(18.5078f)
                    // C 19.7329, 20.5 21, 19.2842 21, 17.25
                    curveTo(19.7329f, 20.5f, 21f, 19.2842f, 21f, 17.25f)
                    // C 21.0219, 16.4461 20.7828, 15.6566 20.3185, 15
                    curveTo(21.0219f, 16.4461f, 20.7828f, 15.6566f, 20.3185f, 15f)
                    // H 21.0078
                    horizontalLineTo(21.0078f)
                    // C 22.2329, 15 23.5, 13.7842 23.5, 11.75
                    curveTo(22.2329f, 15f, 23.5f, 13.7842f, 23.5f, 11.75f)
                    // C 23.5, 9.7158 22.2329, 8.5 21.0078, 8.5
                    curveTo(23.5f, 9.7158f, 22.2329f, 8.5f, 21.0078f, 8.5f)
                    // Z
                    close()
                    // M 2.992, 8.5
                    moveTo(2.992f, 8.5f)
                    // C 2.2744, 8.5 1.5, 7.6396 1.5, 6.25
                    curveTo(2.2744f, 8.5f, 1.5f, 7.6396f, 1.5f, 6.25f)
                    // C 1.5, 4.8604 2.2744, 4 2.992, 4
                    curveTo(1.5f, 4.8604f, 2.2744f, 4f, 2.992f, 4f)
                    // H 18.2647
                    horizontalLineTo(18.2647f)
                    // C 18.0177, 4.7248 17.8876, 5.4843 17.8792, 6.25
                    curveTo(18.0177f, 4.7248f, 17.8876f, 5.4843f, 17.8792f, 6.25f)
                    // C 17.8875, 7.0157 18.0177, 7.7752 18.2647, 8.5
                    curveTo(17.8875f, 7.0157f, 18.0177f, 7.7752f, 18.2647f, 8.5f)
                    // H 2.992
                    horizontalLineTo(2.992f)
                    // Z
                    close()
                    // M 20, 17.25
                    moveTo(20f, 17.25f)
                    // C 20, 18.6397 19.2253, 19.5 18.5078, 19.5
                    curveTo(20f, 18.6397f, 19.2253f, 19.5f, 18.5078f, 19.5f)
                    // H 3.2353
                    horizontalLineTo(3.2353f)
                    // C 3.4821, 18.7751 3.6122, 18.0157 3.6206, 17.25
                    curveTo(3.4821f, 18.7751f, 3.6122f, 18.0157f, 3.6206f, 17.25f)
                    // C 3.6121, 16.4843 3.4821, 15.7249 3.2353, 15
                    curveTo(3.6121f, 16.4843f, 3.4821f, 15.7249f, 3.2353f, 15f)
                    // H 18.5078
                    horizontalLineTo(18.5078f)
                    // C 19.2253, 15 20, 15.8603 20, 17.25
                    curveTo(19.2253f, 15f, 20f, 15.8603f, 20f, 17.25f)
                    // Z
                    close()
                    // M 21.0078, 14
                    moveTo(21.0078f, 14f)
                    // H 5.7354
                    horizontalLineTo(5.7354f)
                    // C 5.9821, 13.2751 6.1122, 12.5157 6.1206, 11.75
                    curveTo(5.9821f, 13.2751f, 6.1122f, 12.5157f, 6.1206f, 11.75f)
                    // C 6.1121, 10.9843 5.9821, 10.2249 5.7354, 9.5
                    curveTo(6.1121f, 10.9843f, 5.9821f, 10.2249f, 5.7354f, 9.5f)
                    // H 21.0078
                    horizontalLineTo(21.0078f)
                    // C 21.7253, 9.5 22.5, 10.3604 22.5, 11.75
                    curveTo(21.7253f, 9.5f, 22.5f, 10.3604f, 22.5f, 11.75f)
                    // C 22.5, 13.1397 21.7253, 14 21.0078, 14
                    curveTo(22.5f, 13.1397f, 21.7253f, 14f, 21.0078f, 14f)
                    // Z
                    close()
                }.nodes,
                fill = SolidColor(Color(4280889395L)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.NonZero,
            )

        }.build()
        // The assignment just above always runs before this line and nothing clears the cache, so
        // the value is non-null here.
        return cachedIcon!!
    }
