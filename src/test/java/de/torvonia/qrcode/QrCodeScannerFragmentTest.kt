package de.torvonia.qrcode

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import io.gallero.sdk.GalleroSDKInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Scanning an activation QR code sits behind the scanner licence: with the licence refused, the
 * dialog closes without opening the barcode scanner and calls neither of its callbacks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrCodeScannerFragmentTest {

    @Test
    fun refusedLicence_closesWithoutScanningOrCallingBack() {
        GalleroSDKInitializer().initialize(ApplicationProvider.getApplicationContext())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var results = 0
        var errors = 0

        QrCodeScannerFragment.launch(activity, codeLength = 10, onError = { errors++ }) { results++ }
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.supportFragmentManager.fragments.none { it is QrCodeScannerFragment })
        assertEquals(0, results)
        assertEquals(0, errors)
    }
}
