package io.gallero.sdk.ui.view.nfc

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.mrz.engine.MrzScannerFrameHandler
import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.ui.camera.GalleroCameraContainerView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.passportconfig.PassportUiConfig

/**
 * The NFC passport screen behind the SDK licence: the activity adds its fragment, which builds its
 * Dagger component and the MRZ camera from the started SDK; with the licence refused, the first
 * camera frame is not read for the passport's MRZ (the key to its chip), and the screen closes as
 * "licence invalid" without a result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NfcPassportScanTest {

    @Test
    fun anMrzFrameUnderTheRefusedLicenceClosesTheScreenAsLicenceInvalid() {
        val application: Application = ApplicationProvider.getApplicationContext()
        GalleroSDKInitializer().initialize(application)
        @Suppress("DEPRECATION")
        val intent = NfcPassportScannerActivity.createIntent(application, PassportUiConfig())
        val activity = Robolectric.buildActivity(NfcPassportScannerActivity::class.java, intent)
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)

        val camera = activity.findViewById<GalleroCameraContainerView>(res.R.id.gallero_camera_view)
        val frameHandler = camera.findFrameProcessor(MrzScannerFrameHandler::class.java)!!
        frameHandler.process(FrameProcessor.Frame(ByteArray(6 * 4 * 3 / 2), 6, 4, 0, null, null, 0, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        val result = NfcPassportScannerActivity.create(
            shadowOf(activity).resultCode, shadowOf(activity).resultIntent
        )
        assertTrue(result.isLicenseInvalid)
        assertFalse(result.sdkIsNotInitialized)
        assertNull(result.result)
    }
}
