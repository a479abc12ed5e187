/*
 * Clears the cached push token and asks Firebase to invalidate the registration, then logs the
 * outcome of the asynchronous delete.
 */
package de.torvonia.common.domain.pushnotification

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.firebase.messaging.FirebaseMessaging
import timber.log.Timber

class PushTokenRemover internal constructor(private val preferences: SharedPreferences) {

    fun deleteToken() {
        // Removed up front so getToken cannot return the cached token while deletion is still
        // pending.
        preferences.edit {
            remove(PushTokenKeys.TOKEN_KEY)
        }
        FirebaseMessaging.getInstance().deleteToken().addOnCompleteListener { task ->
            preferences.edit {
                remove(PushTokenKeys.TOKEN_KEY)
            }
            if (task.isSuccessful) {
                Timber.tag(PushNotificationService.Companion.LOG_TAG)
                    .d("Push token successfully deleted from Firebase and Preferences.")
            } else {
                Timber.tag(PushNotificationService.Companion.LOG_TAG)
                    .e(task.exception, "Push token could not be deleted from Firebase.")
            }
        }
    }

}
