/*
 * Combines the density and font scale annotations, so one use yields all four scaling previews.
 */
package de.torvonia.common.ui.compose.components.tooling

@DensityPreviews
@FontScalePreviews
annotation class ScalingPreviews
