/*
 * Preview-only composable that draws AppIcons.IllustrativeStyle.Phone inside a Material Surface,
 * with no content description and the default Icon tint.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.icons.AppIcons

@Composable
@Preview
private fun PhonePreview() {
    Surface {
        Icon(imageVector = AppIcons.IllustrativeStyle.Phone, contentDescription = null)
    }
}
