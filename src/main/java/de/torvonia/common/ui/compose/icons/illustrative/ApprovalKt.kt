/*
 * Builds a 24×24 illustrative icon on first read, caches it in a file-level variable and exposes
 * it as an extension property on AppIcons.IllustrativeStyle. Later reads return the cached
 * ImageVector instead of rebuilding it. Five solid-filled paths draw three short bars, a rounded
 * frame open at its bottom-right corner, and a check mark in that gap. A light/dark preview shows
 * the icon inside a Surface.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Null until the getter first runs; after that it holds the built icon, which nothing in this file
 * resets.
 */
private var _approval: ImageVector? = null

@Composable
@PreviewLightDark
private fun ApprovalPreview() {
	// Icon tints with the current content color by default, and Surface sets that color, so the
	// preview shows the theme's color rather than the path fill.
	Surface {
		Icon(
			imageVector = AppIcons.IllustrativeStyle.Approval, contentDescription = null
		)
	}
}

val AppIcons.IllustrativeStyle.Approval: ImageVector
	get() {
		// Built on first access, then cached
		_approval?.let {
			return it
		}

		_approval = ImageVector.Builder(
			name = "Approval",
			defaultWidth = 24.0.dp,
			defaultHeight = 24.0.dp,
			viewportWidth = 24.0f,
			viewportHeight = 24.0f
		).apply {
			// Stroke is null, so the stroke width, cap, join and miter values here and in the
			// other paths have no visible effect.
			path(
				fill = SolidColor(Color(0xFF293033)),
				fillAlpha = 1f,
				stroke = null,
				strokeAlpha = 1f,
				strokeLineWidth = 0f,
				strokeLineCap = Butt,
				strokeLineJoin = Miter,
				strokeLineMiter = 4f,
				pathFillType = NonZero
			) {
				// A 10×1 bar from x 7 to 17; the next two paths repeat it 3.5 units lower each
				// time, at y 10.5 and y 14.
				moveTo(17.0f, 7.0f)
				horizontalLineTo(7.0f)
				verticalLineTo(8.0f)
				horizontalLineTo(17.0f)
				verticalLineTo(7.0f)
				close()
			}
			path(
				fill = SolidColor(Color(0xFF293033)),
				fillAlpha = 1f,
				stroke = null,
				strokeAlpha = 1f,
				strokeLineWidth = 0f,
				strokeLineCap = Butt,
				strokeLineJoin = Miter,
				strokeLineMiter = 4f,
				pathFillType = NonZero
			) {
				moveTo(17.0f, 10.5f)
				horizontalLineTo(7.0f)
				verticalLineTo(11.5f)
				horizontalLineTo(17.0f)
				verticalLineTo(10.5f)
				close()
			}
			path(
				fill = SolidColor(Color(0xFF293033)),
				fillAlpha = 1f,
				stroke = null,
				strokeAlpha = 1f,
				strokeLineWidth = 0f,
				strokeLineCap = Butt,
				strokeLineJoin = Miter,
				strokeLineMiter = 4f,
				pathFillType = NonZero
			) {
				moveTo(17.0f, 14.0f)
				horizontalLineTo(7.0f)
				verticalLineTo(15.0f)
				horizontalLineTo(17.0f)
				verticalLineTo(14.0f)
				close()
			}
			path(
				fill = SolidColor(Color(0xFF293033)),
				fillAlpha = 1f,
				stroke = null,
				strokeAlpha = 1f,
				strokeLineWidth = 0f,
				strokeLineCap = Butt,
				strokeLineJoin = Miter,
				strokeLineMiter = 4f,
				pathFillType = NonZero
			) {
				// The outline is 1 unit thick: its outer edge runs from 3.5 to 20.5 with
				// 2.5-radius corners, and its inner edge from 4.5 to 19.5 with 1.5-radius corners.
				moveTo(11.5f, 23.5f)
				horizontalLineTo(6.0f)
				curveTo(5.3372f, 23.4992f, 4.7018f, 23.2356f, 4.2331f, 22.7669f)
				curveTo(3.7644f, 22.2982f, 3.5008f, 21.6628f, 3.5f, 21.0f)
				verticalLineTo(3.0f)
				curveTo(3.5008f, 2.3372f, 3.7644f, 1.7018f, 4.2331f, 1.2331f)
				curveTo(4.7018f, 0.7644f, 5.3372f, 0.5008f, 6.0f, 0.5f)
				horizontalLineTo(18.0f)
				curveTo(18.6628f, 0.5008f, 19.2982f, 0.7644f, 19.7669f, 1.2331f)
				curveTo(20.2356f, 1.7018f, 20.4992f, 2.3372f, 20.5f, 3.0f)
				// The right side stops at y 15 and the bottom at x 11.5, which leaves the
				// lower-right corner open for the check mark.
				verticalLineTo(15.0f)
				horizontalLineTo(19.5f)
				verticalLineTo(3.0f)
				curveTo(19.4996f, 2.6023f, 19.3414f, 2.221f, 19.0602f, 1.9398f)
				curveTo(18.779f, 1.6586f, 18.3977f, 1.5004f, 18.0f, 1.5f)
				horizontalLineTo(6.0f)
				curveTo(5.6023f, 1.5004f, 5.221f, 1.6586f, 4.9398f, 1.9398f)
				curveTo(4.6586f, 2.221f, 4.5004f, 2.6023f, 4.5f, 3.0f)
				verticalLineTo(21.0f)
				curveTo(4.5004f, 21.3977f, 4.6586f, 21.779f, 4.9398f, 22.0602f)
				curveTo(5.221f, 22.3414f, 5.6023f, 22.4996f, 6.0f, 22.5f)
				horizontalLineTo(11.5f)
				verticalLineTo(23.5f)
				close()
			}
			path(
				fill = SolidColor(Color(0xFF293033)),
				fillAlpha = 1f,
				stroke = null,
				strokeAlpha = 1f,
				strokeLineWidth = 0f,
				strokeLineCap = Butt,
				strokeLineJoin = Miter,
				strokeLineMiter = 4f,
				pathFillType = NonZero
			) {
				// A check mark about one unit thick: the short arm runs from (12, 20.6) down to
				// the rounded vertex near (15.37, 23.5), and the long arm runs up to (22.75,
				// 16.6).
				moveTo(15.3658f, 23.5005f)
				curveTo(15.2339f, 23.5009f, 15.1032f, 23.4752f, 14.9813f, 23.425f)
				curveTo(14.8594f, 23.3748f, 14.7485f, 23.3011f, 14.6551f, 23.208f)
				lineTo(12.0f, 20.6074f)
				lineTo(12.7042f, 19.8945f)
				lineTo(15.3623f, 22.498f)
				lineTo(22.0418f, 15.8965f)
				lineTo(22.75f, 16.6055f)
				lineTo(16.0744f, 23.209f)
				curveTo(15.9812f, 23.3017f, 15.8707f, 23.3752f, 15.7491f, 23.4252f)
				curveTo(15.6275f, 23.4752f, 15.4972f, 23.5008f, 15.3658f, 23.5005f)
				close()
			}
		}.build()

		// Not null here, because it was assigned just above.
		return _approval!!
	}
