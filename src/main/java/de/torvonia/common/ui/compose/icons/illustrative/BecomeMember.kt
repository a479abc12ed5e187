/*
 * Defines the illustrative BecomeMember icon as an extension property on
 * AppIcons.IllustrativeStyle. It is built lazily into a 24 by 24 dp ImageVector on a matching
 * 24-unit viewport and cached in the file-private becomeMember field. Three filled paths inside
 * one group draw a plus sign, a ring near the top, and a wide lower outline that merges with a
 * ring around the plus sign. All paths use the default nonzero fill rule, so each hole comes from
 * an inner contour wound opposite to its outer contour.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

@Preview
@Composable
private fun BecomeMemberPreview() {
    // The Surface sets LocalContentColor, which Icon uses as its tint, so the paths' fill color is
    // overridden here.
    Surface { Icon(imageVector = AppIcons.IllustrativeStyle.BecomeMember, contentDescription = null) }
}

public val AppIcons.IllustrativeStyle.BecomeMember: ImageVector
    get() {
        // Copied into a local so the null check can smart-cast, which a top-level var does not
        // allow.
        val current = becomeMember
        if (current != null) return current
        return ImageVector.Builder(
            name = "BecomeMember",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
            ).apply {
                // Called with default arguments, group() applies no rotation, scale, translation
                // or clip, so it only bundles the three paths.
                group {
                    // The plus sign is drawn as one twelve-vertex outline. Both bars span 3.5
                    // units (x 17.5 to 21, y 14.5 to 18) and are 0.908 thick (18.796 to 19.704),
                    // centered at (19.25, 16.25).
                    path(
                        fill = SolidColor(Color(0xFF293033)),
                    ) {
                        moveTo(19.704f, 14.5f)
                        horizontalLineTo(18.796f)
                        verticalLineTo(15.796f)
                        horizontalLineTo(17.5f)
                        verticalLineTo(16.704f)
                        horizontalLineTo(18.796f)
                        verticalLineTo(18f)
                        horizontalLineTo(19.704f)
                        verticalLineTo(16.704f)
                        horizontalLineTo(21f)
                        verticalLineTo(15.796f)
                        horizontalLineTo(19.704f)
                        verticalLineTo(14.5f)
                        close()
                    }
                    // The outer contour is a circle of radius 5 around (11, 5.5), reaching from x
                    // 6 to 16 and y 0.5 to 10.5. It runs bottom, right, top, left on screen.
                    path(
                        fill = SolidColor(Color(0xFF293033)),
                    ) {
                        moveTo(11f, 10.5f)
                        curveTo(11.9889f, 10.5f, 12.9556f, 10.2068f, 13.7779f, 9.6573f)
                        curveTo(14.6001f, 9.1079f, 15.241f, 8.3271f, 15.6194f, 7.4134f)
                        curveTo(15.9978f, 6.4998f, 16.0969f, 5.4945f, 15.9039f, 4.5245f)
                        curveTo(15.711f, 3.5547f, 15.2348f, 2.6637f, 14.5355f, 1.9645f)
                        curveTo(13.8363f, 1.2652f, 12.9454f, 0.789f, 11.9755f, 0.5961f)
                        curveTo(11.0055f, 0.4031f, 10.0002f, 0.5022f, 9.0866f, 0.8806f)
                        curveTo(8.1729f, 1.259f, 7.3921f, 1.8999f, 6.8426f, 2.7222f)
                        curveTo(6.2932f, 3.5444f, 6f, 4.5111f, 6f, 5.5f)
                        curveTo(6.0015f, 6.8256f, 6.5288f, 8.0965f, 7.4661f, 9.0339f)
                        curveTo(8.4035f, 9.9712f, 9.6744f, 10.4985f, 11f, 10.5f)
                        close()
                        // The inner circle has radius 4 (top at y 1.5, left at x 7) and runs top,
                        // right, bottom, left, the opposite way. Its winding cancels the outer one
                        // to zero, so it is cut out and leaves a ring 1 unit thick.
                        moveTo(11f, 1.5f)
                        curveTo(11.7911f, 1.5f, 12.5645f, 1.7346f, 13.2223f, 2.1741f)
                        curveTo(13.8801f, 2.6137f, 14.3928f, 3.2384f, 14.6955f, 3.9693f)
                        curveTo(14.9983f, 4.7002f, 15.0775f, 5.5044f, 14.9231f, 6.2804f)
                        curveTo(14.7688f, 7.0563f, 14.3878f, 7.769f, 13.8284f, 8.3284f)
                        curveTo(13.269f, 8.8878f, 12.5563f, 9.2688f, 11.7804f, 9.4231f)
                        curveTo(11.0044f, 9.5775f, 10.2002f, 9.4983f, 9.4693f, 9.1955f)
                        curveTo(8.7384f, 8.8928f, 8.1137f, 8.3801f, 7.6741f, 7.7223f)
                        curveTo(7.2346f, 7.0645f, 7f, 6.2911f, 7f, 5.5f)
                        curveTo(7.0012f, 4.4395f, 7.423f, 3.4228f, 8.1729f, 2.6729f)
                        curveTo(8.9228f, 1.923f, 9.9395f, 1.5012f, 11f, 1.5f)
                        close()
                    }
                    // The outer contour starts at the top of a circle of radius about 4.25 around
                    // (19.27, 16.25). It runs left across to x 0.5, down to y 23.5, then back up
                    // around that circle to its start.
                    path(
                        fill = SolidColor(Color(0xFF293033)),
                    ) {
                        moveTo(19.2652f, 12f)
                        curveTo(18.1841f, 12.0006f, 17.1447f, 12.4174f, 16.3626f, 13.1638f)
                        curveTo(14.6238f, 12.7258f, 12.8378f, 12.5029f, 11.0447f, 12.5f)
                        curveTo(7.4822f, 12.4886f, 3.9736f, 13.3696f, 0.8391f, 15.0625f)
                        lineTo(0.5f, 15.251f)
                        lineTo(0.5988f, 15.627f)
                        curveTo(1.7927f, 20.189f, 6.1861f, 23.5f, 11.0447f, 23.5f)
                        curveTo(13.8668f, 23.4883f, 16.5769f, 22.3949f, 18.617f, 20.4449f)
                        curveTo(19.1945f, 20.5324f, 19.7838f, 20.4999f, 20.3481f, 20.3494f)
                        curveTo(20.9124f, 20.1988f, 21.4396f, 19.9335f, 21.8967f, 19.57f)
                        curveTo(22.3538f, 19.2064f, 22.731f, 18.7525f, 23.0048f, 18.2365f)
                        curveTo(23.2785f, 17.7206f, 23.4428f, 17.1537f, 23.4875f, 16.5714f)
                        curveTo(23.5322f, 15.9891f, 23.4563f, 15.4038f, 23.2645f, 14.8521f)
                        curveTo(23.0728f, 14.3004f, 22.7692f, 13.7942f, 22.373f, 13.3652f)
                        curveTo(21.9767f, 12.9362f, 21.4962f, 12.5935f, 20.9614f, 12.3586f)
                        curveTo(20.4267f, 12.1237f, 19.8492f, 12.0016f, 19.2652f, 12f)
                        close()
                        // This contour is wound against the outer one, so nonzero filling cuts it
                        // out and leaves a band about 1 unit wide, for example y 22.5 against 23.5
                        // at the bottom.
                        moveTo(11.0447f, 22.5f)
                        curveTo(8.9708f, 22.503f, 6.9486f, 21.8524f, 5.2656f, 20.6405f)
                        curveTo(3.5826f, 19.4286f, 2.3244f, 17.7171f, 1.6696f, 15.7493f)
                        curveTo(4.5704f, 14.2621f, 7.7849f, 13.4909f, 11.0447f, 13.5f)
                        curveTo(12.5988f, 13.5038f, 14.1476f, 13.6808f, 15.6624f, 14.0278f)
                        curveTo(15.3358f, 14.5361f, 15.1234f, 15.1092f, 15.0399f, 15.7076f)
                        curveTo(14.9564f, 16.306f, 15.0038f, 16.9154f, 15.1788f, 17.4936f)
                        curveTo(15.3538f, 18.0719f, 15.6523f, 18.6053f, 16.0536f, 19.0569f)
                        curveTo(16.4549f, 19.5086f, 16.9494f, 19.8678f, 17.5031f, 20.1096f)
                        curveTo(15.6999f, 21.6437f, 13.4121f, 22.4904f, 11.0447f, 22.5f)
                        horizontalLineTo(11.0447f)
                        close()
                        // This circle has radius about 3.25 around the badge center (x 19.2652 to
                        // 22.5036, bottom at y 19.5). It is wound opposite the outer contour and
                        // becomes a hole, and the plus sign, reaching 1.75 from (19.25, 16.25),
                        // sits inside it.
                        moveTo(19.2652f, 19.5f)
                        curveTo(18.6219f, 19.5023f, 17.9924f, 19.3136f, 17.4564f, 18.9579f)
                        curveTo(16.9205f, 18.6022f, 16.5021f, 18.0954f, 16.2543f, 17.5018f)
                        curveTo(16.0065f, 16.9081f, 15.9405f, 16.2543f, 16.0646f, 15.6231f)
                        curveTo(16.1887f, 14.9919f, 16.4973f, 14.4117f, 16.9514f, 13.956f)
                        curveTo(17.4054f, 13.5004f, 17.9845f, 13.1897f, 18.6152f, 13.0633f)
                        curveTo(19.246f, 12.937f, 19.9001f, 13.0007f, 20.4946f, 13.2463f)
                        curveTo(21.0891f, 13.4919f, 21.5974f, 13.9085f, 21.955f, 14.4432f)
                        curveTo(22.3127f, 14.9779f, 22.5036f, 15.6067f, 22.5036f, 16.25f)
                        curveTo(22.4981f, 17.1083f, 22.1556f, 17.93f, 21.5497f, 18.538f)
                        curveTo(20.9439f, 19.146f, 20.1234f, 19.4915f, 19.2652f, 19.5f)
                        close()
                    }
                }
            }.build().also { becomeMember = it }
    }

// Built on first access and cached afterwards.
private var becomeMember: ImageVector? = null
