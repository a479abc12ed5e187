/*
 * Bridges Koin and Hilt: each provider either fetches an instance from Koin's root scope or builds
 * a small object directly, so Hilt-injected classes receive what Koin has registered. Koin must
 * already be started when Hilt first resolves any of these, because getKoin() throws otherwise,
 * and a type missing from Koin makes the get call throw. Methods marked @Singleton run once and
 * Hilt caches the result in the singleton component. The unmarked ones run on every injection, so
 * their lifetime follows whatever Koin's definition returns.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.di

import android.app.Application
import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.bundle.BuildConstants
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import de.torvonia.amg.AppBuildConfig
import de.torvonia.amg.base.core.di.StorageKeys
import de.torvonia.amg.base.core.domain.ServerClock
import de.torvonia.amg.base.core.domain.networkstatus.NetworkStatusApi
import de.torvonia.amg.biometric.BiometricPreferences
import de.torvonia.amg.config.ProductionEndpointProvider
import de.torvonia.amg.feature.environment.EndpointProvider
import de.torvonia.amg.libraries.jalsaria.BundleCustomizer
import de.torvonia.amg.libraries.jalsaria.InsuranceBundleManager
import de.torvonia.amg.mailbox.MailboxService
import de.torvonia.amg.notification.NotificationChannelManager
import de.torvonia.amg.repositories.selfservice.CountryRepository
import de.torvonia.amg.repositories.selfservice.WelreniaRepository
import de.torvonia.amg.repositories.selfservice.NotificationChangeRepository
import de.torvonia.amg.repositories.selfservice.NotificationRepository
import de.torvonia.amg.repositories.selfservice.ValidUploadSizeRepository
import de.torvonia.amg.repositories.selfservice.messages.MessageRepository
import de.torvonia.amg.repositories.selfservice.weblink.WebLinkRepository
import de.torvonia.common.core.ModuleDescriptor
import de.torvonia.common.core.android.ResourceProvider
import de.torvonia.common.features.scannercore.ScannerCore
import de.torvonia.common.network.kobilsession.SelriraPinRepository
import java.io.File
import javax.inject.Named
import javax.inject.Singleton
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.getKoin

// Exposes Koin-managed dependencies to Hilt.
@Module
@InstallIn(SingletonComponent::class)
class AppProvidersModule {

    @Singleton
    @Provides
    fun provideJalsaRia(): BundleCustomizer {
        // Looks up by class only: the null qualifier matches Koin's unnamed definition, and the
        // null parameters mean no injection parameters reach its factory.
        return getKoin().scopeRegistry.rootScope
            .get(BundleCustomizer::class, null, null)
    }

    @Singleton
    @Provides
    fun provideMessageRepositoryFactory(): MessageRepository.AttachmentStore {
        return getKoin().scopeRegistry.rootScope
            .get(MessageRepository.AttachmentStore::class, null, null)
    }

    @Provides
    fun provideBiometricService(): BiometricPreferences {
        return getKoin().scopeRegistry.rootScope
            .get(BiometricPreferences::class, null, null)
    }

    @Singleton
    @Provides
    fun provideAppInfo(): BuildConstants {
        // Most fields are literal constants, and onboardingFlow and flavorSuffix come from
        // AppBuildConfig; the Build fields describe the running device and are read only once,
        // since @Singleton keeps the first instance.
        return BuildConstants(
            isDebug = false,
            applicationId = "com.example.app",
            buildType = "smpProduction",
            versionCode = 4290019,
            versionName = "4.29.0_final",
            storeBranch = "develop",
            osVersion = Build.VERSION.SDK_INT,
            osRelease = Build.VERSION.RELEASE,
            device = Build.MANUFACTURER,
            model = Build.MODEL,
            sentryDsn = "https://SENTRY_PUBLIC_KEY@sentry.example/4",
            onboardingFlow = AppBuildConfig.ONBOARDING_FLOW,
            flavorSuffix = AppBuildConfig.FLAVOR_SUFFIX
        )
    }

    @Provides
    fun provideJalsaRiaConfig(): InsuranceBundleManager {
        return getKoin().scopeRegistry.rootScope
            .get(InsuranceBundleManager::class, null, null)
    }

    @Singleton
    @Provides
    fun provideEnvironment(): EndpointProvider {
        // Returns ProductionEndpointProvider itself rather than a Koin lookup, so every
        // EndpointProvider injection gets that same instance.
        return ProductionEndpointProvider
    }

    @Singleton
    @Provides
    fun provideCountryRepository(): CountryRepository {
        return getKoin().scopeRegistry.rootScope.get(CountryRepository::class, null, null)
    }

    @Singleton
    @Provides
    @Named("filesDir")
    fun provideFilesDir(): File {
        // The Koin qualifier named("filesDir") mirrors the Hilt @Named("filesDir") above; both
        // names must stay in step, or the lookup fails.
        return getKoin().scopeRegistry.rootScope.get(File::class, named("filesDir"), null)
    }

    @Singleton
    @Provides
    fun provideWelreniaRepository(): WelreniaRepository {
        return getKoin().scopeRegistry.rootScope.get(WelreniaRepository::class, null, null)
    }

    @Provides
    fun provideSelriraSession(): SelriraPinRepository {
        // Not @Singleton, so the PIN repository is fetched from Koin again on every injection.
        return getKoin().scopeRegistry.rootScope.get(SelriraPinRepository::class, null, null)
    }

    @Singleton
    @Provides
    fun provideMailboxService(): MailboxService {
        return getKoin().scopeRegistry.rootScope.get(MailboxService::class, null, null)
    }

    @Singleton
    @Provides
    fun provideMessageRepository(): MessageRepository.MessageStore {
        return getKoin().scopeRegistry.rootScope
            .get(MessageRepository.MessageStore::class, null, null)
    }

    @Singleton
    @Provides
    @Named("common")
    fun provideMoshi() = Moshi.Builder()
        .build()

    @Singleton
    @Provides
    fun provideNetworkStatus(): NetworkStatusApi {
        // Returns NetworkStatusApi, a different type from the NetworkStatus that
        // DomainProvidersModule provides under the same method name.
        return getKoin().scopeRegistry.rootScope.get(NetworkStatusApi::class, null, null)
    }

    @Singleton
    @Provides
    fun provideNotificationChangeRepository(): NotificationChangeRepository {
        return getKoin().scopeRegistry.rootScope
            .get(NotificationChangeRepository::class, null, null)
    }

    @Singleton
    @Provides
    fun provideNotificationService(): NotificationChannelManager {
        return getKoin().scopeRegistry.rootScope
            .get(NotificationChannelManager::class, null, null)
    }

    @Provides
    @Singleton
    fun provideNotificationCompat(): NotificationManagerCompat {
        // Taken from Koin rather than built here from the application context.
        return getKoin().scopeRegistry.rootScope
            .get(NotificationManagerCompat::class, null, null)
    }

    @Singleton
    @Provides
    fun provideNotificationRepository(): NotificationRepository {
        return getKoin().scopeRegistry.rootScope.get(NotificationRepository::class, null, null)
    }

    @Singleton
    @Provides
    fun provideResourceProvider(application: Application): ResourceProvider {
        // Built directly from the Application that Hilt supplies, wrapping its resources.
        return ResourceProvider(application.resources)
    }

    @Singleton
    @Provides
    fun provideScannerCore(): ScannerCore {
        return getKoin().scopeRegistry.rootScope.get(ScannerCore::class, null, null)
    }

    @Singleton
    @Provides
    fun provideCoreUtils(): ModuleDescriptor {
        return getKoin().scopeRegistry.rootScope.get(ModuleDescriptor::class, null, null)
    }

    @Singleton
    @Provides
    fun provideCoreDomainHelper(): ServerClock {
        return getKoin().scopeRegistry.rootScope.get(ServerClock::class, null, null)
    }

    @Singleton
    @Provides
    @Named("sharedPreferencesAmg")
    fun provideSharedPreferences(): SharedPreferences {
        // Uses StorageKeys.sharedPreferencesAmgKey as the Koin qualifier, so it resolves only the
        // preferences registered under that key, while Hilt exposes them as
        // @Named("sharedPreferencesAmg").
        return getKoin().scopeRegistry.rootScope
            .get(
                        SharedPreferences::class,
                        StorageKeys.sharedPreferencesAmgKey,
                        null
                    )
    }

    @Singleton
    @Provides
    fun provideValidUploadSizeRepository(): ValidUploadSizeRepository {
        return getKoin().scopeRegistry.rootScope
            .get(ValidUploadSizeRepository::class, null, null)
    }

    @Provides
    fun provideWebLinkRepository(): WebLinkRepository {
        // Without @Singleton, this lookup repeats for each injection of WebLinkRepository.
        return getKoin().scopeRegistry.rootScope.get(WebLinkRepository::class, null, null)
    }
}
