/*
 * Checks ShouldRequestPermission.shouldRequest against the notifications-enabled flag set on
 * Robolectric's shadow NotificationManager. The channel manager it takes is built over
 * NotificationManagerCompat.
 */
package de.torvonia.amg.notification

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import de.torvonia.amg.notification.pushreminder.usecases.ShouldRequestPermission
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The push permission is asked for (API 33+) only while the app's notifications are not enabled.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShouldRequestPermissionTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    private fun shouldRequest(notificationsEnabled: Boolean): Boolean {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The flag is set on the shared system service before the managers are built. It stays
        // until changed, so each call sets it explicitly.
        shadowOf(manager).setNotificationsEnabled(notificationsEnabled)
        // A new manager and a new use case are built per call, so nothing computed for the
        // previous flag carries over.
        val channels = NotificationChannelManager(context, NotificationManagerCompat.from(context))
        return ShouldRequestPermission(channels).shouldRequest()
    }

    @Test
    fun askedOnlyWhileNotificationsAreOff() {
        assertTrue(shouldRequest(notificationsEnabled = false))
        // This runs after the false case in the same test, which shows the answer follows the flag
        // as it changes.
        assertFalse(shouldRequest(notificationsEnabled = true))
    }
}
