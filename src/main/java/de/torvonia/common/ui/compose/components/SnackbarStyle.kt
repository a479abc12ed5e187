package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The colours of one kind of snackbar (success, warning, error): its background, its text and
 * icon, and its action button. Read inside composition, since they come from the theme.
 */
interface SnackbarStyle {
    val actionColor: Color
        @Composable get

    val textColor: Color
        @Composable get

    val background: Color
        @Composable get
}
