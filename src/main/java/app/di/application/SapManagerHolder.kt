/*
 * Keeps one process-wide SapManager built from the application context and hands it out on
 * request. initialize must run before requireSapManager, which throws IllegalStateException while
 * nothing is stored. Calling initialize again builds a new manager and replaces the stored one.
 * Both methods are synchronized on the object, so the field is always read and written under the
 * same lock.
 */
package app.di.application

import android.content.Context
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import io.gallero.sap.SapManager
import logging.LoggerFactory

object SapManagerHolder {

    /**
     * Null until initialize runs; touched only inside the synchronized methods.
     */
    private var sapManager: SapManager? = null

    @JvmStatic
    @Synchronized
    @Throws(IllegalStateException::class)
    fun requireSapManager(): SapManager {
        return checkNotNull(sapManager) {
            "Gallero SDK is not initialized. " +
                "Please use GalleroSDKInitializer.class for the first SDK initialization."
        }
    }

    @JvmStatic
    @Synchronized
    fun initialize(context: Context) {
        // The application context is passed on, so the manager is not tied to the caller's
        // component.
        val applicationContext = context.applicationContext
        sapManager = createSapManager(applicationContext)
    }

    private fun createSapManager(context: Context): SapManager {
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val sapManager = SapManager()

        // A license key stored in the preferences takes precedence over the manifest meta-data.
        val galleroLicense =
            when {
                // Only the key's presence is checked, so a stored empty string still wins over the
                // meta-data and reaches init as an empty license.
                defaultSharedPreferences.contains("GALLERO_SDK_LICENSE_KEY") -> {
                    defaultSharedPreferences.getString("GALLERO_SDK_LICENSE_KEY", "")
                }

                else -> {
                    val metaData = try {
                        context.packageManager
                            .getApplicationInfo(
                                context.packageName,
                                PackageManager.GET_META_DATA
                            ).metaData
                    } catch (e: PackageManager.NameNotFoundException) {
                        // A missing package entry is handled like absent meta-data, so the license
                        // becomes null instead of an exception.
                        null
                    }

                    if (metaData != null && metaData.containsKey("GALLERO_SDK_LICENSE_KEY")) {
                        metaData.getString("GALLERO_SDK_LICENSE_KEY")
                    } else {
                        null
                    }
                }
            }

        val logger = LoggerFactory.getLogger()
        // Only whether a license is set is logged, never the key itself.
        logger.logInformation("Gallero licensing", "Application ID: ${context.packageName}")
        logger.logInformation(
            "Gallero licensing",
            "License: ${if (galleroLicense.isNullOrEmpty()) "not set" else "set"}"
        )

        // galleroLicense may be null or empty at this point.
        sapManager.init(context, galleroLicense)
        return sapManager
    }
}
