package de.torvonia.amg.dashboard

import de.torvonia.amg.libraries.jalsaria.InsuranceConfig

/**
 * Callback that ignores its PromotionBannerInfo argument; invoking it changes nothing.
 */
object PromotionBannerInfoNoOp :
    Function1<InsuranceConfig.PromotionBannerInfo, Unit> {
    override fun invoke(info: InsuranceConfig.PromotionBannerInfo) {
    }
}
