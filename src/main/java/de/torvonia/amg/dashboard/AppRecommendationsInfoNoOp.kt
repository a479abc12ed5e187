package de.torvonia.amg.dashboard

import de.torvonia.amg.libraries.jalsaria.InsuranceConfig

/**
 * Callback that ignores its AppRecommendationsInfo argument; invoking it changes nothing.
 */
object AppRecommendationsInfoNoOp :
    Function1<InsuranceConfig.AppRecommendationsInfo, Unit> {
    override fun invoke(info: InsuranceConfig.AppRecommendationsInfo) {
    }
}
