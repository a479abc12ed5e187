/*
 * Orders insurance companies by the natural ordering of their names, which sets the order of the
 * selection list.
 */
package de.torvonia.amg.onboardingflow.steps.selectinsurance

import de.torvonia.amg.libraries.jalsaria.RootConfig

internal class CompanyNameComparator :
    Comparator<RootConfig.InsuranceCompany> {
    override fun compare(o1: RootConfig.InsuranceCompany, o2: RootConfig.InsuranceCompany) =
        compareValues(o1.name, o2.name)
}
