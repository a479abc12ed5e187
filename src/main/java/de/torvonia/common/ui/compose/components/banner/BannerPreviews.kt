/*
 * Declares two banner previews. Each shows in dark mode, in light mode and at the scaling
 * variants. Each passes a title and a shared banner lambda to PreviewUtils.DefaultPreview.
 */
package de.torvonia.common.ui.compose.components.banner

import androidx.compose.runtime.Composable

import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.PreviewUtils
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews

@DarkModePreview
@LightModePreview
@ScalingPreviews
@Composable
fun BannerShortPreview() {
    PreviewUtils.DefaultPreview("Banner (short)", BannerSingletons.listBannerLambda)
}

@DarkModePreview
@LightModePreview
@ScalingPreviews
@Composable
fun BannerLongPreview() {
    // The long variant takes rowBannerLambda, where the short one takes listBannerLambda.
    PreviewUtils.DefaultPreview("Banner (long)", BannerSingletons.rowBannerLambda)
}
