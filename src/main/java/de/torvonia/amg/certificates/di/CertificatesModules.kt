/*
 * Builds the array of Koin modules for the certificates feature. It holds the shared core,
 * library, repository, user-auth and second-factor modules. The spread operator flattens the
 * arrays returned by the two modules() helpers into the same list. A local module at the end adds
 * the feature's own bindings.
 */
package de.torvonia.amg.certificates.di

import de.torvonia.amg.base.core.di.createCoreModule
import de.torvonia.amg.certificates.CertificatesNavigator
import de.torvonia.amg.certificates.egk.HealthCardReplacementViewModel
import de.torvonia.amg.certificates.membership.viewmodel.CertificateMembershipViewModel
import de.torvonia.amg.certificates.overview.CertificatesOverviewViewModel
import de.torvonia.amg.library.userauth.di.userAuthModule
import de.torvonia.amg.repositories.selfservice.certificates.CertificateSearchRepository
import de.torvonia.amg.repositories.selfservice.certificates.UniversitySearchUseCase
import de.torvonia.amg.secondfactor.createSecondFactorAuthModule
import org.koin.core.module.dsl.singleOf
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

internal fun createModules() = arrayOf(
    createCoreModule(),
    *de.torvonia.amg.libraries.jalsaria.di.modules(),
    *de.torvonia.amg.repositories.di.repositoryModules(),
    userAuthModule(),
    createSecondFactorAuthModule(),
    module {
        // viewModelOf builds each view model from its constructor and takes the parameters from
        // the other modules. singleOf keeps one shared instance of the navigator, the repository
        // and the use case.
        viewModelOf(::HealthCardReplacementViewModel)
        viewModelOf(::CertificateMembershipViewModel)
        viewModelOf(::CertificatesOverviewViewModel)
        singleOf(::CertificatesNavigator)
        singleOf(::CertificateSearchRepository)
        singleOf(::UniversitySearchUseCase)
    }
)
