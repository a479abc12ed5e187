package de.torvonia.amg.notification

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.domain.UserSession
import de.torvonia.amg.mailbox.MailboxService
import de.torvonia.common.domain.pushnotification.PushMessageListener
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy

class PushNotificationService(
    private val context: Context,
    private val notificationHandler: NotificationChannelManager,
    private val pushIntentFactory: PushIntentFactory,
    private val mailboxService: MailboxService,
    private val authStateManager: UserSession
) : PushMessageListener {

    companion object {

        const val TITLE_KEY = "title"
        const val MESSAGE_KEY = "message"
        const val CHANNEL_KEY = "channel"
        const val ACTION_KEY = "action"

        private fun logTokenResult(task: Task<String>) {
            if (!task.isSuccessful) {
                return
            }
            AppLogger.logDebug { "Device's push notification token: ${task.result}" }
        }

    }

    /**
     * FirebaseApp must be initialised before FirebaseMessaging.getInstance() is called. The token
     * is only logged, and only when the task succeeds.
     */
    init {
        FirebaseApp.initializeApp(context)
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener { logTokenResult(it) }
    }

    override fun onMessage(message: RemoteMessage) {
        // Messages are shown only once a member has logged in fully on this device (isLocked, also
        // while the app is locked or after a restart). Before that the message is dropped here.
        if (authStateManager.isLocked) {
            showNotification(message)
        }
    }

    private fun showNotification(message: RemoteMessage) {
        val title = message.data[TITLE_KEY]
        val messageText = message.data[MESSAGE_KEY]
        val action = message.data[ACTION_KEY]
        val channel = AppNotificationChannel.fromRemoteMessage(message)

        // A mailbox push also refreshes the mailbox in the background, independently of posting
        // the notification.
        if (channel == AppNotificationChannel.MAILBOX) {
            loadMailbox()
        }

        // FLAG_IMMUTABLE is set because a mutability flag is mandatory for PendingIntents from API
        // 31 on.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            pushIntentFactory.createIntentForAction(action),
            PendingIntent.FLAG_IMMUTABLE
        )

        notificationHandler.showNotification(channel, title, messageText, pendingIntent)
    }

    /**
     * The Disposable is discarded, hence the lint suppression. Refresh failures are only logged
     * and never reach the caller: deferred, so that a refresh without a logged-in user (no session
     * to load for) fails inside the Completable too.
     */
    @SuppressLint("CheckResult")
    fun loadMailbox() {
        Completable
            .defer { mailboxService.refreshMessages() }
            .subscribeBy(onError = { throwable ->
                AppLogger.logWarn(throwable) { "Failed to load mailbox contents." }
            })
    }
}
