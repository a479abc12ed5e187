package de.torvonia.common.ui.compose.components.dialogs.utils

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Shared defaults for dialogs.
 */
object AokDialogDefaults {

    /**
     * Default dialog shape, rounded with the theme's corner radius.
     */
    val shape: RoundedCornerShape
        /**
         * Composable getter because the theme's corner radius can only be read during composition.
         */
        @Composable
        get() {
            return RoundedCornerShape(AppTheme.ThemeTokens.dimens.cornerRadius)
        }

}
