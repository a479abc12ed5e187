/*
 * Draws a second 24-by-24 illustrative icon the same way: a getter on AppIcons.IllustrativeStyle
 * returns the file-private cached ImageVector. On the first call it instead fills four paths with
 * one solid color, then builds and caches the result. The paths are a slanted outlined bar at the
 * lower right, two horizontal lines, and a rounded page frame left open at its lower right where
 * the bar sits. Unlike the ring-and-arrows icon, no group is opened, so the paths sit directly at
 * the root.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

// Built once on first access, then reused.
private var computedIcon: ImageVector? = null

/**
 * Draws the icon in a Surface with no accessibility label.
 */
@Composable
private fun FormsApplicationsDocumentsPreview() {
    Surface {
        Image(imageVector = AppIcons.IllustrativeStyle.FormsApplicationsDocuments, contentDescription = null)
    }
}

val AppIcons.IllustrativeStyle.FormsApplicationsDocuments: ImageVector
    get() {
        val imageVector = computedIcon
        if (imageVector != null) {
            return imageVector
        }
        // Same 24 dp size and 24-unit viewport, so path units map one to one onto dp at default
        // size.
        val builder = ImageVector.Builder("FormsApplicationsDocuments", 24.0.dp, 24.0.dp, 24.0f, 24.0f)
        val solidColor = SolidColor(Color(0xFF293033))
        val strokeLineCap = StrokeCap.Butt
        val strokeLineJoin = StrokeJoin.Miter
        // NonZero fill: the bar's second subpath winds opposite to the first, so it cuts a hole
        // and leaves only an outline.
        val pathFillType = PathFillType.NonZero
        val pathBuilder = PathBuilder()
        // Outer edge of the bar: a flat end from x 12.5 to 15.2179 at y 23.5, then a slant up to
        // (20.5321, 12.75) and a square end reaching x 23.25.
        pathBuilder.moveTo(15.2179f, 23.5f)
        pathBuilder.horizontalLineTo(12.5f)
        pathBuilder.verticalLineTo(20.7821f)
        pathBuilder.lineTo(20.5321f, 12.75f)
        pathBuilder.lineTo(23.25f, 15.4679f)
        pathBuilder.lineTo(15.2179f, 23.5f)
        pathBuilder.close()
        // Inner edge, about 1 unit inside the outer one, traced in the other direction.
        pathBuilder.moveTo(13.504f, 22.496f)
        pathBuilder.horizontalLineTo(14.8022f)
        pathBuilder.lineTo(21.8303f, 15.4679f)
        pathBuilder.lineTo(20.5321f, 14.1697f)
        pathBuilder.lineTo(13.504f, 21.1978f)
        pathBuilder.verticalLineTo(22.496f)
        pathBuilder.close()
        builder.addPath(pathBuilder.nodes, pathFillType, "", solidColor, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f)
        val solidColor2 = SolidColor(Color(0xFF293033))
        val strokeLineCap2 = StrokeCap.Butt
        val strokeLineJoin2 = StrokeJoin.Miter
        val pathFillType2 = PathFillType.NonZero
        val pathBuilder2 = PathBuilder()
        pathBuilder2.moveTo(15.0f, 6.5f)
        pathBuilder2.horizontalLineTo(5.0f)
        pathBuilder2.verticalLineTo(7.5f)
        pathBuilder2.horizontalLineTo(15.0f)
        pathBuilder2.verticalLineTo(6.5f)
        pathBuilder2.close()
        builder.addPath(pathBuilder2.nodes, pathFillType2, "", solidColor2, 1.0f, null, 1.0f, 0.0f, strokeLineCap2, strokeLineJoin2, 4.0f)
        val solidColor3 = SolidColor(Color(0xFF293033))
        val strokeLineCap3 = StrokeCap.Butt
        val strokeLineJoin3 = StrokeJoin.Miter
        val pathFillType3 = PathFillType.NonZero
        val pathBuilder3 = PathBuilder()
        pathBuilder3.moveTo(15.0f, 11.0f)
        pathBuilder3.horizontalLineTo(5.0f)
        pathBuilder3.verticalLineTo(12.0f)
        pathBuilder3.horizontalLineTo(15.0f)
        pathBuilder3.verticalLineTo(11.0f)
        pathBuilder3.close()
        builder.addPath(pathBuilder3.nodes, pathFillType3, "", solidColor3, 1.0f, null, 1.0f, 0.0f, strokeLineCap3, strokeLineJoin3, 4.0f)
        val solidColor4 = SolidColor(Color(0xFF293033))
        val strokeLineCap4 = StrokeCap.Butt
        val strokeLineJoin4 = StrokeJoin.Miter
        val pathFillType4 = PathFillType.NonZero
        val pathBuilder4 = PathBuilder()
        // Page frame as one closed band: the outer edge runs from (11.5, 23.5) left, up and across
        // with 2.5-unit corner curves, and down the right side only to y 13.5. The inner edge then
        // comes back 1 unit inside with 1.5-unit corners.
        pathBuilder4.moveTo(11.5f, 23.5f)
        pathBuilder4.horizontalLineTo(4.0f)
        pathBuilder4.curveTo(3.3372f, 23.4992f, 2.7018f, 23.2356f, 2.2331f, 22.7669f)
        pathBuilder4.curveTo(1.7644f, 22.2982f, 1.5008f, 21.6628f, 1.5f, 21.0f)
        pathBuilder4.verticalLineTo(3.0f)
        pathBuilder4.curveTo(1.5008f, 2.3372f, 1.7644f, 1.7018f, 2.2331f, 1.2331f)
        pathBuilder4.curveTo(2.7018f, 0.7644f, 3.3372f, 0.5008f, 4.0f, 0.5f)
        pathBuilder4.horizontalLineTo(16.0f)
        pathBuilder4.curveTo(16.6628f, 0.5008f, 17.2982f, 0.7644f, 17.7669f, 1.2331f)
        pathBuilder4.curveTo(18.2356f, 1.7018f, 18.4992f, 2.3372f, 18.5f, 3.0f)
        // Stopping the right side at y 13.5 and the bottom at x 11.5 leaves the lower right open
        // for the slanted bar, which spans x 12.5 to 23.25 and y 12.75 to 23.5.
        pathBuilder4.verticalLineTo(13.5f)
        pathBuilder4.horizontalLineTo(17.5f)
        pathBuilder4.verticalLineTo(3.0f)
        pathBuilder4.curveTo(17.4996f, 2.6023f, 17.3414f, 2.221f, 17.0602f, 1.9398f)
        pathBuilder4.curveTo(16.779f, 1.6586f, 16.3977f, 1.5004f, 16.0f, 1.5f)
        pathBuilder4.horizontalLineTo(4.0f)
        pathBuilder4.curveTo(3.6023f, 1.5004f, 3.221f, 1.6586f, 2.9398f, 1.9398f)
        pathBuilder4.curveTo(2.6586f, 2.221f, 2.5004f, 2.6023f, 2.5f, 3.0f)
        pathBuilder4.verticalLineTo(21.0f)
        pathBuilder4.curveTo(2.5004f, 21.3977f, 2.6586f, 21.779f, 2.9398f, 22.0602f)
        pathBuilder4.curveTo(3.221f, 22.3414f, 3.6023f, 22.4996f, 4.0f, 22.5f)
        pathBuilder4.horizontalLineTo(11.5f)
        pathBuilder4.verticalLineTo(23.5f)
        pathBuilder4.close()
        builder.addPath(pathBuilder4.nodes, pathFillType4, "", solidColor4, 1.0f, null, 1.0f, 0.0f, strokeLineCap4, strokeLineJoin4, 4.0f)
        val builtIcon = builder.build()
        // Caches the built vector so later reads return this instance without rebuilding.
        computedIcon = builtIcon
        return builtIcon
    }
