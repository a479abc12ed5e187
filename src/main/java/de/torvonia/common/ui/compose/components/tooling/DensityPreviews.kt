/*
 * Multi-preview annotation that renders a composable on two devices of the same 1080x2340 pixel
 * size at 320 and 640 dpi, so the layout gets 540dp and then 270dp of width.
 */
package de.torvonia.common.ui.compose.components.tooling

import androidx.compose.ui.tooling.preview.Preview

@Preview(name = "Density 1/2 (320dpi)", device = "spec:width=1080px,height=2340px,dpi=320", group = PreviewGroups.scalingGroup)
@Preview(name = "Density 2/2 (640dpi)", device = "spec:width=1080px,height=2340px,dpi=640", group = PreviewGroups.scalingGroup)
annotation class DensityPreviews
