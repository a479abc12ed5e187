/*
 * Multi-preview annotation that renders the annotated composable once with the night UI mode,
 * grouped under the dark mode group.
 */
package de.torvonia.common.ui.compose.components.tooling

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(group = PreviewGroups.darkModeGroup, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class DarkModePreview
