package de.torvonia.amg.launchflow

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import javax.inject.Inject
import timber.log.Timber

class RegionResolver @Inject constructor(private val bundleManager: InsuranceBundleManager) {

    // Returns a region ID only if exactly one subdomain prefix matches and it maps to exactly one region
    fun findRegionId(subdomain: String): String? {
        val regionIds = bundleManager.getRegionSubdomainMap()
                .filter { subdomain.startsWith(it.key) }
                .map { it.value }
        // If the keys "ab" and "abc" both prefix the subdomain, there are two entries and null is
        // returned, even if both name the same region.
        return if (regionIds.size == 1 && regionIds.first().size == 1) {
            regionIds.first().first()
        } else {
            Timber.w("Requiring exact one region ID, map of subdomain and regionIDs: $regionIds")
            null
        }
    }
}
