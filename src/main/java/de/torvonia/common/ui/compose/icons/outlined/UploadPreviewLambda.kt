/*
 * Renders AppIcons.OutlinedStyle.Upload inside a Surface as an IDE preview, with no content
 * description.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

@Composable
@androidx.compose.ui.tooling.preview.Preview
private fun UploadPreview() {
    Surface {
        Icon(AppIcons.OutlinedStyle.Upload, null)
    }
}
