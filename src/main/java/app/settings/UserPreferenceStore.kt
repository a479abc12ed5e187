/*
 * Tracks a shown flag stored in AppPreferences.isPushPermissionRejected: markShown sets it to
 * true, and isShown reads it back.
 */
package app.settings

import app.preferences.AppPreferences

class UserPreferenceStore(private val commonPreferences: AppPreferences) {

    fun markShown() {
        commonPreferences.isPushPermissionRejected = true
    }

    val isShown
        get() = commonPreferences.isPushPermissionRejected
}
