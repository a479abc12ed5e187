/*
 * Builds the Koin module array for university selection: a factory for
 * UniversitySelectionViewModel and a single CertificateSearchRepository that the view model
 * receives through get. The repository modules are spread after it so Koin can resolve the
 * remaining repositories and the scheduler provider.
 */
package de.torvonia.amg.studentcertificate.di

import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.repositories.di.repositoryModules
import de.torvonia.amg.repositories.selfservice.CountryRepository
import de.torvonia.amg.repositories.selfservice.adresscheck.AddressCheckRepository
import de.torvonia.amg.repositories.selfservice.certificates.CertificateSearchRepository
import de.torvonia.amg.repositories.selfservice.certificates.CertificateUniversityRepository
import de.torvonia.amg.repositories.selfservice.certificates.CertificatesRepository
import de.torvonia.amg.repositories.selfservice.certificates.UniversitySearchUseCase
import de.torvonia.amg.repositories.stb.UniversityCountryStatusRepository
import de.torvonia.amg.studentcertificate.viewmodel.UniversitySelectionViewModel
import de.torvonia.common.core.android.rx.SchedulerProvider
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Declares the dependency injection modules of the student certificate feature,
 * followed by the repository modules it depends on.
 */
fun getModules() : Array<Module> {
    // With createdAtStart false, Koin does not build the singleton when the module loads; it is
    // created on its first request.
    return arrayOf(module(createdAtStart = false) {
		// A factory builds a new view model each time Koin resolves it.
		factory {
			UniversitySelectionViewModel(
				get<CertificateSearchRepository>(),
				get<UniversityCountryStatusRepository>(),
				get<InsuranceBundleManager>()
			)
		}

		// A single keeps one CertificateSearchRepository per Koin container, shared by every view
		// model the factory creates.
		single {
			CertificateSearchRepository(
				get<CertificateUniversityRepository>(),
				get<CertificatesRepository>(),
				get<UniversitySearchUseCase>(),
				get<SchedulerProvider>(),
				get<CountryRepository>(),
				get<AddressCheckRepository>()
			)
		}
	}, *repositoryModules())
}
