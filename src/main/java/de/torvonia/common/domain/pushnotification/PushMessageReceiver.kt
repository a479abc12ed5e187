/*
 * Bridges push messages into application code. During application start-up it registers an
 * in-process broadcast receiver for the action PushNotificationService sends. It then pulls the
 * RemoteMessage out of each matching intent and hands it to the listener.
 */
package de.torvonia.common.domain.pushnotification

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.firebase.messaging.RemoteMessage
import app.init.ApplicationInitializer

class PushMessageReceiver(
    private val context: Context,
    private val listener: PushMessageListener,
) : ApplicationInitializer {

    override fun initialize(application: Application) {
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context)
            .registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // A null intent or a missing extra delivers nothing, and broadcasts sent
                    // before initialize runs never reach this receiver.
                    intent?.getParcelableExtra<RemoteMessage>(PushNotificationService.Companion.EXTRA_PUSH_MESSAGE)?.also(listener::onMessage)
                }
            }, IntentFilter(PushNotificationService.Companion.ACTION_PUSH_NOTIFICATION))
    }
}
