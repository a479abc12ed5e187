/*
 * Renders AppIcons.FilledStyle.StarFull as a preview inside a Surface, tinted by Material Icon
 * with the ambient content color.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.icons.AppIcons

@Preview
@Composable
private fun StarFullPreview() {
  Surface {
    Icon(imageVector = AppIcons.FilledStyle.StarFull, contentDescription = null)
  }
}
