/*
 * Stores a single composable lambda that draws the outlined Print icon via Icon with a null
 * content description, so accessibility services treat it as decorative.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

@Suppress("ObjectPropertyName", "ktlint:standard:backing-property")
object PrintPreviewSingleton {
    /**
     * Initialized once with the object and reused on every call.
     */
    @Suppress("ktlint:standard:multiline-expression-wrapping")
    val `lambda-1`: @Composable () -> Unit =
        {
            Icon(
                imageVector = AppIcons.OutlinedStyle.Print,
                contentDescription = null,
            )
        }
}
