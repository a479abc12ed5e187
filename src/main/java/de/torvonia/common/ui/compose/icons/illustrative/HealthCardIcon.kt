/*
 * Builds a 24 by 24 vector of a card outline with two short bars on the left and a
 * head-and-shoulders figure on the right, exposed as an extension property on
 * AppIcons.IllustrativeStyle. On first read the getter assembles five filled paths, stores the
 * ImageVector in a file-private variable and returns that instance afterwards. The head, the
 * shoulders and the card are each drawn as an outer contour plus an inner one wound the other way.
 * NonZero filling turns each of these pairs into a 1-unit outline. A private preview renders the
 * icon in a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.Image
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Null until the first read of HealthCard builds the vector; after that it holds the one instance
 * every read returns.
 */
private var cachedHealthCard: ImageVector? = null

public val AppIcons.IllustrativeStyle.HealthCard: ImageVector
    get() {
        // Returning early avoids rebuilding all five paths on each access.
        if (cachedHealthCard != null) {
            return cachedHealthCard!!
        }
        // With a 24 by 24 viewport and a 24.dp default size, one path unit equals one dp at
        // default size, so each 1-unit bar is 1 dp tall.
        cachedHealthCard = ImageVector.Builder(
            name = "HealthCard",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            path(
                fill = SolidColor(Color(4280889395)),
                stroke = null,
                pathFillType = PathFillType.NonZero
            ) {
                // Upper bar: a 6 by 1 rectangle from x 3.5 to 9.5 and y 11 to 12.
                moveTo(9.5f, 11.0f)
                horizontalLineTo(3.5f)
                verticalLineTo(12.0f)
                horizontalLineTo(9.5f)
                verticalLineTo(11.0f)
                close()
            }
            path(
                fill = SolidColor(Color(4280889395)),
                stroke = null,
                pathFillType = PathFillType.NonZero
            ) {
                // Lower bar: the same 6 by 1 rectangle shifted down 3 units, to y 14 to 15.
                moveTo(9.5f, 14.0f)
                horizontalLineTo(3.5f)
                verticalLineTo(15.0f)
                horizontalLineTo(9.5f)
                verticalLineTo(14.0f)
                close()
            }
            path(
                fill = SolidColor(Color(4280889395)),
                stroke = null,
                pathFillType = PathFillType.NonZero
            ) {
                // Head: the outer contour is a circle of radius 2 around (16.5, 9.5), starting
                // from its bottom point (16.5, 11.5).
                moveTo(16.5f, 11.5f)
                curveTo(16.1044f, 11.5f, 15.7178f, 11.3827f, 15.3889f, 11.1629f)
                curveTo(15.06f, 10.9432f, 14.8036f, 10.6308f, 14.6522f, 10.2654f)
                curveTo(14.5009f, 9.8999f, 14.4613f, 9.4978f, 14.5384f, 9.1098f)
                curveTo(14.6156f, 8.7219f, 14.8061f, 8.3655f, 15.0858f, 8.0858f)
                curveTo(15.3655f, 7.8061f, 15.7219f, 7.6156f, 16.1098f, 7.5384f)
                curveTo(16.4978f, 7.4613f, 16.8999f, 7.5009f, 17.2654f, 7.6522f)
                curveTo(17.6308f, 7.8036f, 17.9432f, 8.06f, 18.1629f, 8.3889f)
                curveTo(18.3827f, 8.7178f, 18.5f, 9.1044f, 18.5f, 9.5f)
                curveTo(18.4994f, 10.0302f, 18.2885f, 10.5386f, 17.9135f, 10.9135f)
                curveTo(17.5386f, 11.2885f, 17.0302f, 11.4994f, 16.5f, 11.5f)
                close()
                // The inner circle of radius 1 starts at its top and turns the other way, so
                // NonZero leaves it empty and the head draws as a 1-unit ring.
                moveTo(16.5f, 8.5f)
                curveTo(16.3022f, 8.5f, 16.1089f, 8.5587f, 15.9444f, 8.6685f)
                curveTo(15.78f, 8.7784f, 15.6518f, 8.9346f, 15.5761f, 9.1173f)
                curveTo(15.5004f, 9.3f, 15.4806f, 9.5011f, 15.5192f, 9.6951f)
                curveTo(15.5578f, 9.8891f, 15.653f, 10.0673f, 15.7929f, 10.2071f)
                curveTo(15.9327f, 10.347f, 16.1109f, 10.4422f, 16.3049f, 10.4808f)
                curveTo(16.4989f, 10.5194f, 16.7f, 10.4996f, 16.8827f, 10.4239f)
                curveTo(17.0654f, 10.3482f, 17.2216f, 10.22f, 17.3315f, 10.0556f)
                curveTo(17.4414f, 9.8911f, 17.5f, 9.6978f, 17.5f, 9.5f)
                curveTo(17.4997f, 9.2349f, 17.3943f, 8.9807f, 17.2068f, 8.7932f)
                curveTo(17.0193f, 8.6057f, 16.7651f, 8.5003f, 16.5f, 8.5f)
                close()
            }
            path(
                fill = SolidColor(Color(4280889395)),
                stroke = null,
                pathFillType = PathFillType.NonZero
            ) {
                // Shoulders: the outer contour climbs from the bottom point (16.5, 17) to the left
                // corner near (12.375, 13.6341). It arches over a top at y 12.5 and comes back
                // down the right side.
                moveTo(16.5f, 17.0f)
                curveTo(15.5959f, 17.0117f, 14.7129f, 16.7263f, 13.9866f, 16.1877f)
                curveTo(13.2603f, 15.6491f, 12.7309f, 14.887f, 12.4795f, 14.0185f)
                lineTo(12.375f, 13.6341f)
                lineTo(12.7274f, 13.4456f)
                curveTo(13.888f, 12.8248f, 15.1838f, 12.5f, 16.5f, 12.5f)
                curveTo(17.8162f, 12.5f, 19.112f, 12.8248f, 20.2726f, 13.4456f)
                lineTo(20.625f, 13.6341f)
                lineTo(20.5205f, 14.0185f)
                curveTo(20.2691f, 14.887f, 19.7397f, 15.6491f, 19.0134f, 16.1877f)
                curveTo(18.2871f, 16.7263f, 17.4041f, 17.0117f, 16.5f, 17.0f)
                close()
                // The inner shoulder contour is wound opposite to the outer one and spans y
                // 13.4969 to 15.996. That leaves about 1 unit of fill at the bottom (17 minus
                // 15.996) and at the top (13.4969 minus 12.5).
                moveTo(13.5876f, 14.1396f)
                curveTo(13.8459f, 14.6942f, 14.2572f, 15.1636f, 14.7731f, 15.4924f)
                curveTo(15.289f, 15.8213f, 15.8882f, 15.996f, 16.5f, 15.996f)
                curveTo(17.1118f, 15.996f, 17.711f, 15.8213f, 18.2269f, 15.4924f)
                curveTo(18.7428f, 15.1636f, 19.1541f, 14.6942f, 19.4124f, 14.1396f)
                curveTo(18.4999f, 13.7162f, 17.506f, 13.4969f, 16.5f, 13.4969f)
                curveTo(15.494f, 13.4969f, 14.5001f, 13.7162f, 13.5876f, 14.1396f)
                close()
            }
            path(
                fill = SolidColor(Color(4280889395)),
                stroke = null,
                pathFillType = PathFillType.NonZero
            ) {
                // Outer card contour spans x 0.5 to 23.5 and y 5 to 19.5, with rounded corners
                // about 2.5 units across.
                moveTo(21.0f, 19.5f)
                horizontalLineTo(3.0f)
                curveTo(2.3372f, 19.4992f, 1.7018f, 19.2356f, 1.2331f, 18.7669f)
                curveTo(0.7644f, 18.2982f, 0.5008f, 17.6628f, 0.5f, 17.0f)
                verticalLineTo(7.5f)
                curveTo(0.5008f, 6.8372f, 0.7644f, 6.2018f, 1.2331f, 5.7331f)
                curveTo(1.7018f, 5.2644f, 2.3372f, 5.0008f, 3.0f, 5.0f)
                horizontalLineTo(21.0f)
                curveTo(21.6628f, 5.0008f, 22.2982f, 5.2644f, 22.7669f, 5.7331f)
                curveTo(23.2356f, 6.2018f, 23.4992f, 6.8372f, 23.5f, 7.5f)
                verticalLineTo(17.0f)
                curveTo(23.4992f, 17.6628f, 23.2356f, 18.2982f, 22.7669f, 18.7669f)
                curveTo(22.2982f, 19.2356f, 21.6628f, 19.4992f, 21.0f, 19.5f)
                close()
                // The inner contour spans x 1.5 to 22.5 and y 6 to 18.5 with corners about 1.5
                // units across. It runs the other way, which cuts the card down to a 1-unit
                // border.
                moveTo(3.0f, 6.0f)
                curveTo(2.6023f, 6.0004f, 2.221f, 6.1586f, 1.9398f, 6.4398f)
                curveTo(1.6586f, 6.721f, 1.5004f, 7.1023f, 1.5f, 7.5f)
                verticalLineTo(17.0f)
                curveTo(1.5004f, 17.3977f, 1.6586f, 17.779f, 1.9398f, 18.0602f)
                curveTo(2.221f, 18.3414f, 2.6023f, 18.4996f, 3.0f, 18.5f)
                horizontalLineTo(21.0f)
                curveTo(21.3977f, 18.4996f, 21.779f, 18.3414f, 22.0602f, 18.0602f)
                curveTo(22.3414f, 17.779f, 22.4996f, 17.3977f, 22.5f, 17.0f)
                verticalLineTo(7.5f)
                curveTo(22.4996f, 7.1023f, 22.3414f, 6.721f, 22.0602f, 6.4398f)
                curveTo(21.779f, 6.1586f, 21.3977f, 6.0004f, 21.0f, 6.0f)
                horizontalLineTo(3.0f)
                close()
            }
        }.build()
        // Non-null because the assignment above has just run.
        return cachedHealthCard!!
    }

/**
 * Kept private, so the same previewImpl name in DownloadFolderIcon.kt does not clash within the
 * package.
 */
@Preview
@Composable
private fun previewImpl() {
    Surface(content = {
        Image(imageVector = AppIcons.IllustrativeStyle.HealthCard, contentDescription = null)
    })
}
