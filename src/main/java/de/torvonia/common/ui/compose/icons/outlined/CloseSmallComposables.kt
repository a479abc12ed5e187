/*
 * Shows AppIcons.OutlinedStyle.CloseSmall inside a Surface for the IDE's Compose preview.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.icons.AppIcons

@Composable
@Preview
private fun CloseSmallPreview() {
    Surface {
        // No content description is given, so accessibility services skip the icon.
        Icon(
            imageVector = AppIcons.OutlinedStyle.CloseSmall,
            contentDescription = null
        )
    }
}
