/*
 * Returns the push token cache-first. A value in the encrypted preferences wins; otherwise
 * Firebase is asked, and its answer is cached for later calls.
 */
package de.torvonia.common.domain.pushnotification

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class PushTokenProvider internal constructor(private val preferences: SharedPreferences) {

    suspend fun getToken(): String {
        // A stored value is returned without contacting Firebase, so only a removed or
        // never-written key leads to a fetch.
        preferences.getString(PushTokenKeys.TOKEN_KEY, null)?.let { storedToken ->
            Timber.tag(PushNotificationService.Companion.LOG_TAG)
                .d("Push token successfully fetched from Preferences.")
            return storedToken
        }
        // await suspends until the Firebase task completes and rethrows its failure, in which case
        // nothing is cached.
        return FirebaseMessaging.getInstance().token.await().also { token ->
            preferences.edit { putString(PushTokenKeys.TOKEN_KEY, token) }
            Timber.tag(PushNotificationService.Companion.LOG_TAG)
                .d("Push token successfully stored.")
        }
    }

    /**
     * Replaces the cached token, so the next getToken() returns the one Firebase rotated to.
     */
    internal fun storeToken(token: String) = preferences.edit { putString(PushTokenKeys.TOKEN_KEY, token) }

}
