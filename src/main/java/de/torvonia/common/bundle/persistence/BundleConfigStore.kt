/*
 * Persists bundle configs as JSON strings in one SharedPreferences file, along with the name of
 * the selected insurance company, using Moshi adapters built from the config class. Each config is
 * stored under CONFIG_KEY_PREFIX plus its name, so saveConfig and loadConfig must use the same
 * name and a matching class. The companion opens the encrypted preferences and builds instances.
 */
package de.torvonia.common.bundle.persistence

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import de.torvonia.common.core.ProjectCode
import de.torvonia.common.core.ResourceName
import de.torvonia.common.core.android.PrefsProvider
import config.BundleConfigJson

/**
 * Stores the bundle configurations as JSON in shared preferences.
 */
class BundleConfigStore(private val sharedPreferences: SharedPreferences, private val moshi: Moshi) {

    /**
     * Removes every key in the file, both the configs and the selected company name; apply()
     * writes in the background.
     */
    fun clear() = sharedPreferences.edit().clear().apply()

    /**
     * Returns null both when nothing is stored under the name and when the stored JSON cannot be
     * parsed into the given class.
     */
    fun <T : BundleConfigJson> loadConfig(configName: String, configJsonClass: Class<T>): T? {

        val configJsonStringOrNull = sharedPreferences.getString(CONFIG_KEY_PREFIX + configName, null)
        val jsonAdapter = moshi.adapter(configJsonClass)
        return if (configJsonStringOrNull != null) {
            runCatching {
                jsonAdapter.fromJson(configJsonStringOrNull)
            }.getOrNull()
        } else {
            null
        }
    }

    /**
     * The adapter comes from the runtime class of configJson, so a subclass is written with its
     * own fields; the name "main" is stored under the key JSON_CONFIG_main.
     */
    fun saveConfig(configName: String, configJson: BundleConfigJson) = sharedPreferences
        .edit()
        .putString(CONFIG_KEY_PREFIX + configName, moshi.adapter(configJson.javaClass).toJson(configJson))
        .apply()

    /**
     * Reads back an empty string when no company has been stored.
     */
    var selectedInsuranceCompanyName: String
        get() = sharedPreferences.getString(SELECTED_COMPANY_KEY, "") ?: ""
        set(value) = sharedPreferences
            .edit()
            .putString(SELECTED_COMPANY_KEY, value)
            .apply()

    companion object Factory {
        const val CONFIG_KEY_PREFIX = "JSON_CONFIG_"
        const val SELECTED_COMPANY_KEY = "SELECTED_INSURANCE_COMPANY_NAME"

        private val BUNDLE_CONFIG_LOCATION = ResourceName(
            ProjectCode.ProjectCodeThree,
            "customizing",
            "bundleConfig",
        )

        /**
         * Opens the shared preferences in which the bundle configs are stored.
         */
        fun getSharedPreferences(context: Context) = PrefsProvider.open(
            context = context,
            resource = BUNDLE_CONFIG_LOCATION,
            mode = PrefsProvider.PrefsMode.EncryptedWithMigration(
                // old shared preferences name
                oldPreferencesName = "acl-customizing-bundle",
            ),
        )

        fun newInstance(moshi: Moshi, sharedPreferences: SharedPreferences) = BundleConfigStore(
            moshi = moshi,
            sharedPreferences = sharedPreferences,
        )

        /**
         * TODO use newInstance with SharedPreferences argument instead
         */
        @Deprecated(message = "Use newInstance and provide a [SharedPreferences] to make it testable", replaceWith = ReplaceWith("newInstance(Moshi, SharedPreferences)"))
        fun createInstance(app: Application, moshi: Moshi): BundleConfigStore {
            // Opens the encrypted preferences through getSharedPreferences on every call.
            return BundleConfigStore(moshi = moshi, sharedPreferences = getSharedPreferences(app))
        }
    }
}
