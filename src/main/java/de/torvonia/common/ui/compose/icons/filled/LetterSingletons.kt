/*
 * Holds one composable lambda that draws AppIcons.FilledStyle.Letter as a Material Icon with a
 * null content description.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

@Suppress("ObjectPropertyName")
internal object LetterSingletons {
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(AppIcons.FilledStyle.Letter, null);
    }
}
