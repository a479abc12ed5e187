/*
 * Shared composable parts for cards: an action button row, a weighted text column, an icon column
 * and an outer layout that combines them. IconLayout wraps an elevated card around a padded Row,
 * into which callers place Icon and Content through RowScope. It then ends the card with an
 * optional custom row or a bottom spacer. Button and Icon clamp the current font scale to at least
 * 1, so they add extra space only for enlarged text.
 */
package de.torvonia.common.ui.compose.components.cards.utils

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Spacer
import de.torvonia.common.ui.compose.components.cards.OtherCards
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.modifiers.addIf
import de.torvonia.common.ui.compose.theme.AppTheme

object CardUtils {

	@Composable
	internal fun Button(
		buttonColors: ButtonColors,
		onActionLabel: String,
		onActionClick: (() -> Unit)?
	) {
		// A null handler becomes a no-op, so the button is still drawn and clickable but does
		// nothing.
		val onClick = onActionClick ?: {}
		// Worked example: at font scale 1.3 the bottom padding is 0.3 times spacing.medium. At 1.0
		// or below it is zero.
		Row(
			// Extra bottom space only when the font scale is enlarged
			modifier = Modifier.fillMaxWidth().padding(
				bottom = AppTheme.spacing.medium * (LocalDensity.current.fontScale.coerceAtLeast(1f) - 1),
			),
			horizontalArrangement = Arrangement.End
		) {
			Box {
				// Outer padding sits outside the button, while contentPadding sits inside it. A
				// null elevation removes the button's shadow.
				Button(
					modifier = Modifier
						.contentDescription(role = Role.Button)
						.padding(
							horizontal = AppTheme.spacing.base
						)
						.padding(
							bottom = AppTheme.spacing.medium
						),
					onClick = onClick,
					elevation = null,
					colors = buttonColors,
					contentPadding = PaddingValues(
						horizontal = AppTheme.spacing.base,
						vertical = AppTheme.spacing.medium
					),
					content = {
						Texts.body1.TextString(
							text = onActionLabel
						)
					},
				)
			}
		}
	}

	@Composable
	internal fun RowScope.Content(
		text: String,
		color: Color,
		style: TextStyle = AppTheme.typography.bodyRegular
	) {
		// Weight 1 gives this column all the row width the icon leaves free. With fillMaxHeight,
		// centering is measured against the row's full height.
		Column(
			modifier =
			Modifier.fillMaxHeight()
				.padding(
					top = AokCardDefaults.padding,
				)
				.weight(weight = 1f),
			verticalArrangement = Arrangement.Center
		) {
			Texts(
				style = {
					style
				}
			).TextString(
				text = text,
				color = color
			)
		}
	}

	@Composable
	internal fun Icon(
		icon: ImageVector,
		tint: Color,
		modifier: Modifier = Modifier,
		verticalArrangement: Arrangement.Vertical = Arrangement.Top
	) {
		// With a font scale of 1.5, iconPadding is half of AokCardDefaults.padding. At 1.0 or
		// below it is zero.
		val screenFontScale = LocalDensity.current.fontScale.coerceAtLeast(1f)
		// Additional top offset that grows with the font scale
		val iconPadding = (AokCardDefaults.padding * screenFontScale) - AokCardDefaults.padding
		Column(
			modifier = Modifier.fillMaxHeight()
				.padding(top = AokCardDefaults.padding)
				.addIf(verticalArrangement == Arrangement.Top) {
					padding(top = iconPadding)
				},
			verticalArrangement = verticalArrangement
		) {
			// The content description is null, so the icon is treated as decorative.
			Icon(
				icon, null,
				modifier = modifier,
				tint = tint
			)
		}
	}

	@Composable
	internal fun IconLayout(
		colors: CardColors,
		shape: Shape,
		elevation: Dp,
		border: BorderStroke?,
		modifier: Modifier = Modifier,
		row: (@Composable () -> Unit)? = null,
		content: @Composable RowScope.() -> Unit
	) {
		OtherCards.Elevated(
			modifier = modifier,
			colors = colors,
			border = border,
			elevation = elevation,
			shape = shape,
			content = {
				Column(
					modifier = Modifier.fillMaxWidth(),
				) {
					Column(
						modifier = Modifier.padding(horizontal = AokCardDefaults.padding).fillMaxWidth()
					) {
						// Min intrinsic height gives the row its tallest child's height, which
						// children using fillMaxHeight then fill.
						Row(
							modifier = Modifier.height(IntrinsicSize.Min)
						) {
							content()
						}
					}
					// Without a custom row, the card ends with its padding.
					if (row != null) row() else Spacer(Modifier.height(AokCardDefaults.padding))
				}
			}
		)
	}
}
