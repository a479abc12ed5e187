/*
 * Shows the TravelExpenses illustrative icon inside a Surface in light and dark previews. Icon
 * tints it with the Surface's content colour, and it has no content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

@PreviewLightDark
@Composable
private fun TravelExpensesPreview() {
    Surface {
        Icon(
            imageVector = IllustrativeStyle.TravelExpenses,
            contentDescription = null,
        )
    }
}
