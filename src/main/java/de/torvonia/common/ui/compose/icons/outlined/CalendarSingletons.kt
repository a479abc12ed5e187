/*
 * Displays OutlinedStyle.Calendar for the Compose preview tool, wrapped in a Material Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons.OutlinedStyle
import androidx.compose.ui.tooling.preview.Preview
@Preview
@Composable
private fun CalendarPreview() {
    Surface {
        // The null content description keeps accessibility services from announcing the previewed
        // icon.
        Icon(
            imageVector = OutlinedStyle.Calendar,
            contentDescription = null
        )
    }
}
