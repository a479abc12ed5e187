/*
 * Builds a 24×24 vector icon of a QR-code-like pattern once, on first read of an extension
 * property on AppIcons.IllustrativeStyle, and adds a Compose preview that draws it. The getter
 * feeds 38 filled paths, all in one solid colour, into an ImageVector.Builder. They form four
 * rounded corner brackets at the edges, three rounded square rings (top-left, bottom-left,
 * bottom-right), an L-shaped stroke at the top-right and thirty axis-aligned rectangles on a
 * one-unit grid. The finished vector is stored in a private top-level variable that the getter
 * checks first, so later reads return that same instance without rebuilding.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Gets its result in one of two ways: it returns the stored vector when one exists, and otherwise
 * it adds every path in the order written, builds once, stores the result and returns it.
 */
public val AppIcons.IllustrativeStyle.QrCode: ImageVector
  get() {
    // Built once on first access, then served from the cache.
    val current = cachedQrCodeVector
    // Once the cache is set, every later read returns here. None of the 38 paths is rebuilt on
    // recomposition, and callers get the identical ImageVector object each time.
    if (current != null) return current
    // The arguments are the name, a default size of 24dp by 24dp and a 24 by 24 viewport. One path
    // unit is one dp at default size, and a larger Image scales every coordinate below by the same
    // factor.
    val builder = ImageVector.Builder("QrCode", 24.0.dp, 24.0.dp, 24.0f, 24.0f)

    // Each path creates its own SolidColor with this same ARGB value, so changing the icon colour
    // means changing all 38 occurrences.
    var fill = SolidColor(Color(4280889395L))
    // Cap, join and the miter limit of 4 passed to addPath only matter for strokes. Here the
    // stroke brush is null and the width is 0, so every shape is drawn by its fill alone.
    var strokeLineCap = StrokeCap.Butt
    var strokeLineJoin = StrokeJoin.Miter
    var pathFillType = PathFillType.NonZero
    var pathBuilder = PathBuilder()
    // Traces the top-left corner bracket as one closed outline: outer edge along y=1 and x=1,
    // inner edge along x=1.9565 and y=1.9565. This gives a band 0.9565 thick whose arms end at
    // 8.1739 on each axis.
    pathBuilder.moveTo(8.1739f, 1.0f)
    pathBuilder.horizontalLineTo(3.3913f)
    // Rounded outer corner of radius 3.3913 − 1 = 2.3913. The control points sit 1.3207 from the
    // end points, and 1.3207 / 2.3913 ≈ 0.5523, the usual factor for approximating a quarter
    // circle with one cubic Bézier.
    pathBuilder.curveTo(2.0706f, 1.0f, 1.0f, 2.0706f, 1.0f, 3.3913f)
    pathBuilder.verticalLineTo(8.1739f)
    pathBuilder.horizontalLineTo(1.9565f)
    pathBuilder.verticalLineTo(3.3913f)
    // Inner corner of radius 3.3913 − 1.9565 = 1.4348. The control offset is 3.3913 − 2.5989 =
    // 0.7924 ≈ 1.4348 × 0.5523, so both arcs stay concentric and the band keeps its 0.9565
    // thickness around the bend.
    pathBuilder.curveTo(1.9565f, 2.5989f, 2.5989f, 1.9565f, 3.3913f, 1.9565f)
    pathBuilder.horizontalLineTo(8.1739f)
    pathBuilder.verticalLineTo(1.0f)
    // The outline already ends at its start point (8.1739, 1), so close only ends the subpath
    // without adding a visible edge.
    pathBuilder.close()
    // The arguments after the nodes are the fill type, an empty name, the fill brush, fill alpha
    // 1, a null stroke, stroke alpha 1, stroke width 0, cap, join and miter limit. Only the fill
    // paints anything.
    builder.addPath(pathBuilder.nodes, pathFillType, "", fill, 1.0f, null, 1.0f, 0.0f, strokeLineCap, strokeLineJoin, 4.0f)

    var fill_1 = SolidColor(Color(4280889395L))
    var strokeLineCap_1 = StrokeCap.Butt
    var strokeLineJoin_1 = StrokeJoin.Miter
    var pathFillType_1 = PathFillType.NonZero
    var pathBuilder_1 = PathBuilder()
    // Top-right bracket, the top-left one mirrored by x → 24 − x (1 → 23, 1.9565 → 22.0435, 3.3913
    // → 20.6087, 8.1739 → 15.826). It starts on the inner edge rather than the outer one, which
    // does not change the filled area.
    pathBuilder_1.moveTo(15.826f, 1.9565f)
    pathBuilder_1.verticalLineTo(1.0f)
    pathBuilder_1.horizontalLineTo(20.6087f)
    pathBuilder_1.curveTo(21.9294f, 1.0f, 23.0f, 2.0706f, 23.0f, 3.3913f)
    pathBuilder_1.verticalLineTo(8.1739f)
    pathBuilder_1.horizontalLineTo(22.0435f)
    pathBuilder_1.verticalLineTo(3.3913f)
    // Inner arc of radius 22.0435 − 20.6087 = 1.4348, matching the inner radius of the other
    // brackets.
    pathBuilder_1.curveTo(22.0435f, 2.5989f, 21.4011f, 1.9565f, 20.6087f, 1.9565f)
    pathBuilder_1.horizontalLineTo(15.826f)
    pathBuilder_1.close()
    builder.addPath(pathBuilder_1.nodes, pathFillType_1, "", fill_1, 1.0f, null, 1.0f, 0.0f, strokeLineCap_1, strokeLineJoin_1, 4.0f)

    var fill_2 = SolidColor(Color(4280889395L))
    var strokeLineCap_2 = StrokeCap.Butt
    var strokeLineJoin_2 = StrokeJoin.Miter
    var pathFillType_2 = PathFillType.NonZero
    var pathBuilder_2 = PathBuilder()
    // Bottom-right bracket, mirrored on both axes so each edge sits 1 unit from the viewport
    // border. It starts at the lower end of the right arm.
    pathBuilder_2.moveTo(22.0435f, 15.826f)
    pathBuilder_2.verticalLineTo(20.6087f)
    pathBuilder_2.curveTo(22.0435f, 21.4011f, 21.4011f, 22.0435f, 20.6087f, 22.0435f)
    pathBuilder_2.horizontalLineTo(15.826f)
    pathBuilder_2.verticalLineTo(23.0f)
    pathBuilder_2.horizontalLineTo(20.6087f)
    // Outer arc of radius 23 − 20.6087 = 2.3913, with control offset 23 − 21.9294 = 1.0706? No:
    // 21.9294 − 20.6087 = 1.3207, the same 0.5523 ratio as the other outer corners.
    pathBuilder_2.curveTo(21.9294f, 23.0f, 23.0f, 21.9294f, 23.0f, 20.6087f)
    pathBuilder_2.verticalLineTo(15.826f)
    pathBuilder_2.horizontalLineTo(22.0435f)
    pathBuilder_2.close()
    builder.addPath(pathBuilder_2.nodes, pathFillType_2, "", fill_2, 1.0f, null, 1.0f, 0.0f, strokeLineCap_2, strokeLineJoin_2, 4.0f)

    var fill_3 = SolidColor(Color(4280889395L))
    var strokeLineCap_3 = StrokeCap.Butt
    var strokeLineJoin_3 = StrokeJoin.Miter
    var pathFillType_3 = PathFillType.NonZero
    var pathBuilder_3 = PathBuilder()
    // Bottom-left bracket, the top-left one mirrored by y → 24 − y. It starts on the outer edge at
    // the end of the horizontal arm.
    pathBuilder_3.moveTo(8.1739f, 23.0f)
    pathBuilder_3.verticalLineTo(22.0435f)
    pathBuilder_3.horizontalLineTo(3.3913f)
    pathBuilder_3.curveTo(2.5989f, 22.0435f, 1.9565f, 21.4011f, 1.9565f, 20.6087f)
    pathBuilder_3.verticalLineTo(15.826f)
    pathBuilder_3.horizontalLineTo(1.0f)
    pathBuilder_3.verticalLineTo(20.6087f)
    pathBuilder_3.curveTo(1.0f, 21.9294f, 2.0706f, 23.0f, 3.3913f, 23.0f)
    pathBuilder_3.horizontalLineTo(8.1739f)
    pathBuilder_3.close()
    builder.addPath(pathBuilder_3.nodes, pathFillType_3, "", fill_3, 1.0f, null, 1.0f, 0.0f, strokeLineCap_3, strokeLineJoin_3, 4.0f)

    var fill_4 = SolidColor(Color(4280889395L))
    var strokeLineCap_4 = StrokeCap.Butt
    var strokeLineJoin_4 = StrokeJoin.Miter
    // EvenOdd is what hollows this ring. Both subpaths below run in the same direction (left,
    // down, right, up on screen), so under NonZero the inner square would have winding 2 and be
    // filled solid. Under EvenOdd, points covered twice are left empty.
    var pathFillType_4 = PathFillType.EvenOdd
    var pathBuilder_4 = PathBuilder()
    // First subpath: the 2×2 hole from (5,5) to (7,7), with sharp corners.
    pathBuilder_4.moveTo(7.0f, 5.0f)
    pathBuilder_4.horizontalLineTo(5.0f)
    pathBuilder_4.verticalLineTo(7.0f)
    pathBuilder_4.horizontalLineTo(7.0f)
    pathBuilder_4.verticalLineTo(5.0f)
    pathBuilder_4.close()
    // Second subpath: a 4×4 square from (4,4) to (8,8) with corner radius 1. Here 4.4477 = 5 −
    // 0.5523 and 7.5523 = 7 + 0.5523 are the Bézier control points for those unit-radius corners.
    // The result is a ring 1 unit thick.
    pathBuilder_4.moveTo(5.0f, 4.0f)
    pathBuilder_4.curveTo(4.4477f, 4.0f, 4.0f, 4.4477f, 4.0f, 5.0f)
    pathBuilder_4.verticalLineTo(7.0f)
    pathBuilder_4.curveTo(4.0f, 7.5523f, 4.4477f, 8.0f, 5.0f, 8.0f)
    pathBuilder_4.horizontalLineTo(7.0f)
    pathBuilder_4.curveTo(7.5523f, 8.0f, 8.0f, 7.5523f, 8.0f, 7.0f)
    pathBuilder_4.verticalLineTo(5.0f)
    pathBuilder_4.curveTo(8.0f, 4.4477f, 7.5523f, 4.0f, 7.0f, 4.0f)
    pathBuilder_4.horizontalLineTo(5.0f)
    pathBuilder_4.close()
    // The fill type passed here is the EvenOdd value chosen above. Replacing it with NonZero would
    // turn the ring into a solid rounded square.
    builder.addPath(pathBuilder_4.nodes, pathFillType_4, "", fill_4, 1.0f, null, 1.0f, 0.0f, strokeLineCap_4, strokeLineJoin_4, 4.0f)

    var fill_5 = SolidColor(Color(4280889395L))
    var strokeLineCap_5 = StrokeCap.Butt
    var strokeLineJoin_5 = StrokeJoin.Miter
    var pathFillType_5 = PathFillType.EvenOdd
    var pathBuilder_5 = PathBuilder()
    // The same ring shifted by (+12, +12) to the bottom-right: hole from (17,17) to (19,19), outer
    // square from (16,16) to (20,20). It relies on EvenOdd for its hole for the same winding
    // reason.
    pathBuilder_5.moveTo(19.0f, 17.0f)
    pathBuilder_5.horizontalLineTo(17.0f)
    pathBuilder_5.verticalLineTo(19.0f)
    pathBuilder_5.horizontalLineTo(19.0f)
    pathBuilder_5.verticalLineTo(17.0f)
    pathBuilder_5.close()
    // Outer rounded square, with 16.4477 = 17 − 0.5523 as the control offset for the radius-1
    // corners.
    pathBuilder_5.moveTo(17.0f, 16.0f)
    pathBuilder_5.curveTo(16.4477f, 16.0f, 16.0f, 16.4477f, 16.0f, 17.0f)
    pathBuilder_5.verticalLineTo(19.0f)
    pathBuilder_5.curveTo(16.0f, 19.5523f, 16.4477f, 20.0f, 17.0f, 20.0f)
    pathBuilder_5.horizontalLineTo(19.0f)
    pathBuilder_5.curveTo(19.5523f, 20.0f, 20.0f, 19.5523f, 20.0f, 19.0f)
    pathBuilder_5.verticalLineTo(17.0f)
    pathBuilder_5.curveTo(20.0f, 16.4477f, 19.5523f, 16.0f, 19.0f, 16.0f)
    pathBuilder_5.horizontalLineTo(17.0f)
    pathBuilder_5.close()
    builder.addPath(pathBuilder_5.nodes, pathFillType_5, "", fill_5, 1.0f, null, 1.0f, 0.0f, strokeLineCap_5, strokeLineJoin_5, 4.0f)

    var fill_6 = SolidColor(Color(4280889395L))
    var strokeLineCap_6 = StrokeCap.Butt
    var strokeLineJoin_6 = StrokeJoin.Miter
    var pathFillType_6 = PathFillType.EvenOdd
    var pathBuilder_6 = PathBuilder()
    // The same ring shifted by (0, +12) to the bottom-left. The top-right position holds the
    // L-shaped stroke instead of a fourth ring.
    pathBuilder_6.moveTo(7.0f, 17.0f)
    pathBuilder_6.horizontalLineTo(5.0f)
    pathBuilder_6.verticalLineTo(19.0f)
    pathBuilder_6.horizontalLineTo(7.0f)
    pathBuilder_6.verticalLineTo(17.0f)
    pathBuilder_6.close()
    pathBuilder_6.moveTo(5.0f, 16.0f)
    pathBuilder_6.curveTo(4.4477f, 16.0f, 4.0f, 16.4477f, 4.0f, 17.0f)
    pathBuilder_6.verticalLineTo(19.0f)
    pathBuilder_6.curveTo(4.0f, 19.5523f, 4.4477f, 20.0f, 5.0f, 20.0f)
    pathBuilder_6.horizontalLineTo(7.0f)
    pathBuilder_6.curveTo(7.5523f, 20.0f, 8.0f, 19.5523f, 8.0f, 19.0f)
    pathBuilder_6.verticalLineTo(17.0f)
    pathBuilder_6.curveTo(8.0f, 16.4477f, 7.5523f, 16.0f, 7.0f, 16.0f)
    pathBuilder_6.horizontalLineTo(5.0f)
    pathBuilder_6.close()
    builder.addPath(pathBuilder_6.nodes, pathFillType_6, "", fill_6, 1.0f, null, 1.0f, 0.0f, strokeLineCap_6, strokeLineJoin_6, 4.0f)

    var fill_7 = SolidColor(Color(4280889395L))
    var strokeLineCap_7 = StrokeCap.Butt
    var strokeLineJoin_7 = StrokeJoin.Miter
    // This path has a single outline that does not cross itself, so EvenOdd fills exactly what
    // NonZero would.
    var pathFillType_7 = PathFillType.EvenOdd
    var pathBuilder_7 = PathBuilder()
    // L-shaped band: a top arm along y 4..5 from x=16 and a right arm along x 19..20 down to y=11,
    // joined by a rounded corner.
    pathBuilder_7.moveTo(18.5f, 5.0f)
    pathBuilder_7.horizontalLineTo(16.0f)
    pathBuilder_7.verticalLineTo(4.0f)
    pathBuilder_7.horizontalLineTo(18.5f)
    // Outer corner of radius 20 − 18.5 = 1.5, where 19.3284 − 18.5 = 0.8284 = 1.5 × 0.5523.
    pathBuilder_7.curveTo(19.3284f, 4.0f, 20.0f, 4.6716f, 20.0f, 5.5f)
    pathBuilder_7.verticalLineTo(11.0f)
    pathBuilder_7.horizontalLineTo(19.0f)
    pathBuilder_7.verticalLineTo(5.5f)
    // Inner corner of radius 0.5, where 5.5 − 5.2239 = 0.2761 = 0.5 × 0.5523. This keeps the band
    // 1 unit thick through the bend.
    pathBuilder_7.curveTo(19.0f, 5.2239f, 18.7761f, 5.0f, 18.5f, 5.0f)
    pathBuilder_7.close()
    builder.addPath(pathBuilder_7.nodes, pathFillType_7, "", fill_7, 1.0f, null, 1.0f, 0.0f, strokeLineCap_7, strokeLineJoin_7, 4.0f)

    var fill_8 = SolidColor(Color(4280889395L))
    var strokeLineCap_8 = StrokeCap.Butt
    var strokeLineJoin_8 = StrokeJoin.Miter
    var pathFillType_8 = PathFillType.NonZero
    var pathBuilder_8 = PathBuilder()
    // From here on, each path is a plain axis-aligned rectangle with whole-number corners, so
    // every cell lines up with the one-unit grid. This one spans x 4..5 and y 9..13, a 1×4
    // vertical bar.
    pathBuilder_8.moveTo(4.0f, 9.0f)
    pathBuilder_8.horizontalLineTo(5.0f)
    pathBuilder_8.verticalLineTo(13.0f)
    pathBuilder_8.horizontalLineTo(4.0f)
    pathBuilder_8.verticalLineTo(9.0f)
    pathBuilder_8.close()
    builder.addPath(pathBuilder_8.nodes, pathFillType_8, "", fill_8, 1.0f, null, 1.0f, 0.0f, strokeLineCap_8, strokeLineJoin_8, 4.0f)

    var fill_9 = SolidColor(Color(4280889395L))
    var strokeLineCap_9 = StrokeCap.Butt
    var strokeLineJoin_9 = StrokeJoin.Miter
    var pathFillType_9 = PathFillType.NonZero
    var pathBuilder_9 = PathBuilder()
    // A 3×1 horizontal bar at x 4..7, y 14..15, one unit below the bar above it, so the two read
    // as separate cells.
    pathBuilder_9.moveTo(4.0f, 14.0f)
    pathBuilder_9.horizontalLineTo(7.0f)
    pathBuilder_9.verticalLineTo(15.0f)
    pathBuilder_9.horizontalLineTo(4.0f)
    pathBuilder_9.verticalLineTo(14.0f)
    pathBuilder_9.close()
    builder.addPath(pathBuilder_9.nodes, pathFillType_9, "", fill_9, 1.0f, null, 1.0f, 0.0f, strokeLineCap_9, strokeLineJoin_9, 4.0f)

    var fill_10 = SolidColor(Color(4280889395L))
    var strokeLineCap_10 = StrokeCap.Butt
    var strokeLineJoin_10 = StrokeJoin.Miter
    var pathFillType_10 = PathFillType.NonZero
    var pathBuilder_10 = PathBuilder()
    // Covers x 6..8, y 9..10. It overlaps the later x 7..8, y 9..11 rectangle on the cell x 7..8,
    // y 9..10. Both are opaque in the same colour, so the doubled cell looks no different.
    pathBuilder_10.moveTo(6.0f, 9.0f)
    pathBuilder_10.horizontalLineTo(8.0f)
    pathBuilder_10.verticalLineTo(10.0f)
    pathBuilder_10.horizontalLineTo(6.0f)
    pathBuilder_10.verticalLineTo(9.0f)
    pathBuilder_10.close()
    builder.addPath(pathBuilder_10.nodes, pathFillType_10, "", fill_10, 1.0f, null, 1.0f, 0.0f, strokeLineCap_10, strokeLineJoin_10, 4.0f)

    var fill_11 = SolidColor(Color(4280889395L))
    var strokeLineCap_11 = StrokeCap.Butt
    var strokeLineJoin_11 = StrokeJoin.Miter
    var pathFillType_11 = PathFillType.NonZero
    var pathBuilder_11 = PathBuilder()
    // 3×1 bar at x 7..10, y 11..12. Its left end touches the bottom of the x 7..8, y 9..11 bar, so
    // together they read as one bent shape.
    pathBuilder_11.moveTo(7.0f, 11.0f)
    pathBuilder_11.horizontalLineTo(10.0f)
    pathBuilder_11.verticalLineTo(12.0f)
    pathBuilder_11.horizontalLineTo(7.0f)
    pathBuilder_11.verticalLineTo(11.0f)
    pathBuilder_11.close()
    builder.addPath(pathBuilder_11.nodes, pathFillType_11, "", fill_11, 1.0f, null, 1.0f, 0.0f, strokeLineCap_11, strokeLineJoin_11, 4.0f)

    var fill_12 = SolidColor(Color(4280889395L))
    var strokeLineCap_12 = StrokeCap.Butt
    var strokeLineJoin_12 = StrokeJoin.Miter
    var pathFillType_12 = PathFillType.NonZero
    var pathBuilder_12 = PathBuilder()
    // Covers x 9..11, y 17..18, which overlaps the x 10..11, y 16..20 bar on the cell x 10..11, y
    // 17..18.
    pathBuilder_12.moveTo(9.0f, 17.0f)
    pathBuilder_12.horizontalLineTo(11.0f)
    pathBuilder_12.verticalLineTo(18.0f)
    pathBuilder_12.horizontalLineTo(9.0f)
    pathBuilder_12.verticalLineTo(17.0f)
    pathBuilder_12.close()
    builder.addPath(pathBuilder_12.nodes, pathFillType_12, "", fill_12, 1.0f, null, 1.0f, 0.0f, strokeLineCap_12, strokeLineJoin_12, 4.0f)

    var fill_13 = SolidColor(Color(4280889395L))
    var strokeLineCap_13 = StrokeCap.Butt
    var strokeLineJoin_13 = StrokeJoin.Miter
    var pathFillType_13 = PathFillType.NonZero
    var pathBuilder_13 = PathBuilder()
    // Paths are painted in the order they are added, but all are opaque with the same fill.
    // Reordering these rectangles, or the overlaps between them, does not change the image unless
    // one gets a different colour or alpha.
    pathBuilder_13.moveTo(7.0f, 9.0f)
    pathBuilder_13.horizontalLineTo(8.0f)
    pathBuilder_13.verticalLineTo(11.0f)
    pathBuilder_13.horizontalLineTo(7.0f)
    pathBuilder_13.verticalLineTo(9.0f)
    pathBuilder_13.close()
    builder.addPath(pathBuilder_13.nodes, pathFillType_13, "", fill_13, 1.0f, null, 1.0f, 0.0f, strokeLineCap_13, strokeLineJoin_13, 4.0f)

    var fill_14 = SolidColor(Color(4280889395L))
    var strokeLineCap_14 = StrokeCap.Butt
    var strokeLineJoin_14 = StrokeJoin.Miter
    var pathFillType_14 = PathFillType.NonZero
    var pathBuilder_14 = PathBuilder()
    pathBuilder_14.moveTo(10.0f, 16.0f)
    pathBuilder_14.horizontalLineTo(11.0f)
    pathBuilder_14.verticalLineTo(20.0f)
    pathBuilder_14.horizontalLineTo(10.0f)
    pathBuilder_14.verticalLineTo(16.0f)
    pathBuilder_14.close()
    builder.addPath(pathBuilder_14.nodes, pathFillType_14, "", fill_14, 1.0f, null, 1.0f, 0.0f, strokeLineCap_14, strokeLineJoin_14, 4.0f)

    var fill_15 = SolidColor(Color(4280889395L))
    var strokeLineCap_15 = StrokeCap.Butt
    var strokeLineJoin_15 = StrokeJoin.Miter
    var pathFillType_15 = PathFillType.NonZero
    var pathBuilder_15 = PathBuilder()
    // 1×4 bar at x 14..15, y 14..18. Its right edge meets the x 15..17, y 14..15 bar added later,
    // which forms an L.
    pathBuilder_15.moveTo(14.0f, 14.0f)
    pathBuilder_15.horizontalLineTo(15.0f)
    pathBuilder_15.verticalLineTo(18.0f)
    pathBuilder_15.horizontalLineTo(14.0f)
    pathBuilder_15.verticalLineTo(14.0f)
    pathBuilder_15.close()
    builder.addPath(pathBuilder_15.nodes, pathFillType_15, "", fill_15, 1.0f, null, 1.0f, 0.0f, strokeLineCap_15, strokeLineJoin_15, 4.0f)

    var fill_16 = SolidColor(Color(4280889395L))
    var strokeLineCap_16 = StrokeCap.Butt
    var strokeLineJoin_16 = StrokeJoin.Miter
    var pathFillType_16 = PathFillType.NonZero
    var pathBuilder_16 = PathBuilder()
    // 3×1 bar at x 12..15, y 19..20. It sits directly under the x 12..13, y 17..19 bar that
    // follows, so the two join into one L shape.
    pathBuilder_16.moveTo(12.0f, 19.0f)
    pathBuilder_16.horizontalLineTo(15.0f)
    pathBuilder_16.verticalLineTo(20.0f)
    pathBuilder_16.horizontalLineTo(12.0f)
    pathBuilder_16.verticalLineTo(19.0f)
    pathBuilder_16.close()
    builder.addPath(pathBuilder_16.nodes, pathFillType_16, "", fill_16, 1.0f, null, 1.0f, 0.0f, strokeLineCap_16, strokeLineJoin_16, 4.0f)

    var fill_17 = SolidColor(Color(4280889395L))
    var strokeLineCap_17 = StrokeCap.Butt
    var strokeLineJoin_17 = StrokeJoin.Miter
    var pathFillType_17 = PathFillType.NonZero
    var pathBuilder_17 = PathBuilder()
    pathBuilder_17.moveTo(12.0f, 17.0f)
    pathBuilder_17.horizontalLineTo(13.0f)
    pathBuilder_17.verticalLineTo(19.0f)
    pathBuilder_17.horizontalLineTo(12.0f)
    pathBuilder_17.verticalLineTo(17.0f)
    pathBuilder_17.close()
    builder.addPath(pathBuilder_17.nodes, pathFillType_17, "", fill_17, 1.0f, null, 1.0f, 0.0f, strokeLineCap_17, strokeLineJoin_17, 4.0f)

    var fill_18 = SolidColor(Color(4280889395L))
    var strokeLineCap_18 = StrokeCap.Butt
    var strokeLineJoin_18 = StrokeJoin.Miter
    var pathFillType_18 = PathFillType.NonZero
    var pathBuilder_18 = PathBuilder()
    // 1×3 bar at x 11..12, y 9..12, one unit to the right of the bar ending at x=10 on row 11, so
    // a one-unit gap separates them.
    pathBuilder_18.moveTo(11.0f, 9.0f)
    pathBuilder_18.horizontalLineTo(12.0f)
    pathBuilder_18.verticalLineTo(12.0f)
    pathBuilder_18.horizontalLineTo(11.0f)
    pathBuilder_18.verticalLineTo(9.0f)
    pathBuilder_18.close()
    builder.addPath(pathBuilder_18.nodes, pathFillType_18, "", fill_18, 1.0f, null, 1.0f, 0.0f, strokeLineCap_18, strokeLineJoin_18, 4.0f)

    var fill_19 = SolidColor(Color(4280889395L))
    var strokeLineCap_19 = StrokeCap.Butt
    var strokeLineJoin_19 = StrokeJoin.Miter
    var pathFillType_19 = PathFillType.NonZero
    var pathBuilder_19 = PathBuilder()
    pathBuilder_19.moveTo(12.0f, 13.0f)
    pathBuilder_19.horizontalLineTo(13.0f)
    pathBuilder_19.verticalLineTo(16.0f)
    pathBuilder_19.horizontalLineTo(12.0f)
    pathBuilder_19.verticalLineTo(13.0f)
    pathBuilder_19.close()
    builder.addPath(pathBuilder_19.nodes, pathFillType_19, "", fill_19, 1.0f, null, 1.0f, 0.0f, strokeLineCap_19, strokeLineJoin_19, 4.0f)

    var fill_20 = SolidColor(Color(4280889395L))
    var strokeLineCap_20 = StrokeCap.Butt
    var strokeLineJoin_20 = StrokeJoin.Miter
    var pathFillType_20 = PathFillType.NonZero
    var pathBuilder_20 = PathBuilder()
    // Covers x 10..11, y 13..15, which overlaps the x 8..11, y 13..14 bar on the cell x 10..11, y
    // 13..14.
    pathBuilder_20.moveTo(10.0f, 13.0f)
    pathBuilder_20.horizontalLineTo(11.0f)
    pathBuilder_20.verticalLineTo(15.0f)
    pathBuilder_20.horizontalLineTo(10.0f)
    pathBuilder_20.verticalLineTo(13.0f)
    pathBuilder_20.close()
    builder.addPath(pathBuilder_20.nodes, pathFillType_20, "", fill_20, 1.0f, null, 1.0f, 0.0f, strokeLineCap_20, strokeLineJoin_20, 4.0f)

    var fill_21 = SolidColor(Color(4280889395L))
    var strokeLineCap_21 = StrokeCap.Butt
    var strokeLineJoin_21 = StrokeJoin.Miter
    var pathFillType_21 = PathFillType.NonZero
    var pathBuilder_21 = PathBuilder()
    // Single 1×1 cell at x 13..14, y 10..11. It sits on top of the x 13..18, y 11..12 bar and
    // touches it along y=11.
    pathBuilder_21.moveTo(13.0f, 10.0f)
    pathBuilder_21.horizontalLineTo(14.0f)
    pathBuilder_21.verticalLineTo(11.0f)
    pathBuilder_21.horizontalLineTo(13.0f)
    pathBuilder_21.verticalLineTo(10.0f)
    pathBuilder_21.close()
    builder.addPath(pathBuilder_21.nodes, pathFillType_21, "", fill_21, 1.0f, null, 1.0f, 0.0f, strokeLineCap_21, strokeLineJoin_21, 4.0f)

    var fill_22 = SolidColor(Color(4280889395L))
    var strokeLineCap_22 = StrokeCap.Butt
    var strokeLineJoin_22 = StrokeJoin.Miter
    var pathFillType_22 = PathFillType.NonZero
    var pathBuilder_22 = PathBuilder()
    pathBuilder_22.moveTo(16.0f, 13.0f)
    pathBuilder_22.horizontalLineTo(17.0f)
    pathBuilder_22.verticalLineTo(14.0f)
    pathBuilder_22.horizontalLineTo(16.0f)
    pathBuilder_22.verticalLineTo(13.0f)
    pathBuilder_22.close()
    builder.addPath(pathBuilder_22.nodes, pathFillType_22, "", fill_22, 1.0f, null, 1.0f, 0.0f, strokeLineCap_22, strokeLineJoin_22, 4.0f)

    var fill_23 = SolidColor(Color(4280889395L))
    var strokeLineCap_23 = StrokeCap.Butt
    var strokeLineJoin_23 = StrokeJoin.Miter
    var pathFillType_23 = PathFillType.NonZero
    var pathBuilder_23 = PathBuilder()
    // 1×2 bar at x 19..20, y 12..14. It ends where the x 18..20, y 14..15 bar begins, so the two
    // form a hook.
    pathBuilder_23.moveTo(19.0f, 12.0f)
    pathBuilder_23.horizontalLineTo(20.0f)
    pathBuilder_23.verticalLineTo(14.0f)
    pathBuilder_23.horizontalLineTo(19.0f)
    pathBuilder_23.verticalLineTo(12.0f)
    pathBuilder_23.close()
    builder.addPath(pathBuilder_23.nodes, pathFillType_23, "", fill_23, 1.0f, null, 1.0f, 0.0f, strokeLineCap_23, strokeLineJoin_23, 4.0f)

    var fill_24 = SolidColor(Color(4280889395L))
    var strokeLineCap_24 = StrokeCap.Butt
    var strokeLineJoin_24 = StrokeJoin.Miter
    var pathFillType_24 = PathFillType.NonZero
    var pathBuilder_24 = PathBuilder()
    // Covers x 17..18, y 8..10 and overlaps the x 16..18, y 9..10 bar on the cell x 17..18, y
    // 9..10.
    pathBuilder_24.moveTo(17.0f, 8.0f)
    pathBuilder_24.horizontalLineTo(18.0f)
    pathBuilder_24.verticalLineTo(10.0f)
    pathBuilder_24.horizontalLineTo(17.0f)
    pathBuilder_24.verticalLineTo(8.0f)
    pathBuilder_24.close()
    builder.addPath(pathBuilder_24.nodes, pathFillType_24, "", fill_24, 1.0f, null, 1.0f, 0.0f, strokeLineCap_24, strokeLineJoin_24, 4.0f)

    var fill_25 = SolidColor(Color(4280889395L))
    var strokeLineCap_25 = StrokeCap.Butt
    var strokeLineJoin_25 = StrokeJoin.Miter
    var pathFillType_25 = PathFillType.NonZero
    var pathBuilder_25 = PathBuilder()
    // 2×1 bar at x 16..18, y 6..7, one unit below the top arm of the L-shaped stroke at y 4..5.
    pathBuilder_25.moveTo(16.0f, 6.0f)
    pathBuilder_25.horizontalLineTo(18.0f)
    pathBuilder_25.verticalLineTo(7.0f)
    pathBuilder_25.horizontalLineTo(16.0f)
    pathBuilder_25.verticalLineTo(6.0f)
    pathBuilder_25.close()
    builder.addPath(pathBuilder_25.nodes, pathFillType_25, "", fill_25, 1.0f, null, 1.0f, 0.0f, strokeLineCap_25, strokeLineJoin_25, 4.0f)

    var fill_26 = SolidColor(Color(4280889395L))
    var strokeLineCap_26 = StrokeCap.Butt
    var strokeLineJoin_26 = StrokeJoin.Miter
    var pathFillType_26 = PathFillType.NonZero
    var pathBuilder_26 = PathBuilder()
    pathBuilder_26.moveTo(16.0f, 9.0f)
    pathBuilder_26.horizontalLineTo(18.0f)
    pathBuilder_26.verticalLineTo(10.0f)
    pathBuilder_26.horizontalLineTo(16.0f)
    pathBuilder_26.verticalLineTo(9.0f)
    pathBuilder_26.close()
    builder.addPath(pathBuilder_26.nodes, pathFillType_26, "", fill_26, 1.0f, null, 1.0f, 0.0f, strokeLineCap_26, strokeLineJoin_26, 4.0f)

    var fill_27 = SolidColor(Color(4280889395L))
    var strokeLineCap_27 = StrokeCap.Butt
    var strokeLineJoin_27 = StrokeJoin.Miter
    var pathFillType_27 = PathFillType.NonZero
    var pathBuilder_27 = PathBuilder()
    // 1×2 bar at x 15..16, y 8..10. It touches the x 16..18, y 9..10 bar along x=16.
    pathBuilder_27.moveTo(15.0f, 8.0f)
    pathBuilder_27.horizontalLineTo(16.0f)
    pathBuilder_27.verticalLineTo(10.0f)
    pathBuilder_27.horizontalLineTo(15.0f)
    pathBuilder_27.verticalLineTo(8.0f)
    pathBuilder_27.close()
    builder.addPath(pathBuilder_27.nodes, pathFillType_27, "", fill_27, 1.0f, null, 1.0f, 0.0f, strokeLineCap_27, strokeLineJoin_27, 4.0f)

    var fill_28 = SolidColor(Color(4280889395L))
    var strokeLineCap_28 = StrokeCap.Butt
    var strokeLineJoin_28 = StrokeJoin.Miter
    var pathFillType_28 = PathFillType.NonZero
    var pathBuilder_28 = PathBuilder()
    // Single 1×1 cell at x 9..10, y 4..5, on the same top row as the x 11..14 bar but separated
    // from it by one empty cell.
    pathBuilder_28.moveTo(9.0f, 4.0f)
    pathBuilder_28.horizontalLineTo(10.0f)
    pathBuilder_28.verticalLineTo(5.0f)
    pathBuilder_28.horizontalLineTo(9.0f)
    pathBuilder_28.verticalLineTo(4.0f)
    pathBuilder_28.close()
    builder.addPath(pathBuilder_28.nodes, pathFillType_28, "", fill_28, 1.0f, null, 1.0f, 0.0f, strokeLineCap_28, strokeLineJoin_28, 4.0f)

    var fill_29 = SolidColor(Color(4280889395L))
    var strokeLineCap_29 = StrokeCap.Butt
    var strokeLineJoin_29 = StrokeJoin.Miter
    var pathFillType_29 = PathFillType.NonZero
    var pathBuilder_29 = PathBuilder()
    pathBuilder_29.moveTo(9.0f, 6.0f)
    pathBuilder_29.horizontalLineTo(11.0f)
    pathBuilder_29.verticalLineTo(7.0f)
    pathBuilder_29.horizontalLineTo(9.0f)
    pathBuilder_29.verticalLineTo(6.0f)
    pathBuilder_29.close()
    builder.addPath(pathBuilder_29.nodes, pathFillType_29, "", fill_29, 1.0f, null, 1.0f, 0.0f, strokeLineCap_29, strokeLineJoin_29, 4.0f)

    var fill_30 = SolidColor(Color(4280889395L))
    var strokeLineCap_30 = StrokeCap.Butt
    var strokeLineJoin_30 = StrokeJoin.Miter
    var pathFillType_30 = PathFillType.NonZero
    var pathBuilder_30 = PathBuilder()
    // 3×1 bar at x 11..14, y 4..5. The last rectangle (x 14..15, y 4..7) continues it to the right
    // and down.
    pathBuilder_30.moveTo(11.0f, 4.0f)
    pathBuilder_30.horizontalLineTo(14.0f)
    pathBuilder_30.verticalLineTo(5.0f)
    pathBuilder_30.horizontalLineTo(11.0f)
    pathBuilder_30.verticalLineTo(4.0f)
    pathBuilder_30.close()
    builder.addPath(pathBuilder_30.nodes, pathFillType_30, "", fill_30, 1.0f, null, 1.0f, 0.0f, strokeLineCap_30, strokeLineJoin_30, 4.0f)

    var fill_31 = SolidColor(Color(4280889395L))
    var strokeLineCap_31 = StrokeCap.Butt
    var strokeLineJoin_31 = StrokeJoin.Miter
    var pathFillType_31 = PathFillType.NonZero
    var pathBuilder_31 = PathBuilder()
    pathBuilder_31.moveTo(12.0f, 6.0f)
    pathBuilder_31.horizontalLineTo(13.0f)
    pathBuilder_31.verticalLineTo(7.0f)
    pathBuilder_31.horizontalLineTo(12.0f)
    pathBuilder_31.verticalLineTo(6.0f)
    pathBuilder_31.close()
    builder.addPath(pathBuilder_31.nodes, pathFillType_31, "", fill_31, 1.0f, null, 1.0f, 0.0f, strokeLineCap_31, strokeLineJoin_31, 4.0f)

    var fill_32 = SolidColor(Color(4280889395L))
    var strokeLineCap_32 = StrokeCap.Butt
    var strokeLineJoin_32 = StrokeJoin.Miter
    var pathFillType_32 = PathFillType.NonZero
    var pathBuilder_32 = PathBuilder()
    // Covers x 8..11, y 13..14, overlapping the x 10..11, y 13..15 bar on one cell.
    pathBuilder_32.moveTo(8.0f, 13.0f)
    pathBuilder_32.horizontalLineTo(11.0f)
    pathBuilder_32.verticalLineTo(14.0f)
    pathBuilder_32.horizontalLineTo(8.0f)
    pathBuilder_32.verticalLineTo(13.0f)
    pathBuilder_32.close()
    builder.addPath(pathBuilder_32.nodes, pathFillType_32, "", fill_32, 1.0f, null, 1.0f, 0.0f, strokeLineCap_32, strokeLineJoin_32, 4.0f)

    var fill_33 = SolidColor(Color(4280889395L))
    var strokeLineCap_33 = StrokeCap.Butt
    var strokeLineJoin_33 = StrokeJoin.Miter
    var pathFillType_33 = PathFillType.NonZero
    var pathBuilder_33 = PathBuilder()
    // 5×1 bar at x 13..18, y 11..12, the longest horizontal rectangle in the icon.
    pathBuilder_33.moveTo(13.0f, 11.0f)
    pathBuilder_33.horizontalLineTo(18.0f)
    pathBuilder_33.verticalLineTo(12.0f)
    pathBuilder_33.horizontalLineTo(13.0f)
    pathBuilder_33.verticalLineTo(11.0f)
    pathBuilder_33.close()
    builder.addPath(pathBuilder_33.nodes, pathFillType_33, "", fill_33, 1.0f, null, 1.0f, 0.0f, strokeLineCap_33, strokeLineJoin_33, 4.0f)

    var fill_34 = SolidColor(Color(4280889395L))
    var strokeLineCap_34 = StrokeCap.Butt
    var strokeLineJoin_34 = StrokeJoin.Miter
    var pathFillType_34 = PathFillType.NonZero
    var pathBuilder_34 = PathBuilder()
    pathBuilder_34.moveTo(18.0f, 14.0f)
    pathBuilder_34.horizontalLineTo(20.0f)
    pathBuilder_34.verticalLineTo(15.0f)
    pathBuilder_34.horizontalLineTo(18.0f)
    pathBuilder_34.verticalLineTo(14.0f)
    pathBuilder_34.close()
    builder.addPath(pathBuilder_34.nodes, pathFillType_34, "", fill_34, 1.0f, null, 1.0f, 0.0f, strokeLineCap_34, strokeLineJoin_34, 4.0f)

    var fill_35 = SolidColor(Color(4280889395L))
    var strokeLineCap_35 = StrokeCap.Butt
    var strokeLineJoin_35 = StrokeJoin.Miter
    var pathFillType_35 = PathFillType.NonZero
    var pathBuilder_35 = PathBuilder()
    pathBuilder_35.moveTo(15.0f, 14.0f)
    pathBuilder_35.horizontalLineTo(17.0f)
    pathBuilder_35.verticalLineTo(15.0f)
    pathBuilder_35.horizontalLineTo(15.0f)
    pathBuilder_35.verticalLineTo(14.0f)
    pathBuilder_35.close()
    builder.addPath(pathBuilder_35.nodes, pathFillType_35, "", fill_35, 1.0f, null, 1.0f, 0.0f, strokeLineCap_35, strokeLineJoin_35, 4.0f)

    var fill_36 = SolidColor(Color(4280889395L))
    var strokeLineCap_36 = StrokeCap.Butt
    var strokeLineJoin_36 = StrokeJoin.Miter
    var pathFillType_36 = PathFillType.NonZero
    var pathBuilder_36 = PathBuilder()
    // 5×1 bar at x 9..14, y 8..9, directly above the x 11..12, y 9..12 bar, which it touches at x
    // 11..12.
    pathBuilder_36.moveTo(9.0f, 8.0f)
    pathBuilder_36.horizontalLineTo(14.0f)
    pathBuilder_36.verticalLineTo(9.0f)
    pathBuilder_36.horizontalLineTo(9.0f)
    pathBuilder_36.verticalLineTo(8.0f)
    pathBuilder_36.close()
    builder.addPath(pathBuilder_36.nodes, pathFillType_36, "", fill_36, 1.0f, null, 1.0f, 0.0f, strokeLineCap_36, strokeLineJoin_36, 4.0f)

    var fill_37 = SolidColor(Color(4280889395L))
    var strokeLineCap_37 = StrokeCap.Butt
    var strokeLineJoin_37 = StrokeJoin.Miter
    var pathFillType_37 = PathFillType.NonZero
    var pathBuilder_37 = PathBuilder()
    // 1×3 bar at x 14..15, y 4..7 and the final path. Nothing is drawn after it, so every shape is
    // in place when the builder is built.
    pathBuilder_37.moveTo(14.0f, 4.0f)
    pathBuilder_37.horizontalLineTo(15.0f)
    pathBuilder_37.verticalLineTo(7.0f)
    pathBuilder_37.horizontalLineTo(14.0f)
    pathBuilder_37.verticalLineTo(4.0f)
    pathBuilder_37.close()
    builder.addPath(pathBuilder_37.nodes, pathFillType_37, "", fill_37, 1.0f, null, 1.0f, 0.0f, strokeLineCap_37, strokeLineJoin_37, 4.0f)

    // build() turns the accumulated paths into the ImageVector that callers receive. It is stored
    // before returning, so the next read takes the early return instead of repeating all of the
    // work above.
    val materialized = builder.build()
    cachedQrCodeVector = materialized
    return materialized
  }

/**
 * A preview-only composable that renders the icon at its 24dp default size. It is private, so
 * nothing outside this file can call it.
 */
@Composable
@Preview
private fun QrCodePreview() {
  // Surface supplies a background and content colour from the current Material theme behind the
  // icon. The icon's own fill colour is fixed in the vector and is not taken from the theme.
  Surface {
    // A null contentDescription marks the image as decorative, so accessibility services do not
    // announce it.
    Image(imageVector = AppIcons.IllustrativeStyle.QrCode, contentDescription = null)
  }
}

/**
 * Holds the built vector. It is null until the getter's first read completes. It is private to
 * this file, and the only assignment is in the getter, so once set it keeps that instance.
 */
private var cachedQrCodeVector: ImageVector? = null
