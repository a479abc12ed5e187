/*
 * Shows the SickPay illustrative icon inside a Surface in light and dark previews, with no content
 * description and the Surface's tint.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

@PreviewLightDark
@Composable
private fun SickPayPreview() {
    Surface { Icon(imageVector = IllustrativeStyle.SickPay, contentDescription = null) }
}
