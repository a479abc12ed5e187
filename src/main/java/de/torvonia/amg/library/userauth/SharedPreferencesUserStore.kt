/*
 * Stores the user name and a full-authentication flag in preferences. Each setter writes the new
 * value first and then removes the same key from the fallback store.
 */
package de.torvonia.amg.library.userauth

import androidx.core.content.edit
import app.credentials.Username
import app.preferences.PreferenceStore
import java.util.Locale

class SharedPreferencesUserStore(private val prefs: PreferenceStore) : UserStore {

    companion object {
        private const val USER_NAME_KEY = "user-name"
        private const val FULLY_AUTHENTICATED_KEY = "is-fully-authenticated"
    }

    override var user: Username?
        get() = prefs.getString(USER_NAME_KEY)?.let {
            Username(it)
        }
        set(value) {
            // Names are uppercased with German locale rules and trimmed, so " abc " is stored as
            // "ABC". Plain let, not ?.let, passes a null value on, and null removes the key.
            value?.asString()?.uppercase(Locale.GERMANY)?.trim().let {
                prefs.getPreferences().edit {
                    if (it != null) {
                        putString(USER_NAME_KEY, it)
                    } else {
                        remove(USER_NAME_KEY)
                    }
                }
            }
            prefs.removeFromFallback(USER_NAME_KEY) // Remove from fallback after inserting new values in preferences
        }

    override var isFullyAuthenticated: Boolean
        get() = prefs.getBoolean(FULLY_AUTHENTICATED_KEY, false)
        set(value) {
            prefs.getPreferences().edit {
                putBoolean(FULLY_AUTHENTICATED_KEY, value)
            }

            prefs.removeFromFallback(FULLY_AUTHENTICATED_KEY) // Remove from fallback after inserting new values in preferences
        }

    /**
     * Removes only the user name; the full-authentication flag is kept.
     */
    override fun clearUser() {
        prefs.remove(USER_NAME_KEY)
    }
}
