/*
 * Multi-preview annotation that renders a composable twice in the scaling group, with font scales
 * 0.5 and 1.5, to check how text size affects layout.
 */
package de.torvonia.common.ui.compose.components.tooling

import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Font Scale 1/2 (scale 0.5x)", fontScale = 0.5f, group = PreviewGroups.scalingGroup)
@Preview(name = "Font Scale 2/2 (scale 2x)", fontScale = 1.5f, group = PreviewGroups.scalingGroup)
annotation class FontScalePreviews
