/*
 * Starts the Koin container before the base application's onCreate, then prepares global state for
 * the app. It resets one preference, registers a global RxJava error handler and activity
 * tracking, and recreates an empty share directory. It then starts the scanner core with an
 * encoded configuration and runs three startup tasks in list order. Finally it sets network
 * logging, chooses the night mode from configuration flags and starts the logout watch. Injected
 * fields are resolved lazily, so none may be read before startKoin runs. The instance is its own
 * ViewModelStoreOwner and can be fetched from any Context.
 */
package de.torvonia.amg

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.config3.AppConfig
import dagger.hilt.android.HiltAndroidApp
import de.torvonia.amg.base.core.activity.ActivityTracker
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.extensions.isNotNullOrBlank
import de.torvonia.amg.config.ConfigBlobProvider
import de.torvonia.amg.di.koin.setupKoin
import de.torvonia.amg.domain.SensitiveDataWiper
import de.torvonia.amg.notification.PushNotificationService
import de.torvonia.common.domain.pushnotification.PushMessageReceiver
import de.torvonia.common.features.scannercore.ScannerCore
import de.torvonia.common.network.client.network.NetworkLogging
import io.reactivex.plugins.RxJavaPlugins
import java.io.File
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.android.inject
import org.koin.core.context.startKoin
import app.preferences.AppPreferences
import security.setup.ConscryptInstaller
import app.init.ApplicationInitializer

@HiltAndroidApp
@Suppress("TooManyFunctions")
/**
 * Application root that boots koin/hilt and wires up global services.
 */
class AmgApplication : AmgBaseApplication(), ViewModelStoreOwner {
    
    private val settings : AppPreferences by inject()
    private val scannerCore: ScannerCore by inject()
    private val userPreferences: AppConfig by inject()

    
    private val notificationManager: PushNotificationService by inject()
    private val appInitializer : SensitiveDataWiper by inject()
    private val lifecycleRegistry = ViewModelStore()
    private val activityTracker: ActivityTracker by inject()
    /**
     * Built lazily on first access in onCreate, so the push receiver gets notificationManager only
     * after Koin has started; list order is the order in which initialize runs.
     */
    private val startupTasks: List<ApplicationInitializer> by lazy {
        listOf(
            StartupTempCleaner(),
            ConscryptInstaller(),
            PushMessageReceiver(this, notificationManager)
        )
    }

    override val viewModelStore: ViewModelStore
        get() = lifecycleRegistry

    /**
     * Deletes the share directory and its contents.
     */
    private fun clearShareDirectory() {
        // Failures are not thrown here; the Boolean result is ignored, and createShareDirectory
        // runs next to recreate the folder.
        File(filesDir, "share").deleteRecursively()
    }

    /**
     * Installs a global RxJava error handler.
     */
    private fun registerRxErrorHandler() {
        // The method reference routes every undelivered error to reportError, which drops IO and
        // interruption errors and logs the rest.
        RxJavaPlugins.setErrorHandler(RxErrorHandler::reportError)
    }

    /**
     * Applies the correct day/night mode depending on tracking or development bundles.
     */
    private fun applyDayNightMode() {
        // Tracking or production forces light mode whatever the stored preference says; only when
        // both are off and development bundles are on does the dark mode setting decide; otherwise
        // the default night mode is left unchanged.
        if (userPreferences.isTrackingEnabled || userPreferences.isProduction) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        } else if (userPreferences.isDevelopmentBundlesEnabled) {
            AppCompatDelegate.setDefaultNightMode(
                if (settings.isDarkModeEnabled) AppCompatDelegate.MODE_NIGHT_YES
                else AppCompatDelegate.MODE_NIGHT_NO
            )
        }
    }

    /**
     * Configures basic HTTP logging for the networking clients.
     */
    private fun configureNetworkLogging() {
        NetworkLogging.logLevel = HttpLoggingInterceptor.Level.BASIC
    }

    /**
     * Creates the share directory if it does not exist yet.
     */
    private fun createShareDirectory() {
        val shareDir = File(filesDir, "share")
        if(!shareDir.exists()) {
            // mkdir creates only the last path segment, so failure is logged as a warning and
            // startup continues without the folder.
            val isShareDirCreated = shareDir.mkdir()
            if(!isShareDirCreated) {
                AppLogger.w("Subdirectory for sharing files could not be created.")
            }
        }
    }

    private fun setupBuildTypeSpecifics() {}

    override fun onCreate() {
        // Must precede super.onCreate and every injected field access, because each inject()
        // delegate resolves from this Koin context on first use.
        startKoin {
            setupKoin(applicationContext)
        }

        super.onCreate()


        settings.isChangeInsurance = false
        // The flavor suffix is stored only when tracking is on and the suffix is not blank;
        // otherwise the stored value stays as it was.
        if (userPreferences.isTrackingEnabled && AppBuildConfig.FLAVOR_SUFFIX.isNotNullOrBlank()) {
            settings.selriraFixedVersion = AppBuildConfig.FLAVOR_SUFFIX

        }

        setupBuildTypeSpecifics()
        registerRxErrorHandler()
        // Clearing and then recreating leaves an empty share directory at every launch.
        clearShareDirectory()
        createShareDirectory()
        registerActivityLifecycleCallbacks(activityTracker)


        val encodedConfig = ConfigBlobProvider.getEncodedConfig()
        scannerCore.start(encodedConfig, userPreferences.isOnboardingCompleted)

        startupTasks.forEach { it.initialize(this) }
        configureNetworkLogging()
        applyDayNightMode()

        // Runs last, after every startup task has been started.
        appInitializer.startLogoutWatch()
    }



    /**
     * fromContext throws IllegalStateException through error when the context is null or its
     * application context is not this class.
     */
    companion object {
        /**
         * Provides typed access to the application instance from arbitrary contexts
         */
        fun fromContext(context: Context?): AmgApplication =
            (context?.applicationContext as? AmgApplication)
                ?: error("not an AmgApplication")
    }
}
