/*
 * Receives each push message that PushMessageReceiver forwards from the local broadcast.
 */
package de.torvonia.common.domain.pushnotification

import com.google.firebase.messaging.RemoteMessage

interface PushMessageListener {
    fun onMessage(message: RemoteMessage)
}
