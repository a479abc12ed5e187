/*
 * Lazily builds and caches a 24 by 24 outlined picture-frame vector: a rounded square ring holding
 * a zig-zag band and a small disc, all drawn as one filled path. The inner shapes come from
 * winding direction rather than strokes. The outer square winds one way, and two inner subpaths
 * wind the other way, which cuts out the interior under the NonZero rule. The disc winds like the
 * outer square, so it is filled again inside a hole. The getter fills imageCache once, and the
 * preview only renders the resulting property.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Null until the first read of the Image property; after that, every read returns this same
 * ImageVector.
 */
private var imageCache: ImageVector? = null

@Composable
@Preview
private fun ImagePreview() {
  Surface {
    // A null contentDescription marks the preview icon as decorative, so accessibility services do
    // not announce it.
    Icon(imageVector = AppIcons.OutlinedStyle.Image, contentDescription = null)
  }
}

public val AppIcons.OutlinedStyle.Image: ImageVector
 get() {
  if (imageCache != null) {
    return imageCache!!
  }
  val accum = ImageVector.Builder(name="Image", defaultWidth=24.0.dp, defaultHeight=24.0.dp, viewportWidth=24.0F,
      viewportHeight=24.0F)
  with (accum) {
    path(fill=SolidColor(Color(4280889395)), strokeLineCap=StrokeCap.Butt,
        strokeLineJoin=StrokeJoin.Miter, pathFillType=PathFillType.NonZero) {
      // Outer boundary, traced clockwise from the top edge. The straight sides span 5.8458 to
      // 18.1542 on each axis, and each corner is a chain of curves and short lines that bends into
      // the 2..22 square.
      moveTo(x=18.1542F, y=2.0F)
      curveTo(x1=19.3243F, y1=2.0F, x2=19.8418F, y2=2.1066F, x3=20.2804F, y3=2.3084F)
      lineTo(x=20.4653F, y=2.4007F)
      curveTo(x1=20.9542F, y1=2.6622F, x2=21.3378F, y2=3.0458F, x3=21.5993F, y3=3.5347F)
      lineTo(x=21.6916F, y=3.7195F)
      curveTo(x1=21.8934F, y1=4.1582F, x2=22.0F, y2=4.6757F, x3=22.0F, y3=5.8458F)
      verticalLineTo(y=18.1542F)
      curveTo(x1=22.0F, y1=19.3243F, x2=21.8934F, y2=19.8418F, x3=21.6916F, y3=20.2804F)
      lineTo(x=21.5993F, y=20.4653F)
      curveTo(x1=21.3378F, y1=20.9542F, x2=20.9542F, y2=21.3378F, x3=20.4653F, y3=21.5993F)
      lineTo(x=20.2804F, y=21.6916F)
      curveTo(x1=19.8418F, y1=21.8934F, x2=19.3243F, y2=22.0F, x3=18.1542F, y3=22.0F)
      horizontalLineTo(x=5.8458F)
      curveTo(x1=4.6757F, y1=22.0F, x2=4.1582F, y2=21.8934F, x3=3.7195F, y3=21.6916F)
      lineTo(x=3.5347F, y=21.5993F)
      curveTo(x1=3.0458F, y1=21.3378F, x2=2.6622F, y2=20.9542F, x3=2.4007F, y3=20.4653F)
      lineTo(x=2.3084F, y=20.2804F)
      curveTo(x1=2.121F, y1=19.8732F, x2=2.0157F, y2=19.3978F, x3=2.0016F, y3=18.3951F)
      lineTo(x=2.0F, y=5.8458F)
      curveTo(x1=2.0F, y1=4.6757F, x2=2.1066F, y2=4.1582F, x3=2.3084F, y3=3.7195F)
      lineTo(x=2.4007F, y=3.5347F)
      curveTo(x1=2.6622F, y1=3.0458F, x2=3.0458F, y2=2.6622F, x3=3.5347F, y3=2.4007F)
      lineTo(x=3.7195F, y=2.3084F)
      curveTo(x1=4.1582F, y1=2.1066F, x2=4.6757F, y2=2.0F, x3=5.8458F, y3=2.0F)
      horizontalLineTo(x=18.1542F)
      close()
      // Lower hole, traced counter-clockwise so that it cancels the outer fill. It follows the
      // bottom inner edge at y 20, then climbs back through the ridge points (16, 14.415), (13,
      // 17.4142) and (8, 12.415).
      moveTo(x=8.0F, y=12.415F)
      lineTo(x=4.0F, y=16.414F)
      lineTo(x=4.0007F, y=18.3404F)
      lineTo(x=4.0063F, y=18.6552F)
      lineTo(x=4.0181F, y=18.9035F)
      curveTo(x1=4.0333F, y1=19.1225F, x2=4.0586F, y2=19.2598F, x3=4.0969F, y3=19.37F)
      lineTo(x=4.1396F, y=19.4734F)
      curveTo(x1=4.1474F, y1=19.4898F, x2=4.1557F, y2=19.5059F, x3=4.1643F, y3=19.5221F)
      curveTo(x1=4.2394F, y1=19.6624F, x2=4.3376F, y2=19.7606F, x3=4.4779F, y3=19.8357F)
      lineTo(x=4.5266F, y=19.8604F)
      lineTo(x=4.63F, y=19.9031F)
      curveTo(x1=4.7219F, y1=19.935F, x2=4.8325F, y2=19.9579F, x3=4.9936F, y3=19.9734F)
      lineTo(x=5.2131F, y=19.9886F)
      lineTo(x=5.4931F, y=19.9972F)
      lineTo(x=5.8458F, y=20.0F)
      lineTo(x=18.3404F, y=19.9993F)
      lineTo(x=18.6552F, y=19.9937F)
      lineTo(x=18.9035F, y=19.9819F)
      curveTo(x1=19.1225F, y1=19.9667F, x2=19.2598F, y2=19.9414F, x3=19.37F, y3=19.9031F)
      lineTo(x=19.4734F, y=19.8604F)
      curveTo(x1=19.4898F, y1=19.8526F, x2=19.5059F, y2=19.8443F, x3=19.5221F, y3=19.8357F)
      curveTo(x1=19.6624F, y1=19.7606F, x2=19.7606F, y2=19.6624F, x3=19.8357F, y3=19.5221F)
      lineTo(x=19.8604F, y=19.4734F)
      lineTo(x=19.9031F, y=19.37F)
      curveTo(x1=19.935F, y1=19.2781F, x2=19.9579F, y2=19.1675F, x3=19.9734F, y3=19.0064F)
      lineTo(x=19.9886F, y=18.7869F)
      lineTo(x=19.9972F, y=18.5069F)
      lineTo(x=19.998F, y=18.413F)
      lineTo(x=16.0F, y=14.415F)
      lineTo(x=13.0F, y=17.4142F)
      lineTo(x=8.0F, y=12.415F)
      close()
      // Upper hole, also counter-clockwise. It runs along the top inner edge at y 4 and down the
      // left side to the ridge (4, 13.584), (8, 9.5858), (13, 14.585), (16, 11.5858), (20,
      // 15.585). Each ridge point sits about 2.83 units above its partner in the lower hole, on
      // slopes of plus or minus 1. So the band left between the holes is 2.83 / √2 ≈ 2 units
      // thick, the same as the frame from 2 to 4.
      moveTo(x=18.3404F, y=4.0007F)
      horizontalLineTo(x=5.6596F)
      lineTo(x=5.3448F, y=4.0063F)
      lineTo(x=5.0965F, y=4.0181F)
      curveTo(x1=4.8775F, y1=4.0333F, x2=4.7402F, y2=4.0586F, x3=4.63F, y3=4.0969F)
      lineTo(x=4.5266F, y=4.1396F)
      curveTo(x1=4.5102F, y1=4.1474F, x2=4.4941F, y2=4.1557F, x3=4.4779F, y3=4.1643F)
      curveTo(x1=4.3376F, y1=4.2394F, x2=4.2394F, y2=4.3376F, x3=4.1643F, y3=4.4779F)
      lineTo(x=4.1396F, y=4.5266F)
      lineTo(x=4.0969F, y=4.63F)
      curveTo(x1=4.065F, y1=4.7219F, x2=4.0421F, y2=4.8325F, x3=4.0266F, y3=4.9936F)
      lineTo(x=4.0114F, y=5.2131F)
      lineTo(x=4.0027F, y=5.4931F)
      lineTo(x=4.0F, y=5.8458F)
      verticalLineTo(y=13.584F)
      lineTo(x=8.0F, y=9.5858F)
      lineTo(x=13.0F, y=14.585F)
      lineTo(x=16.0F, y=11.5858F)
      lineTo(x=20.0F, y=15.585F)
      lineTo(x=19.9993F, y=5.6596F)
      lineTo(x=19.9937F, y=5.3448F)
      lineTo(x=19.9819F, y=5.0965F)
      curveTo(x1=19.9667F, y1=4.8775F, x2=19.9414F, y2=4.7402F, x3=19.9031F, y3=4.63F)
      lineTo(x=19.8604F, y=4.5266F)
      curveTo(x1=19.8526F, y1=4.5102F, x2=19.8443F, y2=4.4941F, x3=19.8357F, y3=4.4779F)
      curveTo(x1=19.7606F, y1=4.3376F, x2=19.6624F, y2=4.2394F, x3=19.5221F, y3=4.1643F)
      lineTo(x=19.4734F, y=4.1396F)
      lineTo(x=19.37F, y=4.0969F)
      curveTo(x1=19.2781F, y1=4.065F, x2=19.1675F, y2=4.0421F, x3=19.0064F, y3=4.0266F)
      lineTo(x=18.7869F, y=4.0114F)
      lineTo(x=18.5069F, y=4.0027F)
      lineTo(x=18.3404F, y=4.0007F)
      close()
      // Disc of radius 2 centred at (14, 8), traced clockwise like the outer square. It lies
      // inside the upper hole, whose ridge is near y 13.6 below x = 14. The windings +1, -1 and +1
      // sum to 1, so the disc is filled.
      moveTo(x=14.0F, y=6.0F)
      curveTo(x1=15.1046F, y1=6.0F, x2=16.0F, y2=6.8954F, x3=16.0F, y3=8.0F)
      curveTo(x1=16.0F, y1=9.1046F, x2=15.1046F, y2=10.0F, x3=14.0F, y3=10.0F)
      curveTo(x1=12.8954F, y1=10.0F, x2=12.0F, y2=9.1046F, x3=12.0F, y3=8.0F)
      curveTo(x1=12.0F, y1=6.8954F, x2=12.8954F, y2=6.0F, x3=14.0F, y3=6.0F)
      close()
    }
  }
  // The vector is stored before it is returned, so the next read takes the early return instead of
  // rebuilding.
  return accum.build().also {
    imageCache = it
  }
 }
