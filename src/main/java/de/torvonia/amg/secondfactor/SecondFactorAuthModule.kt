package de.torvonia.amg.secondfactor

import de.torvonia.amg.base.core.di.StorageKeys
import de.torvonia.amg.feature.environment.AppEnvironmentApi
import de.torvonia.common.domain.pushnotification.PushProviders
import de.torvonia.common.network.kobilsession.SelriraOtpAuthenticator
import de.torvonia.common.network.kobilsession.SelriraPinRepositoryProvider
import de.torvonia.common.security.selrira.kobilmanager.SelriraManagerFactory
import app.selrira.error.SelriraService
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import app.preferences.AppPreferences

fun createSecondFactorAuthModule(): Module = module {

    // Koin resolves the five arguments by type: SelriraService, SchedulerProvider,
    // SelriraPinRepository, SecondFactorPinManager and AppPreferences.
    single { SecondFactorAuthManager(get(), get(), get(), get(), get()) }

    single {
        SelriraPinRepositoryProvider(androidContext()).createPinRepository()
    }

    single { SelriraOtpAuthenticator(get(), get()) }

    single { SecondFactorPinManager(get(), get(), SecondFactorPreferences(get(StorageKeys.sharedPreferencesSecondFactorKey))) }

    // Bound to SelriraService, so injections of that type receive this instance.
    single {
        val envApi = getKoin().get<AppEnvironmentApi>()

        // A non-null selriraFixedVersion overrides the app's version name, which the SDK gets as
        // its major.minor.patch version. Version and server URL are read once, when this single
        // is first created.
        SelriraManagerFactory.lazyInstance.createSelriraManager(
            jniLibsProvider = androidContext(),
            flavor = getKoin().get<AppPreferences>().selriraFixedVersion ?: envApi.versionName,
            clientName = envApi.clientName,
            selriraServerUrl = envApi.serverUrl,
            firebaseTokenProvider = { PushProviders.provideTokenProvider(androidContext()).getToken() }
        )
    } bind SelriraService::class

}
