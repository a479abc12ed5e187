/*
 * Draws AppIcons.IllustrativeStyle.DocumentsSubmitCamera with Material Icon, and the null
 * contentDescription leaves it decorative with no accessibility label.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object DocumentsSubmitCameraLambda {
    @Composable
    public fun renderDocumentsSubmitCamera() {
        Icon(
               AppIcons.IllustrativeStyle.DocumentsSubmitCamera, contentDescription = null)
    }
}
