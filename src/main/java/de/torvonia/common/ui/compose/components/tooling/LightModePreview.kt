/*
 * Multi-preview annotation that renders a composable once, in the light mode group.
 */
package de.torvonia.common.ui.compose.components.tooling

import androidx.compose.ui.tooling.preview.Preview

@Preview(group = PreviewGroups.lightModeGroup)
annotation class LightModePreview
