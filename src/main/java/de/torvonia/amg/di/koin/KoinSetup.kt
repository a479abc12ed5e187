/*
 * Builds the app's Koin dependency graph at startup. setupKoin registers the Android context, then
 * loads a platform module that exposes Hilt entry-point objects to Koin, an app module of app-wide
 * singletons, and the modules each feature contributes. Definitions in the platform module resolve
 * through CoreEntryPoint or MailboxUiEntryPoint, so Koin hands out whatever those entry points
 * return. The app module binds several concrete classes to extra types, so callers can ask for
 * ErrorHandler, LoadingNavigator, CompletableProvider or ModuleDescriptor without knowing the
 * implementation.
 */
package de.torvonia.amg.di.koin

import app.modules.getModules as appModules
import de.torvonia.amg.biometric.di.biometricModules
import de.torvonia.amg.certificates.di.createModules as certificatesModules
import de.torvonia.amg.composemessage.di.composeMessageModule
import de.torvonia.amg.dashboard.di.koinModules as dashboardModules
import de.torvonia.amg.demo.demoModule
import de.torvonia.amg.documentscanner.di.getModules as documentScannerModules
import de.torvonia.amg.epq.di.epqModules
import de.torvonia.amg.feature.bottomnavigation.di.createModule as bottomNavigationModule
import de.torvonia.amg.feedback.di.feedbackModule
import de.torvonia.amg.filepreview.di.createModule as filePreviewModule
import de.torvonia.amg.libraries.jalsaria.di.modules as jalsaRiaModules
import de.torvonia.amg.library.userauth.di.userAuthModule
import de.torvonia.amg.login.di.loginModule
import de.torvonia.amg.mailbox.mailboxModules
import de.torvonia.amg.mailboxui.di.mailboxUiModules
import de.torvonia.amg.maintenance.createModule as maintenanceModule
import de.torvonia.amg.more.di.modules as moreModules
import de.torvonia.amg.notification.di.notificationModules
import de.torvonia.amg.odata.di.odataModules
import de.torvonia.amg.odata.di.getModules as selfServiceODataModules
import de.torvonia.amg.odata.di.managementModules
import de.torvonia.amg.odata.di.selfServiceModules
import de.torvonia.amg.onboardingflow.common.koin.onboardingFlowModules
import de.torvonia.amg.persistence.databaseModules
import de.torvonia.amg.phonepermission.di.createModules as phonePermissionModules
import de.torvonia.amg.pregnancycompanion.di.getModules as pregnancyCompanionModules
import de.torvonia.amg.repositories.di.repositoryModules
import de.torvonia.amg.secondfactor.createSecondFactorAuthModule as secondFactorAuthModule
import de.torvonia.amg.splash.splashModules
import de.torvonia.amg.studentcertificate.di.getModules as studentCertificateModules
import de.torvonia.feature.healthcard.di.healthCardModule
import android.content.Context
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.bundle.BuildConstants
import dagger.hilt.android.EntryPointAccessors
import de.torvonia.amg.AppBuildConfig
import de.torvonia.amg.base.core.domain.CompletableProvider
import de.torvonia.amg.base.core.domain.ErrorHandler
import de.torvonia.amg.base.core.domain.LoadingNavigator
import de.torvonia.amg.config.EnvironmentDownloadConfig as AppBundleDownloadConfig
import de.torvonia.amg.domain.InitialDataLoader
import de.torvonia.amg.domain.InsuranceInfoProvider
import de.torvonia.amg.notification.NotificationChannelManager as NotificationHandler
import de.torvonia.amg.domain.SecurityHandler
import de.torvonia.amg.domain.SensitiveDataWiper
import de.torvonia.amg.base.core.activity.ActivityTracker
import de.torvonia.amg.errorhandling.ErrorHandler as AppErrorHandler
import de.torvonia.amg.userinteraction.UserInteraction
import de.torvonia.common.bundle.download.BundleDownloadConfig
import de.torvonia.common.core.ModuleDescriptor
import de.torvonia.common.core.android.ResourceProvider
import de.torvonia.common.domain.pushnotification.PushTokenRemover
import de.torvonia.common.domain.pushnotification.PushProviders
import de.torvonia.common.encryption.AesCipherFactory
import de.torvonia.common.encryption.AndroidKeyStoreManager
import de.torvonia.common.encryption.KeyStoreManager
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import crypto.pbe.PasswordCipher

fun KoinApplication.setupKoin(applicationContext: Context) {
    // Registers the Context that androidContext(), androidApplication() and the untyped get() for
    // the Hilt entry point resolve later.
    androidContext(applicationContext)
    // Feature providers that return arrays are spread with *; databaseModules is spread as a
    // property, not called.
    modules(
        createPlatformModule(),
        createAppModule(),
        appModule(),
        networkModule(),
        scannerCoreModule(),
        userAuthModule(),
        secondFactorAuthModule(),
        *odataModules(),
        *selfServiceODataModules(),
        *managementModules(),
        *selfServiceModules(),

        *onboardingFlowModules(),
        *studentCertificateModules(),
        *appModules(),
        *jalsaRiaModules(),
        *certificatesModules(),

        *documentScannerModules(),
        *epqModules(),
        loginModule(),

        *mailboxUiModules(),
        *mailboxModules(),
        composeMessageModule(),
        *databaseModules,
        *notificationModules(),
        *dashboardModules(),
        bottomNavigationModule(),
        *repositoryModules(),

        *moreModules(),

        demoModule(),

        filePreviewModule(),
        *splashModules(),
        feedbackModule(),
        healthCardModule(),
        *biometricModules(),
        *phonePermissionModules(),
        *pregnancyCompanionModules(),
        maintenanceModule()
    )
}

