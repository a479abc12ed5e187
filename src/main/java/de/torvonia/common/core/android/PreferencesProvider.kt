/*
 * Builds a Preferences DataStore backed by an encrypted file. The file is named from
 * resourceName.fullName plus ".preferences_pb" in the app's datastore directory. It is wrapped in
 * an EncryptedFile that uses an AES-256-GCM master key from the Android Keystore, which is created
 * on first use.
 */
package de.torvonia.common.core.android

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKeys
import de.torvonia.common.core.ResourceName
import io.github.osipxd.security.crypto.createEncrypted

object PreferencesProvider {
    /**
     * Every call builds a new DataStore, and DataStore does not allow two active instances on the
     * same file.
     */
    fun createDataStore(context: Context, resourceName: ResourceName): DataStore<Preferences> =
        PreferenceDataStoreFactory.createEncrypted {
            EncryptedFile.Builder(
                context.dataStoreFile("${resourceName.fullName}.preferences_pb"),
                context,
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
            ).build()
        }
}
