/*
 * Stores one boolean tutorial flag in a Preferences DataStore. setShowCameraTutorial writes it
 * inside an edit transaction, and observeShowCameraTutorial maps every emission of the store's
 * data to the flag's current value. Both use the shared companion key, so the writer and the
 * reader always address the same entry.
 */
package de.torvonia.common.features.scannercore.domain

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ScannerDataStore(
    private val preferences: DataStore<Preferences>,
) {
    suspend fun setShowCameraTutorial(show: Boolean) {
        preferences.edit { prefs ->
            prefs[showCameraTutorialKey] = show
        }
    }

    fun observeShowCameraTutorial(): Flow<Boolean> {
        return preferences.data.map {
            // The tutorial is shown until it has been explicitly disabled
            it[showCameraTutorialKey] ?: true
        }
    }

    companion object {
        @JvmStatic
        val showCameraTutorialKey = booleanPreferencesKey("SHOW_CAMERA_TUTORIAL")
    }
}
