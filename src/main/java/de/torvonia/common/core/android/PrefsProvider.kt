package de.torvonia.common.core.android

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import de.torvonia.common.core.ResourceName
import de.torvonia.common.core.android.ext.getSharedPrefsFile
import java.io.File
import timber.log.Timber

object PrefsProvider {

    /**
     * Mode defaults to encrypted storage; each mode maps to exactly one builder below.
     */
    fun open(
        context: Context,
        resource: ResourceName,
        mode: PrefsMode = PrefsMode.EncryptedMode,
    ): SharedPreferences {
        return when (mode) {
            is PrefsMode.PlainMode ->
                getPlainPreferences(context, resource.fullName)

            is PrefsMode.EncryptedMode ->
                createEncryptedPreferences(context, resource)

            is PrefsMode.EncryptedWithMigration ->
                migratePreferences(context, resource, mode.oldPreferencesName)
        }
    }

    /**
     * Checks if encrypted shared preferences exist.
     *
     * This is checked by checking for a special entry ([ENCRYPTED_KEYSET_KEY]) that always exists
     * in [EncryptedSharedPreferences].
     */
    private fun SharedPreferences.containsEncryptionKey(): Boolean {
        return this.contains(ENCRYPTED_KEYSET_KEY)
    }

    /**
     * Migrates a previously unencrypted legacy SharedPreferences to an [EncryptedSharedPreferences].
     * In short, this will:
     *  * Create a new [EncryptedSharedPreferences] file, if it does not already exist.
     *  * Copy all values from the "legacy" SharedPreferences to the new encrypted preferences.
     *  * Delete the "legacy" preferences file.
     *
     * Note, that this migration can be performed on every application start.
     * If [newPrefsName] already exists, nothing will be copied.
     * However, if [newPrefsName] does not exist yet and [oldPrefsName] has been
     * deleted already (e.g. by a previous call to this migration), the [EncryptedSharedPreferences]
     * file will be created but empty. Be aware of this when you use this migration.
     */
    private fun migratePreferences(context: Context, newPrefsName: ResourceName, oldPrefsName: String): SharedPreferences {
        // With equal names, the legacy file would be the encrypted file itself, and the delete
        // step below would remove the newly migrated data.
        if (newPrefsName.fullName == oldPrefsName) {
            error("'${newPrefsName.fullName}' cannot be used for EncryptedSharedPreferences. Use different name.")
        }

        // Opening the target name as plain preferences shows whether the keyset entry is there,
        // without creating the master key or encrypted instance yet.
        val plainPrefsToCheck = getPlainPreferences(context, newPrefsName.fullName)
        val hasEncryptionKey = plainPrefsToCheck.containsEncryptionKey()

        // Deferred so the early return and the copy path share one encrypted instance, created
        // only when needed.
        val encryptedPrefs = lazy { createEncryptedPreferences(context, newPrefsName) }
        val oldPrefsFile: File = context.getSharedPrefsFile(oldPrefsName)
        val oldPrefsFileExists = oldPrefsFile.exists()

        // A keyset means the file was already set up, so copying again would overwrite newer
        // encrypted values with stale legacy ones.
        if (hasEncryptionKey) {
            // new EncryptedSharedPreferences already exists. Nothing to do.
            return encryptedPrefs.unwrapLazy()
        }

        // Execution continues anyway, so the encrypted file is still created, only empty.
        if (oldPrefsFileExists.not()) {
            Timber.w("'$oldPrefsName' does not exist and cannon be migrated to EncryptedSharedPreferences.")
        }

        // copy old values to EncryptedSharedPreferences
        val encPrefs = encryptedPrefs.unwrapLazy()
        // A missing legacy file yields an empty map here, so nothing is copied.
        val entries: Map<String, *> = getPlainPreferences(context, oldPrefsName).all
        encPrefs.copyAll(entries)

        // delete old preferences file
        oldPrefsFile.delete()

        // Returns the same instance that received the copied values.
        return encryptedPrefs.unwrapLazy()
    }

    /**
     * Returns the lazily created value, creating it on first access.
     */
    private fun <T> Lazy<T>.unwrapLazy(): T {
        return value
    }

    private fun createEncryptedPreferences(context: Context, resource: ResourceName): SharedPreferences {

        // This create overload and MasterKeys are deprecated. SIV encrypts key names
        // deterministically so lookups by name still match, and GCM encrypts values.
        @Suppress("DEPRECATION")
        return EncryptedSharedPreferences.create(
            resource.fullName,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * @see [SharedPreferences]
     */
    private fun getPlainPreferences(context: Context, name: String): SharedPreferences {
        // MODE_PRIVATE restricts the file to this app's user ID.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    /**
     * Copies all entries of [map] into these preferences and commits them synchronously.
     * Entries with a `null` value are removed, entries of unsupported types are skipped.
     */
    @SuppressLint("ApplySharedPref")
    private fun SharedPreferences.copyAll(map: Map<String, *>) {
        // One editor for all entries, so the copy is written in a single commit.
        with(this.edit()) {
            map.forEach { (key, value) ->
                when (value) {
                    is String  -> putString(key, value)
                    is Int     -> putInt(key, value)
                    is Long    -> putLong(key, value)
                    is Float   -> putFloat(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Set<*>  -> putStringSet(key, value.filterIsInstance<String>().toSet())
                    // A null value removes any existing entry under that key in the target.
                    null -> remove(key)
                    else -> Timber.w("Unhandled type for $key")
                }
            }
            // Synchronous, so the values are on disk before the caller deletes the legacy file.
            commit()
        }
    }

    /**
     * Sealed, so the when in open stays exhaustive; a new mode forces a new branch there.
     */
    sealed class PrefsMode {
        object PlainMode : PrefsMode()
        object EncryptedMode : PrefsMode()
        /**
         * Must differ from the resource identifier, or migration throws.
         */
        data class EncryptedWithMigration(val oldPreferencesName: String) : PrefsMode()
    }

    /**
     * Key for the [EncryptedSharedPreferences] keyset.
     *
     * This is what [EncryptedSharedPreferences] calls `__androidx_security_crypto_encrypted_prefs_key_keyset__`.
     */
    private const val ENCRYPTED_KEYSET_KEY = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
}
