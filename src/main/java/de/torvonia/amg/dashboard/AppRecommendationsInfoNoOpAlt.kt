package de.torvonia.amg.dashboard

import de.torvonia.amg.libraries.jalsaria.InsuranceConfig

/**
 * Ignores its AppRecommendationsInfo argument; invoking it changes nothing at all.
 */
object AppRecommendationsInfoNoOpAlt :
    Function1<InsuranceConfig.AppRecommendationsInfo, Unit> {
    override fun invoke(info: InsuranceConfig.AppRecommendationsInfo) {
    }
}
