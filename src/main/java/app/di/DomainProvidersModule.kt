/*
 * Hands domain-level services to Hilt, mostly by fetching them from Koin's root scope and caching
 * them as Hilt singletons. A few are built directly instead: the password generator, the
 * navigation wrapper, the dispatcher and scheduler providers, and the encrypted database manager.
 * These exist as Hilt-owned objects, apart from anything Koin may register for the same types.
 * provideNavigator depends on the Navigator bound in NavigationProvidersModule, so that module
 * must be installed in the same component.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di

import android.app.Application
import app.config2.AppConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.torvonia.amg.base.core.domain.CompletableProvider
import de.torvonia.amg.base.core.domain.Navigator
import de.torvonia.amg.base.core.domain.usecase.AppRatingPolicy
import de.torvonia.amg.biometric.BiometricAvailabilityChecker
import de.torvonia.amg.domain.AppInactivityTimeoutUseCase
import de.torvonia.amg.libraries.navigation.AuthAwareNavigator
import de.torvonia.amg.persistence.EncryptedDatabaseManager
import de.torvonia.amg.repositories.management.RegistrationRegexRepository
import de.torvonia.amg.repositories.selfservice.certificates.CertificateActiveCustomizingRepository
import de.torvonia.amg.repositories.selfservice.certificates.CertificatesRepository
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.core.android.rx.SchedulerProvider
import de.torvonia.common.data.storage.StorageProvider
import de.torvonia.common.domain.navigation.NavigationHandler
import de.torvonia.common.encryption.KeyStoreManager
import de.torvonia.common.encryption.PasswordGenerator
import javax.inject.Singleton
import app.network3.NetworkStatus
import org.koin.java.KoinJavaComponent.getKoin

// Exposes Koin-managed dependencies to Hilt.
@Module
@InstallIn(SingletonComponent::class)
class DomainProvidersModule {

    @Singleton
    @Provides
    fun provideCertificateActiveCustomizingRepository(): CertificateActiveCustomizingRepository {
        // Class-only lookup with a null qualifier and no parameters; a missing Koin definition
        // throws on first injection rather than at app start.
        return getKoin().scopeRegistry.rootScope
            .get(CertificateActiveCustomizingRepository::class, null, null)
    }

    @Singleton
    @Provides
    fun provideCertificatesRepository(): CertificatesRepository {
        return getKoin().scopeRegistry.rootScope.get(CertificatesRepository::class, null, null)
    }

    @Singleton
    @Provides
    fun provideBaseUseCase(): AppRatingPolicy {
        return getKoin().scopeRegistry.rootScope.get(AppRatingPolicy::class, null, null)
    }

    @Singleton
    @Provides
    fun provideEncryptionManager(): PasswordGenerator =
        PasswordGenerator()

    @Singleton
    @Provides
    fun provideAppConfig(): AppConfig {
        return getKoin().scopeRegistry.rootScope.get(AppConfig::class, null, null)
    }

    @Singleton
    @Provides
    fun provideEncryptionHelper(): KeyStoreManager {
        return getKoin().scopeRegistry.rootScope.get(KeyStoreManager::class, null, null)
    }

    @Singleton
    @Provides
    fun provideAppInactivityTimeoutUseCase(): AppInactivityTimeoutUseCase {
        return getKoin().scopeRegistry.rootScope.get(AppInactivityTimeoutUseCase::class, null, null)
    }

    @Singleton
    @Provides
    fun provideNavigator(mainNavigator: Navigator): NavigationHandler {
        // Wraps the Navigator that NavigationProvidersModule binds to AppNavigator, so an injected
        // NavigationHandler is an AuthAwareNavigator built around that AppNavigator.
        return AuthAwareNavigator(mainNavigator)
    }

    @Singleton
    @Provides
    fun provideBiometricManager(): BiometricAvailabilityChecker {
        return getKoin().scopeRegistry.rootScope
            .get(BiometricAvailabilityChecker::class, null, null)
    }

    @Singleton
    @Provides
    fun provideCoroutineDispatchers(): DispatcherProvider {
        // Uses the library factory rather than Koin; the single DispatcherProvider then serves
        // every Hilt injection.
        return DispatcherProvider.createProvider()
    }

    @Singleton
    @Provides
    fun provideCoreDomainGateway(): CompletableProvider {
        return getKoin().scopeRegistry.rootScope.get(CompletableProvider::class, null, null)
    }

    @Singleton
    @Provides
    fun provideRxSchedulers(): SchedulerProvider {
        return SchedulerProvider.create()
    }

    @Singleton
    @Provides
    fun providePersistenceStore(application: Application): EncryptedDatabaseManager {
        // Constructed with the Hilt-supplied Application; being @Singleton, only one manager is
        // created per application component.
        return EncryptedDatabaseManager(application)
    }

    @Singleton
    @Provides
    fun provideDataStorage(): StorageProvider {
        return getKoin().scopeRegistry.rootScope.get(StorageProvider::class, null, null)
    }

    @Singleton
    @Provides
    fun provideNetworkStatus(): NetworkStatus {
        // NetworkStatus here is app.network3.NetworkStatus, not the NetworkStatusApi from
        // AppProvidersModule; the shared method name is allowed because the two modules are
        // separate classes.
        return getKoin().scopeRegistry.rootScope.get(NetworkStatus::class, null, null)
    }

    @Singleton
    @Provides
    fun provideRegistrationRegexRepository(): RegistrationRegexRepository {
        // Like the other Koin lookups, this runs once, and Hilt keeps the returned repository for
        // the app's lifetime.
        return getKoin().scopeRegistry.rootScope.get(RegistrationRegexRepository::class, null, null)
    }
}
