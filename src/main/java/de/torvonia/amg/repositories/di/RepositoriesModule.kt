/*
 * Registers the app's repositories with Koin, each as one shared instance that is created lazily
 * on first request. The public property builds a module whose block runs the private extension,
 * and that extension holds one definition per repository class. Most repositories take no
 * constructor arguments. The few that do take arguments ask the container with get(), so those
 * types must be defined in a module loaded alongside this one, such as the modules bundled by
 * repositoryModules.
 */
package de.torvonia.amg.repositories.di

import de.torvonia.amg.repositories.RepositoryCache
import de.torvonia.amg.repositories.management.RegistrationRegexRepository
import de.torvonia.amg.repositories.selfservice.ChangePasswordRepository
import de.torvonia.amg.repositories.selfservice.CountryRepository
import de.torvonia.amg.repositories.selfservice.DeviceActivationRepository
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.repositories.selfservice.NotificationChangeRepository
import de.torvonia.amg.repositories.selfservice.NotificationRepository
import de.torvonia.amg.repositories.selfservice.PostLoginStatusRepository
import de.torvonia.amg.repositories.selfservice.ScannerFamilyWelreniaRepository
import de.torvonia.amg.repositories.selfservice.ScannerRepository
import de.torvonia.amg.repositories.selfservice.SecurityQuestionRepository
import de.torvonia.amg.repositories.selfservice.ValidUploadSizeRepository
import de.torvonia.amg.repositories.selfservice.activefeature.ActiveFeaturesRepository
import de.torvonia.amg.repositories.selfservice.adresscheck.AddressCheckRepository
import de.torvonia.amg.repositories.selfservice.certificates.CertificateActiveCustomizingRepository
import de.torvonia.amg.repositories.selfservice.certificates.CertificateMembershipCustomizingRepository
import de.torvonia.amg.repositories.selfservice.certificates.CertificateUniversityRepository
import de.torvonia.amg.repositories.selfservice.certificates.CertificatesRepository
import de.torvonia.amg.repositories.selfservice.communication.CommunicationRepository
import de.torvonia.amg.repositories.selfservice.communication.CommunicationTypeRepository
import de.torvonia.amg.repositories.selfservice.epq.EpqOverviewRepository
import de.torvonia.amg.repositories.selfservice.epq.EpqQuarterRepository
import de.torvonia.amg.repositories.selfservice.events.EventRepository
import de.torvonia.amg.repositories.selfservice.mydata.HealthCardOrderReasonRepository
import de.torvonia.amg.repositories.selfservice.mydata.HealthCardRepository
import de.torvonia.amg.repositories.selfservice.shippingtype.ShippingTypeChangeRepository
import de.torvonia.amg.repositories.selfservice.shippingtype.ShippingTypeCustomizingRepository
import de.torvonia.amg.repositories.selfservice.shippingtype.ShippingTypeRepository
import de.torvonia.amg.repositories.selfservice.weblink.WebLinkRepository
import de.torvonia.amg.repositories.shared.FeedbackRepository
import de.torvonia.amg.repositories.stb.UniversityCountryStatusRepository
import org.koin.dsl.module
import org.koin.core.module.Module as KoinModule

/**
 * the module of repositories
 */
internal val RepositoriesModule: KoinModule
    get() = module {
        // Because the property has a getter rather than an initializer, each read builds a new
        // Module object. The extension runs on the Module receiver that module { } supplies.
        defineRepositories()
    }

/**
 * Declaration order does not matter here. Koin resolves each get() when an instance is first
 * created, not when the definition is read, so a definition may refer to a type declared further
 * down.
 */
private fun KoinModule.defineRepositories() {
    single { ActiveFeaturesRepository() }
    single { AddressCheckRepository() }
    single { CertificateActiveCustomizingRepository() }
    single { CertificateMembershipCustomizingRepository() }
    single { CertificateUniversityRepository() }
    single { CertificatesRepository() }
    single { ChangePasswordRepository() }
    single { CountryRepository() }
    single { EpqOverviewRepository() }
    single { EpqQuarterRepository() }
    single { EventRepository() }
    // The four get() calls are matched by parameter type against FeedbackRepository's constructor.
    // If any of those types has no loaded definition, creating this singleton throws.
    single { FeedbackRepository(get(), get(), get(), get()) }
    single { HealthCardOrderReasonRepository() }
    single { HealthCardRepository() }
    // Its one argument is looked up by constructor parameter type at first use, and
    // SecurityQuestionRepository below works the same way.
    single { WelreniaRepository(get()) }
    single { NotificationChangeRepository() }
    single { NotificationRepository() }
    single { RegistrationRegexRepository() }
    // Because this is registered as single, every class that obtains RepositoryCache through get()
    // shares one cache instance.
    single { RepositoryCache() }
    single { ScannerFamilyWelreniaRepository() }
    single { ScannerRepository() }
    single { SecurityQuestionRepository(get()) }
    single { ShippingTypeChangeRepository() }
    single { ShippingTypeCustomizingRepository() }
    single { ShippingTypeRepository() }
    single { UniversityCountryStatusRepository() }
    single { ValidUploadSizeRepository() }
    single { WebLinkRepository() }
    // These entries sit outside the alphabetical run above, but position has no effect on lookup.
    single { DeviceActivationRepository() }
    single { PostLoginStatusRepository() }
    single { CommunicationRepository() }
    single { CommunicationTypeRepository() }
}
