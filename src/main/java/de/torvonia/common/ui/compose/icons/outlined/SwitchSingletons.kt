/*
 * Previews OutlinedStyle.Switch as an Icon placed on a Material Surface.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons.OutlinedStyle
import androidx.compose.ui.tooling.preview.Preview
@Preview
@Composable
private fun SwitchPreview() {
    // Surface provides the content colour that Icon applies as its tint.
    Surface {
        Icon(
            imageVector = OutlinedStyle.Switch,
            contentDescription = null
        )
    }
}
