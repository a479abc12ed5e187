package de.torvonia.amg.dashboard

import de.torvonia.amg.libraries.jalsaria.InsuranceConfig

/**
 * Ignores its PromotionBannerInfo argument; invoking it changes nothing at all.
 */
object PromotionBannerInfoNoOpAlt :
    Function1<InsuranceConfig.PromotionBannerInfo, Unit> {
    override fun invoke(info: InsuranceConfig.PromotionBannerInfo) {
    }
}
