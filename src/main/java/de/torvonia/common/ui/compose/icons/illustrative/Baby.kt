/*
 * Builds a 24 by 24 dp vector drawing of a baby figure and exposes it as the extension property
 * Baby on IllustrativeStyle. The getter keeps the built ImageVector in a file-level variable, so
 * the path data is assembled on the first read and later reads return that same object. The
 * drawing is two filled paths in one dark color: a ring above a body outline, each outer contour
 * with inner contours cut out of it. A private preview composable shows the icon inside a Surface
 * at design time.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle
import androidx.compose.ui.tooling.preview.Preview
/**
 * Cache for the built icon. It starts null and is assigned only by the Baby getter, and nothing in
 * this file clears it, so once filled it holds the same instance for the life of the process.
 */
private var babyIcon: ImageVector? = null

/**
 * The getter never reads its IllustrativeStyle receiver. The receiver only places the icon in that
 * namespace, so callers write IllustrativeStyle.Baby.
 */
val IllustrativeStyle.Baby: ImageVector
    get() {
        // Early return when an earlier read has already built and stored the icon, which skips
        // rebuilding every path below.
        if (babyIcon != null) {
            return babyIcon!!
        }
        // The viewport equals the default size, so at 24 dp one path unit is one dp. For example,
        // the point (12, 7.5) lands 12 dp from the left and 7.5 dp from the top.
        babyIcon =
            ImageVector.Builder(name = "Baby", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {
                // The ring is an outer circle of radius 3.5 centred at (12, 4), running from y 0.5
                // to 7.5, and an inner circle of radius 2.5. The two contours wind in opposite
                // directions, so the default non-zero fill leaves the middle empty and the ring is
                // 1 unit thick.
                path(fill = SolidColor(Color(0xFF293033))) {
                    moveTo(12.0f, 7.5f)
                    curveTo(12.6922f, 7.5f, 13.3689f, 7.2947f, 13.9445f, 6.9101f)
                    curveTo(14.5201f, 6.5256f, 14.9687f, 5.9789f, 15.2336f, 5.3394f)
                    curveTo(15.4985f, 4.6999f, 15.5678f, 3.9961f, 15.4327f, 3.3172f)
                    curveTo(15.2977f, 2.6383f, 14.9644f, 2.0146f, 14.4749f, 1.5251f)
                    curveTo(13.9854f, 1.0356f, 13.3618f, 0.7023f, 12.6828f, 0.5673f)
                    curveTo(12.0039f, 0.4322f, 11.3001f, 0.5015f, 10.6606f, 0.7664f)
                    curveTo(10.0211f, 1.0313f, 9.4744f, 1.4799f, 9.0899f, 2.0555f)
                    curveTo(8.7053f, 2.6311f, 8.5f, 3.3078f, 8.5f, 4.0f)
                    curveTo(8.5011f, 4.9279f, 8.8702f, 5.8175f, 9.5263f, 6.4737f)
                    curveTo(10.1825f, 7.1298f, 11.0721f, 7.4989f, 12.0f, 7.5f)
                    close()
                    // Inner contour from y 1.5 to 6.5, traced the opposite way round from the
                    // outer one; that reversal is what makes it a hole.
                    moveTo(12.0f, 1.5f)
                    curveTo(12.4945f, 1.5f, 12.9778f, 1.6466f, 13.3889f, 1.9213f)
                    curveTo(13.8f, 2.196f, 14.1205f, 2.5865f, 14.3097f, 3.0433f)
                    curveTo(14.4989f, 3.5001f, 14.5484f, 4.0028f, 14.452f, 4.4877f)
                    curveTo(14.3555f, 4.9727f, 14.1174f, 5.4181f, 13.7678f, 5.7678f)
                    curveTo(13.4181f, 6.1174f, 12.9727f, 6.3555f, 12.4877f, 6.452f)
                    curveTo(12.0028f, 6.5484f, 11.5001f, 6.4989f, 11.0433f, 6.3097f)
                    curveTo(10.5865f, 6.1205f, 10.196f, 5.8f, 9.9213f, 5.3889f)
                    curveTo(9.6466f, 4.9778f, 9.5f, 4.4945f, 9.5f, 4.0f)
                    curveTo(9.5008f, 3.3372f, 9.7644f, 2.7018f, 10.2331f, 2.2331f)
                    curveTo(10.7018f, 1.7644f, 11.3372f, 1.5008f, 12.0f, 1.5f)
                    close()
                }
                // The body outline is mirrored about x = 12. For example, the arm joints sit at
                // 8.7416 and 15.2589, each about 3.26 from the centre, and the legs span 6.25 to
                // 9.75 and 14.25 to 17.75.
                path(fill = SolidColor(Color(0xFF293033))) {
                    moveTo(19.6912f, 11.8699f)
                    curveTo(19.6327f, 11.6471f, 19.5306f, 11.4381f, 19.3907f, 11.2551f)
                    curveTo(19.2508f, 11.0721f, 19.076f, 10.9187f, 18.8763f, 10.8037f)
                    // The top edge lies at y 8.5, one unit below the ring's lowest point at 7.5,
                    // which leaves a visible gap between ring and body.
                    lineTo(14.8932f, 8.5f)
                    horizontalLineTo(9.1073f)
                    lineTo(5.1241f, 10.804f)
                    curveTo(4.925f, 10.9191f, 4.7505f, 11.0724f, 4.6108f, 11.2551f)
                    curveTo(4.471f, 11.4378f, 4.3686f, 11.6463f, 4.3096f, 11.8687f)
                    curveTo(4.2505f, 12.091f, 4.2359f, 12.3228f, 4.2666f, 12.5508f)
                    curveTo(4.2973f, 12.7788f, 4.3727f, 12.9985f, 4.4884f, 13.1973f)
                    curveTo(4.7234f, 13.5979f, 5.1073f, 13.8893f, 5.5563f, 14.008f)
                    curveTo(6.0054f, 14.1266f, 6.4831f, 14.0629f, 6.8853f, 13.8306f)
                    // The arm contour turns back into the torso here and then drops vertically to
                    // y 15.0252, where the leg section begins.
                    lineTo(8.7416f, 12.7551f)
                    verticalLineTo(15.0252f)
                    lineTo(6.9302f, 16.2039f)
                    curveTo(6.7214f, 16.3388f, 6.5498f, 16.5239f, 6.4311f, 16.7423f)
                    curveTo(6.3124f, 16.9606f, 6.2503f, 17.2053f, 6.2506f, 17.4539f)
                    verticalLineTo(21.7585f)
                    curveTo(6.2529f, 22.2211f, 6.4383f, 22.6639f, 6.7662f, 22.9902f)
                    curveTo(7.0941f, 23.3164f, 7.5379f, 23.4996f, 8.0005f, 23.4996f)
                    curveTo(8.463f, 23.4996f, 8.9068f, 23.3164f, 9.2347f, 22.9902f)
                    curveTo(9.5626f, 22.6639f, 9.748f, 22.2211f, 9.7504f, 21.7585f)
                    verticalLineTo(18.689f)
                    lineTo(10.8037f, 18.0f)
                    horizontalLineTo(13.1968f)
                    lineTo(14.2501f, 18.689f)
                    verticalLineTo(21.7585f)
                    curveTo(14.2525f, 22.2211f, 14.4379f, 22.6639f, 14.7658f, 22.9902f)
                    curveTo(15.0937f, 23.3164f, 15.5375f, 23.4996f, 16.0f, 23.4996f)
                    curveTo(16.4626f, 23.4996f, 16.9063f, 23.3164f, 17.2343f, 22.9902f)
                    curveTo(17.5622f, 22.6639f, 17.7476f, 22.2211f, 17.7499f, 21.7585f)
                    verticalLineTo(17.4539f)
                    curveTo(17.7502f, 17.2053f, 17.6881f, 16.9606f, 17.5694f, 16.7423f)
                    curveTo(17.4506f, 16.5239f, 17.279f, 16.3388f, 17.0703f, 16.2039f)
                    lineTo(15.2589f, 15.0252f)
                    verticalLineTo(12.7461f)
                    lineTo(17.1152f, 13.8306f)
                    curveTo(17.5174f, 14.0627f, 17.9952f, 14.1264f, 18.4442f, 14.0077f)
                    curveTo(18.8932f, 13.889f, 19.2771f, 13.5976f, 19.512f, 13.197f)
                    curveTo(19.6283f, 12.9987f, 19.704f, 12.7792f, 19.7347f, 12.5514f)
                    curveTo(19.7655f, 12.3236f, 19.7507f, 12.0919f, 19.6912f, 11.8699f)
                    close()
                    // The four later subpaths are holes inside the outer contour. Each sits about
                    // 1 unit inside the outer edge, for example the top edge at y 8.5 against the
                    // inner edge at 9.5, so the body renders as an outline and not a solid shape.
                    moveTo(12.9831f, 17.0f)
                    horizontalLineTo(11.0174f)
                    lineTo(9.7416f, 15.0391f)
                    verticalLineTo(14.0f)
                    horizontalLineTo(14.2589f)
                    verticalLineTo(15.0391f)
                    lineTo(12.9831f, 17.0f)
                    close()
                    // Hole inside the left leg, from y 15.9557 down to the rounded end near 22.5.
                    // It matches the outer leg bottom at 23.4996 minus 1 unit.
                    moveTo(8.7504f, 18.1479f)
                    verticalLineTo(21.7585f)
                    curveTo(8.7483f, 21.9561f, 8.6684f, 22.1448f, 8.528f, 22.2837f)
                    curveTo(8.3875f, 22.4226f, 8.198f, 22.5006f, 8.0005f, 22.5006f)
                    curveTo(7.8029f, 22.5006f, 7.6134f, 22.4226f, 7.473f, 22.2837f)
                    curveTo(7.3325f, 22.1448f, 7.2526f, 21.9561f, 7.2505f, 21.7585f)
                    verticalLineTo(17.4539f)
                    curveTo(7.2506f, 17.3719f, 7.2712f, 17.2914f, 7.3104f, 17.2194f)
                    curveTo(7.3496f, 17.1475f, 7.4063f, 17.0866f, 7.4751f, 17.0422f)
                    lineTo(9.145f, 15.9557f)
                    lineTo(10.0278f, 17.3123f)
                    lineTo(8.7504f, 18.1479f)
                    close()
                    // Hole inside the right leg, the mirror image of the left one: x 16.75 pairs
                    // with 7.2505 about x = 12.
                    moveTo(16.75f, 17.4539f)
                    verticalLineTo(21.7585f)
                    curveTo(16.7479f, 21.9561f, 16.6679f, 22.1448f, 16.5275f, 22.2837f)
                    curveTo(16.3871f, 22.4226f, 16.1976f, 22.5006f, 16.0f, 22.5006f)
                    curveTo(15.8025f, 22.5006f, 15.6129f, 22.4226f, 15.4725f, 22.2837f)
                    curveTo(15.3321f, 22.1448f, 15.2522f, 21.9561f, 15.2501f, 21.7585f)
                    verticalLineTo(18.1479f)
                    lineTo(13.9727f, 17.3123f)
                    lineTo(14.8555f, 15.9557f)
                    lineTo(16.5254f, 17.0422f)
                    curveTo(16.5942f, 17.0866f, 16.6509f, 17.1475f, 16.6901f, 17.2194f)
                    curveTo(16.7293f, 17.2913f, 16.7499f, 17.3719f, 16.75f, 17.4539f)
                    close()
                    // Hole covering the arms and the chest band. It has to be closed before the
                    // path block ends so its fill region joins the non-zero winding count.
                    moveTo(18.6478f, 12.6934f)
                    curveTo(18.5468f, 12.8653f, 18.3819f, 12.9905f, 18.1891f, 13.0416f)
                    curveTo(17.9963f, 13.0927f, 17.7911f, 13.0657f, 17.6181f, 12.9663f)
                    lineTo(14.2589f, 11.0039f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(9.7416f)
                    verticalLineTo(11.0203f)
                    lineTo(6.3843f, 12.9653f)
                    curveTo(6.2114f, 13.0656f, 6.0058f, 13.0933f, 5.8124f, 13.0424f)
                    curveTo(5.6191f, 12.9915f, 5.4538f, 12.8661f, 5.3527f, 12.6936f)
                    curveTo(5.3031f, 12.6085f, 5.2709f, 12.5145f, 5.2578f, 12.4169f)
                    curveTo(5.2447f, 12.3193f, 5.2509f, 12.2201f, 5.2763f, 12.125f)
                    curveTo(5.3016f, 12.0298f, 5.3454f, 11.9406f, 5.4053f, 11.8624f)
                    curveTo(5.4651f, 11.7843f, 5.5398f, 11.7187f, 5.6251f, 11.6694f)
                    lineTo(9.3759f, 9.5f)
                    horizontalLineTo(14.6246f)
                    lineTo(18.3754f, 11.6692f)
                    curveTo(18.4606f, 11.7184f, 18.5353f, 11.784f, 18.5952f, 11.8622f)
                    curveTo(18.655f, 11.9404f, 18.6988f, 12.0296f, 18.7242f, 12.1247f)
                    curveTo(18.7495f, 12.2199f, 18.7558f, 12.3191f, 18.7427f, 12.4167f)
                    curveTo(18.7296f, 12.5142f, 18.6973f, 12.6083f, 18.6478f, 12.6934f)
                    // The pen is already at y 12.6934, so this segment has zero length and changes
                    // nothing before close.
                    verticalLineTo(12.6934f)
                    close()
                }
            }.build()
        // The cache was assigned just above, so the non-null assertion cannot fail on this path.
        return babyIcon!!
    }

/**
 * Material Icon applies a tint, by default the local content color, so the preview shows the
 * Surface's content color and not the path color 0xFF293033. A null content description means
 * accessibility services treat the icon as decorative.
 */
@Composable
@Preview
private fun BabyPreview() {
    Surface {
        Icon(imageVector = IllustrativeStyle.Baby, contentDescription = null)
    }
}
