package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Preview content showing the FileShareCopy icon without a content description.
object FileShareCopyIconHolder {
    /**
     * Kept as one value, so every caller shares the same lambda instance.
     */
    val content: @Composable () -> Unit = {
        Icon(AppIcons.OutlinedStyle.FileShareCopy, contentDescription = null)
    }
}
