/*
 * Builds a 24 by 24 vector image from two filled paths the first time the Vacancies extension
 * property is read, stores it in a private file-level variable, and returns that same ImageVector
 * on each later read. Each path is an outer contour followed by inner contours drawn in the
 * opposite direction, so the default non-zero fill rule turns the inner ones into openings. The
 * private preview composable reads the property inside Surface and Icon so tooling can render it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Pure graphical icon for Vacancies.
 */
public val AppIcons.IllustrativeStyle.Vacancies: ImageVector
	get() {
		// This short-circuits every read after the first, so construction below happens only while
		// the cache is null.
		if (_vacancies != null) {
			return _vacancies!!
		}
		// Viewport and default size are both 24, so coordinates map one to one onto dp; at default
		// size, the lower path spans x from 2 to about 22 dp.
		_vacancies = ImageVector.Builder(
				name = "Vacancies",
				defaultWidth = 24.dp,
				defaultHeight = 24.dp,
				viewportWidth = 24f,
				viewportHeight = 24f
			).apply {
				// This is the outer contour of the lower shape. From (10.9462, 23.5001) it runs
				// left to x 2, up to y 15.5017 and back, mostly through cubic curveTo calls that
				// each take two control points and an end point.
				path(fill = SolidColor(Color(0xFF293033))) {
					moveTo(10.9462f, 23.5001f)
					curveTo(10.3805f, 23.4924f, 9.8168f, 23.4294f, 9.2633f, 23.3119f)
					curveTo(8.704f, 23.2006f, 5.9935f, 22.5963f, 5.5613f, 22.4999f)
					horizontalLineTo(2f)
					verticalLineTo(15.5017f)
					lineTo(5.5799f, 15.4954f)
					curveTo(5.8419f, 15.3695f, 6.4313f, 15.0861f, 7.027f, 14.8213f)
					curveTo(7.517f, 14.612f, 8.0438f, 14.5028f, 8.5766f, 14.5001f)
					curveTo(9.1095f, 14.4973f, 9.6374f, 14.601f, 10.1296f, 14.8052f)
					curveTo(10.6171f, 15.0085f, 13.7803f, 16.3628f, 13.7803f, 16.3628f)
					curveTo(14.1307f, 16.5122f, 14.4246f, 16.7689f, 14.6198f, 17.0959f)
					curveTo(14.8151f, 17.4229f, 14.9015f, 17.8035f, 14.8667f, 18.1827f)
					curveTo(16.6234f, 17.4022f, 19.4101f, 16.16f, 19.4494f, 16.1424f)
					curveTo(19.8812f, 15.9439f, 20.3741f, 15.9246f, 20.8202f, 16.0887f)
					curveTo(21.2663f, 16.2527f, 21.6292f, 16.5868f, 21.8295f, 17.0178f)
					curveTo(22.0298f, 17.4489f, 22.0512f, 17.9417f, 21.889f, 18.3884f)
					curveTo(21.7268f, 18.8352f, 21.3942f, 19.1995f, 20.9641f, 19.4016f)
					curveTo(20.6452f, 19.549f, 13.1936f, 22.9971f, 12.5288f, 23.2429f)
					curveTo(12.0206f, 23.4213f, 11.4848f, 23.5084f, 10.9462f, 23.5001f)
					close()
					// This inner contour is traced in the direction opposite to the outer one, so
					// the non-zero rule cuts its area out. That leaves an outline one unit thick
					// on the left side, from x 2 to 3.
					moveTo(3f, 21.5003f)
					lineTo(5.7254f, 21.5122f)
					curveTo(5.7569f, 21.5193f, 8.8747f, 22.2154f, 9.4584f, 22.3313f)
					curveTo(10.354f, 22.5525f, 11.291f, 22.5435f, 12.1821f, 22.3052f)
					curveTo(12.7031f, 22.1126f, 18.3934f, 19.4897f, 20.5422f, 18.4954f)
					curveTo(20.7331f, 18.4052f, 20.8804f, 18.243f, 20.9519f, 18.0443f)
					curveTo(21.0234f, 17.8456f, 21.0132f, 17.6267f, 20.9235f, 17.4356f)
					curveTo(20.8338f, 17.2445f, 20.672f, 17.0967f, 20.4735f, 17.0247f)
					curveTo(20.275f, 16.9527f, 20.0561f, 16.9623f, 19.8647f, 17.0515f)
					curveTo(19.6308f, 17.156f, 14.3206f, 19.5236f, 13.8848f, 19.7103f)
					curveTo(13.6059f, 19.8171f, 13.3045f, 19.852f, 13.0086f, 19.8116f)
					curveTo(12.7898f, 19.8037f, 12.5744f, 19.7556f, 12.3731f, 19.6698f)
					// Three straight segments form a notch: down-left to (9.1157, 18.2733), across
					// to (9.5097, 17.3547), then along to (12.7442, 18.7412) before the curves
					// resume.
					lineTo(9.1157f, 18.2733f)
					lineTo(9.5097f, 17.3547f)
					lineTo(12.7442f, 18.7412f)
					curveTo(12.8566f, 18.775f, 12.9717f, 18.7992f, 13.0882f, 18.8134f)
					curveTo(13.271f, 18.8107f, 13.4473f, 18.7453f, 13.5877f, 18.628f)
					curveTo(13.728f, 18.5108f, 13.8237f, 18.3489f, 13.8589f, 18.1695f)
					curveTo(13.894f, 17.99f, 13.8664f, 17.804f, 13.7807f, 17.6425f)
					curveTo(13.6949f, 17.481f, 13.5563f, 17.3538f, 13.388f, 17.2824f)
					curveTo(13.3865f, 17.2817f, 10.2314f, 15.9306f, 9.7451f, 15.728f)
					curveTo(9.3782f, 15.5772f, 8.9852f, 15.5002f, 8.5885f, 15.5013f)
					curveTo(8.1918f, 15.5024f, 7.7993f, 15.5817f, 7.4333f, 15.7346f)
					curveTo(6.8488f, 15.9947f, 6.2704f, 16.2727f, 6.0133f, 16.3962f)
					lineTo(5.7914f, 16.5019f)
					lineTo(3.0001f, 16.5014f)
					lineTo(3f, 21.5003f)
					close()
				}
				// The upper shape is a rectangle from x 5.25 to 18.75 and from y 3.5 to 12.5, with
				// corners rounded by one unit, plus a raised part from x 9 to 15 that reaches up
				// to y 0.5.
				path(fill = SolidColor(Color(0xFF293033))) {
					moveTo(17.75f, 3.5f)
					horizontalLineTo(15f)
					verticalLineTo(1.5195f)
					curveTo(14.9967f, 1.2505f, 14.8885f, 0.9933f, 14.6984f, 0.8028f)
					curveTo(14.5082f, 0.6124f, 14.2513f, 0.5037f, 13.9822f, 0.5f)
					horizontalLineTo(9.9719f)
					curveTo(9.7095f, 0.5052f, 9.4599f, 0.6141f, 9.2777f, 0.803f)
					curveTo(9.0955f, 0.992f, 8.9956f, 1.2454f, 9.0f, 1.5078f)
					verticalLineTo(3.5f)
					horizontalLineTo(6.25f)
					curveTo(5.9849f, 3.5003f, 5.7307f, 3.6058f, 5.5432f, 3.7932f)
					curveTo(5.3558f, 3.9807f, 5.2503f, 4.2349f, 5.25f, 4.5f)
					verticalLineTo(11.5f)
					curveTo(5.2503f, 11.7651f, 5.3558f, 12.0193f, 5.5432f, 12.2068f)
					curveTo(5.7307f, 12.3942f, 5.9849f, 12.4997f, 6.25f, 12.5f)
					horizontalLineTo(17.75f)
					curveTo(18.0151f, 12.4997f, 18.2693f, 12.3942f, 18.4568f, 12.2068f)
					curveTo(18.6442f, 12.0193f, 18.7497f, 11.7651f, 18.75f, 11.5f)
					verticalLineTo(4.5f)
					curveTo(18.7497f, 4.2349f, 18.6442f, 3.9807f, 18.4568f, 3.7932f)
					curveTo(18.2693f, 3.6058f, 18.0151f, 3.5003f, 17.75f, 3.5f)
					close()
					// This opening inside the raised part runs opposite in direction to the outer
					// contour, so it stays empty; its left side slopes slightly, from x 9.9719 to
					// 9.9933.
					moveTo(9.9719f, 1.5f)
					lineTo(14f, 1.5195f)
					verticalLineTo(3.5f)
					horizontalLineTo(9.9933f)
					lineTo(9.9719f, 1.5f)
					close()
					// Two further openings, from y 4.5 to 6.5 and from 7.5 to 11.5, are both
					// traced against the outer contour. The filled strip one unit thick between
					// them, from y 6.5 to 7.5, remains, along with one-unit side borders.
					moveTo(17.75f, 4.5f)
					lineTo(17.7502f, 6.5f)
					horizontalLineTo(6.25f)
					verticalLineTo(4.5f)
					horizontalLineTo(17.75f)
					close()
					moveTo(6.25f, 11.5f)
					verticalLineTo(7.5f)
					horizontalLineTo(17.7503f)
					lineTo(17.7507f, 11.5f)
					horizontalLineTo(6.25f)
					close()
				}
			}.build()
		// The value is non-null because, when the cache was empty, the assignment above always
		// runs before this return.
		return _vacancies!!
	}

// Built once on first access, then reused
private var _vacancies: ImageVector? = null

/**
 * This preview is for the IDE only; the contentDescription text is what accessibility services
 * read for the Icon.
 */
@Preview
@Composable
private fun VacanciesPreview() {
	Surface {
		Icon(
			imageVector = AppIcons.IllustrativeStyle.Vacancies,
			contentDescription = "Vacancies"
		)
	}
}
