/*
 * Adapts a one-argument handler to the Function1 type, passing each clicked banner straight
 * through.
 */
package de.torvonia.amg.dashboard

import de.torvonia.amg.libraries.jalsaria.InsuranceConfig

/**
 * Forwards a clicked promotion banner to onClick
 */
class PromotionBannerForwarder(
    private val onClick: (promotionBannerInfo: InsuranceConfig.PromotionBannerInfo) -> Unit
) : Function1<InsuranceConfig.PromotionBannerInfo, Unit> {
    override fun invoke(promotionBannerInfo: InsuranceConfig.PromotionBannerInfo) {
        // No filtering or change happens, so the same instance reaches onClick.
        onClick.invoke(promotionBannerInfo)
    }
}
