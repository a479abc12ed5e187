/*
 * Wraps AppIcons.IllustrativeStyle.DocumentsRequest in a stored composable lambda that draws it
 * with Icon and a null content description, so it counts as decorative.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Content shown in the documents request icon preview.
object DocumentsRequestPreview {
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.DocumentsRequest,
            contentDescription = null,
        )
    }
}