// Makes dependencies provided by Hilt entry points available to Koin.
private fun createPlatformModule(): Module = module {
    // get() resolves the Context registered by setupKoin, and single means the entry point is
    // looked up only once.
    single { EntryPointAccessors.fromApplication(get(), CoreEntryPoint::class.java) }
    // MailboxUiEntryPoint is installed on the activity component, so it is read from the current
    // activity, and its listener (bound to that activity) anew on each request.
    factory { EntryPointAccessors.fromActivity(get<ActivityTracker>().requireFragmentActivity(), MailboxUiEntryPoint::class.java) }
    // Each single below reads one CoreEntryPoint property on first request and caches it, with the
    // Koin type taken from that property's type.
    single { get<CoreEntryPoint>().bundleCustomizer }
    single { get<CoreEntryPoint>().rxSchedulers }
    single { get<CoreEntryPoint>().mailboxDomain }

    single { get<CoreEntryPoint>().domainPreferences }
    single { get<CoreEntryPoint>().appDomain }
    single { get<CoreEntryPoint>().androidLifecycle }
    single { get<CoreEntryPoint>().environmentRepository }
    single { get<CoreEntryPoint>().scannerRepository }
    single { get<CoreEntryPoint>().coroutineDispatchers }
    // This must stay a factory: as a single it would keep the object from whichever activity was
    // current on first request.
    factory { get<MailboxUiEntryPoint>().mailboxUi }
    single { get<CoreEntryPoint>().analyticsTracker }
    single { get<CoreEntryPoint>().navigationController }
}

private fun createAppModule(): Module = module {
    // Any get<LifecycleOwner>() yields the process-wide lifecycle, not an activity's.
    single<LifecycleOwner> { ProcessLifecycleOwner.get() }
    // singleOf fills the constructor through get(), and bind adds ErrorHandler as a second lookup
    // type; AppErrorHandler is the app's own class imported under an alias to avoid the name
    // clash.
    singleOf(::AppErrorHandler) bind ErrorHandler::class
    single { ResourceProvider(androidContext().resources) }
    // Because this is a single, getAppInfo runs once, so the device values it reads stay fixed for
    // the process.
    single { getAppInfo() }

    // Declared with the interface type, so consumers must request KeyStoreManager rather than
    // AndroidKeyStoreManager.
    single<KeyStoreManager> { AndroidKeyStoreManager() }

    singleOf(::AesCipherFactory)

    // InsuranceInfoProvider is also resolvable as a ModuleDescriptor.
    singleOf(::InsuranceInfoProvider) bind ModuleDescriptor::class
    // The qualifier is required: a File is only found with named("filesDir").
    single(named("filesDir")) { androidContext().filesDir }
    single<BundleDownloadConfig> {
        // AppBundleDownloadConfig is an alias for EnvironmentDownloadConfig; its single argument
        // is resolved by type.
        AppBundleDownloadConfig(get())
    } bind BundleDownloadConfig::class
    // InitialDataLoader is also exposed as a CompletableProvider.
    singleOf(::InitialDataLoader) bind CompletableProvider::class
    // NotificationHandler is the aliased NotificationChannelManager, built with its constructor
    // arguments from the graph.
    singleOf(::NotificationHandler)
    single {
        // PasswordCipher receives the Application taken from the registered Android context.
        PasswordCipher(androidApplication())
    }
    single<PushTokenRemover> {
        // The concrete remover comes from PushProviders, not from a constructor here.
        PushProviders.provideTokenRemover(androidApplication())
    } bind PushTokenRemover::class
    // createdAtStart makes Koin build UserInteraction as soon as the modules load, even if nothing
    // requests it.
    singleOf(::UserInteraction) { createdAtStart() }
    // SecurityHandler is also the graph's LoadingNavigator.
    singleOf(::SecurityHandler) bind LoadingNavigator::class
    singleOf(::SensitiveDataWiper)
}

/**
 * Mixes fixed literals with Build.VERSION and device fields that are read at call time.
 */
private fun getAppInfo(): BuildConstants =
    BuildConstants(
        false,
        "com.example.app",
        "smpProduction",
        4290019,
        "4.29.0_final",
        "develop",
        Build.VERSION.SDK_INT,
        Build.VERSION.RELEASE,
        Build.MANUFACTURER,
        Build.MODEL,
        "https://SENTRY_PUBLIC_KEY@sentry.example/4",
        AppBuildConfig.ONBOARDING_FLOW,
        AppBuildConfig.FLAVOR_SUFFIX
    )
