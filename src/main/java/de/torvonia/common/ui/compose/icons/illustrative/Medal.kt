/*
 * Builds an icon of a ring with two ribbon tails and a star inside it, as an extension property on
 * AppIcons.IllustrativeStyle, and adds a preview for the IDE. The getter builds the ImageVector on
 * its first read and stores it in a private file-level variable. Every later read returns that
 * same object. Both filled paths use a 24 by 24 viewport and the NonZero rule. Inner subpaths are
 * traced in the opposite direction to their outer outlines, so each shape is drawn as an outline
 * and not as a solid area.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Cache for the built vector. It stays unset until the getter first runs, and reading it before
 * then throws, so only the getter reads it directly.
 */
private lateinit var medalVector: ImageVector

/**
 * After the first read this returns the same instance, so the path commands below are turned into
 * vector nodes only once.
 */
val AppIcons.IllustrativeStyle.Medal: ImageVector
    get() {
        // This is the only check before building, so the first call goes on to build and store the
        // vector.
        if (::medalVector.isInitialized) {
            return medalVector
        }
        // The viewport equals the default size, so one viewport unit is 1dp by default. In the
        // 64dp preview one unit is 64/24 ≈ 2.67dp, so the ribbon notch at (12, 20.4965) lands near
        // (32, 54.7)dp.
        medalVector = Builder(name = "Medal", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Fill only: stroke is null and the width is 0, so the cap, join and miter values have
            // no effect. The 0xFF alpha byte makes the fill opaque.
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Outer outline of the ring and its tails. It starts at the right edge, x 19.625,
                // and runs over the top, down the left side and into the left tail. On screen this
                // is counterclockwise.
                moveTo(19.625f, 8.1239f)
                curveTo(19.6274f, 6.8609f, 19.3161f, 5.6172f, 18.7191f, 4.5043f)
                curveTo(18.122f, 3.3914f, 17.2579f, 2.4443f, 16.2042f, 1.7479f)
                curveTo(15.1506f, 1.0516f, 13.9406f, 0.6278f, 12.6827f, 0.5148f)
                curveTo(11.4248f, 0.4017f, 10.1586f, 0.6028f, 8.9977f, 1.1001f)
                curveTo(7.8368f, 1.5974f, 6.8176f, 2.3752f, 6.0316f, 3.3638f)
                curveTo(5.2456f, 4.3523f, 4.7175f, 5.5206f, 4.4946f, 6.7637f)
                curveTo(4.2718f, 8.0068f, 4.3612f, 9.2858f, 4.7549f, 10.4859f)
                curveTo(5.1485f, 11.6859f, 5.8341f, 12.7693f, 6.75f, 13.6389f)
                // The left tail drops to y 23.498 and rises to the notch at (12, 20.4965). It then
                // falls to 23.5 at x 17.25, which cuts the V into the bottom of the tails.
                verticalLineTo(23.498f)
                lineTo(12.0f, 20.4965f)
                lineTo(17.25f, 23.5f)
                verticalLineTo(13.6388f)
                curveTo(17.9999f, 12.9292f, 18.5972f, 12.0742f, 19.0056f, 11.126f)
                curveTo(19.4139f, 10.1778f, 19.6247f, 9.1563f, 19.625f, 8.1239f)
                close()
                // This inner circle is traced left, top, right, bottom, the opposite way to the
                // outer outline. Under NonZero the winding inside it adds up to zero, so it stays
                // unfilled and leaves a ring about 1 unit wide, for example from x 4.36 to 5.375
                // on the left.
                moveTo(5.375f, 8.1239f)
                curveTo(5.3748f, 6.8135f, 5.7632f, 5.5326f, 6.491f, 4.4429f)
                curveTo(7.2189f, 3.3533f, 8.2535f, 2.5041f, 9.464f, 2.0025f)
                curveTo(10.6746f, 1.5009f, 12.0067f, 1.3696f, 13.2919f, 1.6251f)
                curveTo(14.5771f, 1.8806f, 15.7576f, 2.5115f, 16.6842f, 3.438f)
                curveTo(17.6108f, 4.3645f, 18.2419f, 5.5449f, 18.4976f, 6.8301f)
                curveTo(18.7533f, 8.1152f, 18.6222f, 9.4473f, 18.1208f, 10.658f)
                curveTo(17.6194f, 11.8686f, 16.7702f, 12.9033f, 15.6807f, 13.6313f)
                curveTo(14.5912f, 14.3593f, 13.3103f, 14.7479f, 12.0f, 14.7479f)
                curveTo(10.2437f, 14.746f, 8.5599f, 14.0475f, 7.3179f, 12.8057f)
                curveTo(6.0759f, 11.5639f, 5.3772f, 9.8802f, 5.375f, 8.1239f)
                close()
                // Ribbon interior, traced clockwise and so also left unfilled. It leaves a band 1
                // unit wide along each tail: 6.75 to 7.75 on the left and 16.25 to 17.25 on the
                // right.
                moveTo(16.25f, 21.7756f)
                lineTo(12.0f, 19.3443f)
                lineTo(7.75f, 21.7746f)
                verticalLineTo(14.4503f)
                // This top edge sits at y 15.7478, one unit below the ring's inner bottom at
                // 14.7479, so the strip between the ring and the ribbon stays filled.
                curveTo(9.006f, 15.296f, 10.4858f, 15.7478f, 12.0f, 15.7478f)
                curveTo(13.5142f, 15.7478f, 14.994f, 15.296f, 16.25f, 14.4503f)
                verticalLineTo(21.7756f)
                close()
            }
            // The star uses the same paint. Its whole extent, y 2.5 to about 12.75, lies inside
            // the unfilled centre of the ring, so it does not overlap the ring's band.
            path(fill = SolidColor(Color(0xFF293033)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter =
                    4.0f, pathFillType = NonZero) {
                // Outer star outline, counterclockwise from the lower-left tip at (8.43, 12.13).
                // The short curve runs round each tip, and straight lines join the inner corners
                // such as (12.0013, 11.0775).
                moveTo(8.4344f, 12.1346f)
                curveTo(8.4119f, 12.2293f, 8.4175f, 12.3285f, 8.4506f, 12.42f)
                curveTo(8.4837f, 12.5115f, 8.5428f, 12.5914f, 8.6206f, 12.6498f)
                curveTo(8.6984f, 12.7083f, 8.7916f, 12.7427f, 8.8887f, 12.7489f)
                curveTo(8.9858f, 12.7552f, 9.0827f, 12.7329f, 9.1673f, 12.6849f)
                lineTo(12.0013f, 11.0775f)
                lineTo(14.8319f, 12.6849f)
                curveTo(14.9166f, 12.7329f, 15.0134f, 12.7551f, 15.1105f, 12.7489f)
                curveTo(15.2077f, 12.7426f, 15.3009f, 12.7082f, 15.3787f, 12.6498f)
                curveTo(15.4566f, 12.5914f, 15.5157f, 12.5115f, 15.5488f, 12.42f)
                curveTo(15.582f, 12.3285f, 15.5877f, 12.2293f, 15.5653f, 12.1346f)
                lineTo(14.8319f, 9.035f)
                lineTo(17.203f, 6.9745f)
                curveTo(17.2761f, 6.9109f, 17.3291f, 6.8274f, 17.3556f, 6.7343f)
                curveTo(17.3821f, 6.6411f, 17.381f, 6.5422f, 17.3524f, 6.4497f)
                curveTo(17.3238f, 6.3571f, 17.269f, 6.2748f, 17.1945f, 6.2129f)
                curveTo(17.1201f, 6.1509f, 17.0292f, 6.1119f, 16.933f, 6.1005f)
                lineTo(13.7484f, 5.729f)
                lineTo(12.4574f, 2.7983f)
                curveTo(12.4183f, 2.7096f, 12.3542f, 2.6341f, 12.273f, 2.5812f)
                curveTo(12.1917f, 2.5282f, 12.0968f, 2.5f, 11.9999f, 2.5f)
                curveTo(11.9029f, 2.5f, 11.808f, 2.5282f, 11.7268f, 2.5812f)
                curveTo(11.6455f, 2.6341f, 11.5815f, 2.7096f, 11.5423f, 2.7983f)
                lineTo(10.2518f, 5.7294f)
                lineTo(7.0667f, 6.1005f)
                curveTo(6.9705f, 6.1118f, 6.8796f, 6.1509f, 6.8052f, 6.2129f)
                curveTo(6.7307f, 6.2748f, 6.6759f, 6.3571f, 6.6473f, 6.4497f)
                curveTo(6.6187f, 6.5422f, 6.6176f, 6.6411f, 6.6441f, 6.7343f)
                curveTo(6.6706f, 6.8274f, 6.7236f, 6.9109f, 6.7967f, 6.9745f)
                lineTo(9.1698f, 9.036f)
                lineTo(8.4344f, 12.1346f)
                close()
                // Inner star, traced clockwise. Under NonZero it cancels the outer star, so only a
                // band between the two stars is filled: for example 2.5 to 4.2407 at the top tip.
                moveTo(8.3079f, 6.9628f)
                lineTo(10.6522f, 6.6894f)
                curveTo(10.7387f, 6.6793f, 10.821f, 6.6467f, 10.8911f, 6.595f)
                curveTo(10.9612f, 6.5433f, 11.0165f, 6.4742f, 11.0516f, 6.3945f)
                lineTo(11.9999f, 4.2407f)
                lineTo(12.9486f, 6.394f)
                curveTo(12.9837f, 6.4737f, 13.0391f, 6.5428f, 13.1091f, 6.5945f)
                curveTo(13.1792f, 6.6463f, 13.2615f, 6.6788f, 13.348f, 6.6889f)
                lineTo(15.6923f, 6.9623f)
                lineTo(13.9476f, 8.4784f)
                curveTo(13.8788f, 8.5383f, 13.8277f, 8.6159f, 13.7998f, 8.7027f)
                curveTo(13.772f, 8.7895f, 13.7684f, 8.8824f, 13.7894f, 8.9711f)
                lineTo(14.3285f, 11.2489f)
                lineTo(12.2484f, 10.0678f)
                curveTo(12.1732f, 10.025f, 12.0881f, 10.0026f, 12.0016f, 10.0026f)
                curveTo(11.915f, 10.0026f, 11.83f, 10.025f, 11.7547f, 10.0678f)
                lineTo(9.6722f, 11.2489f)
                lineTo(10.2122f, 8.9721f)
                curveTo(10.2333f, 8.8833f, 10.2297f, 8.7905f, 10.2018f, 8.7037f)
                curveTo(10.1739f, 8.6169f, 10.1228f, 8.5393f, 10.054f, 8.4794f)
                lineTo(8.3079f, 6.9628f)
                close()
            }
        }
        .build()
        // The cache is set just above, so this is the same object that later reads return.
        return medalVector
    }

