package de.torvonia.amg.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.layout.ContentScale

import coil.compose.AsyncImage

import de.torvonia.amg.libraries.jalsaria.InsuranceConfig

/**
 * Content for PromotionImage
 */
class PromotionImageContent(
    private val promotionBannerInfo: InsuranceConfig.PromotionBannerInfo
) {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    operator fun invoke() {
        // image is handed to Coil as the model and loaded asynchronously. Crop fills the
        // bounds and cuts off any overflow. The null description leaves the image out of
        // accessibility.
        AsyncImage(
            model = promotionBannerInfo.image,
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
    }
}
