/*
 * Binds one promotion banner info to a click handler, so a parameterless click callback reports
 * that banner.
 */
package de.torvonia.amg.dashboard

import de.torvonia.amg.libraries.jalsaria.InsuranceConfig

/**
 * Action for promotionBanner clicks
 */
class PromotionBannerClickAction(
    private val onClick: (promotionBannerInfo: InsuranceConfig.PromotionBannerInfo) -> Unit,
    private val promotionBannerInfo: InsuranceConfig.PromotionBannerInfo
) : Function0<Unit> {
    override fun invoke() {
        // Always passes the info captured at construction.
        onClick.invoke(
            promotionBannerInfo
        )
    }
}
