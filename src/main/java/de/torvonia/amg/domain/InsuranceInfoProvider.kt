/*
 * Exposes insurance bundle data as a module descriptor: the name and identifier come from the
 * bundle manager, the entries from the root config, and each getter recomputes on every read.
 */
package de.torvonia.amg.domain

import de.torvonia.amg.libraries.jalsaria.BundleCustomizer
import de.torvonia.amg.libraries.jalsaria.BundleManagerException
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.common.core.ModuleDescriptor
import java.util.Locale

class InsuranceInfoProvider(
    private val bundleConfigRepository: BundleCustomizer,
    private val bundleManager: InsuranceBundleManager,
) : ModuleDescriptor {
    override val displayName: String get() {
        return checkNotNull(bundleManager.getInsuranceCompany()?.name) {
            "Missing insurance name."
        }
    }

    override val identifier: String get() {
        return bundleManager.companyRegionCode
    }

    override val entries: List<String> get() {
        // Flattens every company's region ids into one list, uppercased with German locale rules,
        // e.g. companies with ["by"] and ["nw", "he"] give [BY, NW, HE]; a missing root config
        // throws instead.
        return bundleConfigRepository.getRootConfig()
            ?.insuranceCompanies
            ?.asSequence()
            ?.flatMap { it.regionIds.asSequence() }
            ?.map { it.uppercase(Locale.GERMANY) }
            ?.toList()
            ?: throw BundleManagerException(BundleManagerException.Reason.MISSING_ROOT_CONFIG)
    }
}
