package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Shared composable lambda that draws the keyword icon.
 */
internal object KeywordIconHolder {
    /**
     * Kept as one object-level val so every caller reuses the same lambda instance; the null
     * description marks the icon as decorative for accessibility.
     */
    val keywordIconLambda: @Composable () -> Unit = {
        Icon(AppIcons.OutlinedStyle.Keyword, contentDescription = null)
    }
}
