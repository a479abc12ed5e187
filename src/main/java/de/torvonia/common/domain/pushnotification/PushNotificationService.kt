/*
 * Acts as the Firebase messaging entry point. New registration tokens are written to the encrypted
 * token store that PushTokenProvider reads. Each incoming message is rebroadcast in-process
 * through LocalBroadcastManager, so PushMessageReceiver can pass it on. The companion constants
 * tie these pieces together, because the sender and the receiver must use the same action and
 * extra key.
 */
package de.torvonia.common.domain.pushnotification

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

internal class PushNotificationService : FirebaseMessagingService() {

    override fun onCreate() {
        Timber.tag(LOG_TAG).d("initialized ${PushNotificationService::class.simpleName}.")
    }

    override fun onNewToken(token: String) {
        Timber.tag(LOG_TAG).d("generated new token: %s", token)
        PushProviders.provideTokenProvider(this).storeToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent().apply {
                action = ACTION_PUSH_NOTIFICATION
                // RemoteMessage is Parcelable, so it travels whole inside the intent, and the
                // receiver reads it back under the same key.
                putExtra(EXTRA_PUSH_MESSAGE, message)
            })
    }

    override fun onDeletedMessages() {
        Timber.tag(LOG_TAG).w("For some reason onDeletedMessages was called. See more: https://firebase.google.com/docs/cloud-messaging/android/receive#override-ondeletedmessages")
    }

    override fun onSendError(error: String, exeption: Exception) {
        Timber.tag(LOG_TAG).e(exeption,"received error: $error")
    }

    internal companion object {
        internal const val LOG_TAG = "acl-push"

        internal const val ACTION_PUSH_NOTIFICATION = "INTENT_ACTION_PUSH_NOTIFICATION"
        internal const val EXTRA_PUSH_MESSAGE = "EXTRA_PUSH_NOTIFICATION_MESSAGE"
    }

}
