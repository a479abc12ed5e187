/*
 * Checks how PushNotificationService hands Firebase messages to the app's listener and keeps the
 * push token in encrypted preferences opened through PrefsProvider. The token tests write the kept
 * token under the same ResourceName and key that the token provider from PushProviders reads.
 */
package de.torvonia.common.domain.pushnotification

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import de.torvonia.common.core.ProjectCode
import de.torvonia.common.core.ResourceName
import de.torvonia.common.core.android.PrefsProvider
import hosting.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushDeliveryTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun messageFromFirebaseReachesTheAppsListener() {
        val received = mutableListOf<RemoteMessage>()
        // The receiver is initialized with its listener before the service is set up or receives
        // anything.
        PushMessageReceiver(context, object : PushMessageListener {
            override fun onMessage(message: RemoteMessage) {
                received += message
            }
        }).initialize(context)
        val service = Robolectric.setupService(PushNotificationService::class.java)

        service.onMessageReceived(RemoteMessage.Builder("amg@fcm").addData("channel", "mailbox").build())
        // Idling the main looper runs whatever the receive path queued there before the listener's
        // list is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("mailbox"), received.map { it.data["channel"] })
    }

    @Test
    fun keptTokenIsReturnedFromTheEncryptedPreferencesWithoutAskingFirebase() {
        AndroidKeyStoreStandIn.install()
        // commit writes synchronously, so the token is stored before the provider reads it.
        PrefsProvider.open(context, ResourceName(ProjectCode.ProjectCodeThree, "pushNotification", "token"))
            .edit().putString(PushTokenKeys.TOKEN_KEY, "token-1").commit()

        // runBlocking bridges the suspend getToken into this plain test.
        assertEquals("token-1", runBlocking { PushProviders.provideTokenProvider(context).getToken() })
    }

    @Test
    fun aRotatedTokenReplacesTheKeptOne() {
        AndroidKeyStoreStandIn.install()
        PrefsProvider.open(context, ResourceName(ProjectCode.ProjectCodeThree, "pushNotification", "token"))
            .edit().putString(PushTokenKeys.TOKEN_KEY, "token-1").commit()

        Robolectric.setupService(PushNotificationService::class.java).onNewToken("token-2")

        assertEquals("token-2", runBlocking { PushProviders.provideTokenProvider(context).getToken() })
    }
}
