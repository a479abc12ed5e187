/*
 * Defines the Medicines icon as an extension property on AppIcons.IllustrativeStyle. It returns a
 * 24 by 24 dp ImageVector made of one filled path with several closed contours. The getter builds
 * the vector once and keeps it in a private top-level variable, so every later read returns that
 * same instance. A private preview composable shows the icon inside a Surface for the IDE tooling.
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
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Only the preview tooling uses this; the null contentDescription tells accessibility services the
 * image is decorative.
 */
@Preview
@Composable
private fun MedicinesPreview() {
	Surface {
		Image(imageVector = AppIcons.IllustrativeStyle.Medicines, contentDescription = null)
	}
}

/**
 * The getter runs on every read, but the builder call below only runs while cachedIcon is still
 * null.
 */
val AppIcons.IllustrativeStyle.Medicines: ImageVector
	get() {
		// The vector is built on first access and cached afterwards
		if (cachedIcon != null) {
			// The !! is needed because cachedIcon is a mutable top-level property, so Kotlin will
			// not smart-cast it after the null check.
			return cachedIcon!!
		}
		// The viewport matches the 24 dp default size, so one path unit is one dp at default size;
		// for example, moveTo(18f, 13.5169f) starts 18 dp from the left edge.
		cachedIcon = ImageVector.Builder(
			name = "Medicines",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f,
			autoMirror = false
		).addPath(
			pathData = PathData {
				// The first contour runs from this point through its curves back to the start,
				// where close() ends it.
				moveTo(18f, 13.5169f)
				horizontalLineTo(13.5147f)
				lineTo(18.021f, 9.0182f)
				curveTo(18.9571f, 8.0806f,
					19.4823f, 6.8095f, 19.4812f, 5.4845f)
				curveTo(19.4801f, 4.1596f,
					18.9527f, 2.8894f, 18.0151f, 1.9534f)
				curveTo(17.0774f, 1.0173f, 15.8063f,
					0.492f,14.4814f, 0.4932f)
				curveTo(13.1565f, 0.4943f, 11.8863f,
					1.0217f, 10.9502f, 1.9593f)
				lineTo(2.4649f, 10.4304f)
				curveTo(1.7182f, 11.1773f, 1.2276f,
					12.1418f, 1.0637f, 13.1852f)
				curveTo(0.8998f, 14.2285f, 1.0711f,
					15.297f,1.5529f, 16.2369f)
				curveTo(1.161f, 16.9977f,
					0.9718f, 17.8466f, 1.0034f, 18.7018f)
				curveTo(1.035f, 19.557f,
					1.2863f, 20.3897f, 1.7332f, 21.1195f)
				curveTo(2.1801f, 21.8494f,
					2.8074f, 22.4518f, 3.5547f, 22.8688f)
				curveTo(4.3021f, 23.2857f,
					5.1442f, 23.5031f, 6.0f, 23.5001f)
				horizontalLineTo(18.0f)
				curveTo(18.6562f, 23.5012f,
					19.3063f, 23.3729f, 19.9129f, 23.1226f)
				curveTo(20.5195f, 22.8722f,
					21.0708f, 22.5048f, 21.5352f, 22.0411f)
				curveTo(21.9996f, 21.5775f,
					22.3681f, 21.0269f, 22.6195f, 20.4207f)
				curveTo(22.8708f, 19.8145f,
					23.0002f, 19.1647f, 23.0002f, 18.5085f)
				curveTo(23.0002f, 17.8523f,
					22.8708f, 17.2025f, 22.6195f, 16.5963f)
				curveTo(22.3681f, 15.9901f,
					21.9996f, 15.4395f, 21.5352f, 14.9759f)
				curveTo(21.0708f, 14.5122f,
					20.5195f, 14.1447f, 19.9129f, 13.8944f)
				curveTo(19.3063f, 13.6441f,
					18.6562f, 13.5158f, 18.0f, 13.5169f)
				close()
				// Each moveTo after a close() starts a new contour in the same path. Under the
				// NonZero fill rule, an inner contour leaves an unfilled area only if it winds
				// opposite to the contour around it.
				moveTo(11.6572f, 2.6652f)
				curveTo(12.4061f, 1.915f,
					13.4223f, 1.4931f, 14.4822f, 1.4922f)
				curveTo(15.5422f, 1.4913f,
					16.5591f, 1.9115f, 17.3092f, 2.6604f)
				curveTo(18.0593f, 3.4093f,
					18.4813f, 4.4254f, 18.4822f, 5.4854f)
				curveTo(18.4831f, 6.5453f,
					18.0629f, 7.5622f, 17.314f, 8.3124f)
				lineTo(13.4248f, 12.195f)
				lineTo(7.7681f, 6.5478f)
				lineTo(11.6572f, 2.6652f)
				close()

				// This contour mixes straight edges with curves and is closed back to (3.1719,
				// 11.1362).
				moveTo(3.1719f, 11.1362f)
				lineTo(7.0611f, 7.2536f)
				lineTo(12.7178f, 12.9008f)
				lineTo(8.8286f, 16.7834f)
				curveTo(8.0796f, 17.5327f,
					7.0637f, 17.954f, 6.0042f, 17.9546f)
				curveTo(4.9447f, 17.9551f,
					3.9283f, 17.5349f, 3.1785f, 16.7864f)
				curveTo(2.4286f, 16.0378f,
					2.0067f, 15.0222f, 2.0055f, 13.9626f)
				curveTo(2.0043f, 12.9031f,
					2.4238f, 11.8865f, 3.1719f, 11.1362f)
				close()
				// This contour starts at x = 2 and ends there again through the last curve, before
				// close().
				moveTo(2.0f, 18.5085f)
				curveTo(2.0023f, 18.0696f,
					2.0769f, 17.6341f, 2.2207f, 17.2194f)
				curveTo(2.2998f, 17.3107f,
					2.3781f, 17.4026f, 2.4649f, 17.4892f)
				curveTo(3.4041f, 18.4239f,
					4.6752f, 18.9487f, 6.0003f, 18.9487f)
				curveTo(7.3253f, 18.9487f,
					8.5965f, 18.4239f, 9.5357f, 17.4892f)
				lineTo(11.5f, 15.5282f)
				verticalLineTo(22.5018f)
				horizontalLineTo(6.0f)
				curveTo(4.9404f, 22.5014f,
					3.9242f, 22.0808f, 3.1743f, 21.3322f)
				curveTo(2.4244f, 20.5836f,
					2.0021f, 19.5681f, 2.0f, 18.5085f)
				close()

				// The last contour ends back at (18, 22.5018) before close() finishes the path
				// data.
				moveTo(18.0f, 22.5018f)
				horizontalLineTo(12.5f)
				verticalLineTo(14.5299f)
				lineTo(12.5147f, 14.5153f)
				horizontalLineTo(18.0f)
				curveTo(18.525f, 14.5144f,
					19.0449f, 14.6171f, 19.5301f, 14.8174f)
				curveTo(20.0153f, 15.0177f,
					20.4563f, 15.3117f, 20.8278f, 15.6826f)
				curveTo(21.1992f, 16.0535f,
					21.4939f, 16.494f, 21.695f, 16.9789f)
				curveTo(21.8961f, 17.4638f,
					21.9996f, 17.9836f, 21.9996f, 18.5085f)
				curveTo(21.9996f, 19.0334f,
					21.8961f, 19.5532f, 21.695f, 20.0381f)
				curveTo(21.4939f, 20.523f,
					21.1992f, 20.9635f, 20.8278f, 21.3344f)
				curveTo(20.4563f, 21.7053f,
					20.0153f, 21.9993f, 19.5301f, 22.1996f)
				curveTo(19.0449f, 22.3999f,
					18.525f, 22.5026f, 18.0f, 22.5018f)
				close()
			},
			name = "",
			fill = SolidColor(Color(0xFF293033)),
			fillAlpha = 1.0f,
			stroke = null,
			strokeAlpha = 1.0f,
			strokeLineWidth = 0.0f,
			strokeLineCap = StrokeCap.Butt,
			strokeLineJoin = StrokeJoin.Miter,
			strokeLineMiter = 4.0f,
			pathFillType = PathFillType.NonZero
		).build()
		// This returns the value just assigned; the !! is there for the same reason as in the
		// early return.
		return cachedIcon!!
	}

/**
 * This cache is private to this file and holds null until the first read of Medicines.
 */
private var cachedIcon: ImageVector? = null