/**
 * This preview is private and exists only for IDE rendering. It draws the icon at 64dp with the
 * explanatory text below it.
 */
@Preview
@Composable
private fun MedalPreview() {
    Surface {
        Column(
            horizontalAlignment = CenterHorizontally,
        ) {
            // Icon's default tint, the current content colour, replaces the path's own fill
            // colour. The null contentDescription marks the icon as decorative for accessibility.
            Icon(
                modifier = Modifier.padding(16.dp).size(64.dp),
                imageVector = AppIcons.IllustrativeStyle.Medal,
                contentDescription = null,
            )
            // This text is shown only in the preview and is not part of the vector.
            Text(
                modifier = Modifier.padding(16.dp),
                textAlign = TextAlign.Center,
                text = "This Illustrative Custom Material Icon was generated from" +
                    " com/example/icons" +
                    "/source/Medal.svg. To add a new ImageVector, right click on an SVG" +
                    " file in the \"example.icons/source\" directory" +
                    " and click \"Create Compose Icons Resources\", ensure to match" +
                    " the ImageVector icon package and the icon style group. To preview" +
                    " an ImageVector in IntelliJ or Android Studio," +
                    " you must add a preview composable annotated with @Composable," +
                    " @Preview. If you do not see an ImageVector as soon as you are" +
                    " done this script, click \"Build\" then \"Rebuild\" to ensure that" +
                    " a new ImageVector is generated."
            )
        }
    }
}
