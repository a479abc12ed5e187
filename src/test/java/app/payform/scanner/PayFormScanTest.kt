package app.payform.scanner

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.FrameProcessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payform.detection.DetectionResult

/**
 * The pay form scanner behind the SDK licence: with the SDK started and its licence refused, a
 * camera frame is not recognized, and the frame handler hands its handlers the licence failure
 * with the licence's status message instead of a result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayFormScanTest {

    @Test
    fun aFrameUnderTheRefusedLicenceGivesTheLicenceFailure() {
        val application: Application = ApplicationProvider.getApplicationContext()
        val licence = GalleroSDKInitializer().initialize(application)
        val frameHandler = PayFormScannerFrameHandler(GalleroSDK(application).createPayFormScanner())
        val results = mutableListOf<CameraResult<out DetectionResult, out LicenseException>>()
        frameHandler.addHandler(object : PayFormScannerFrameHandler.PayFormHandler {
            override fun handle(result: CameraResult<out DetectionResult, out LicenseException>): Boolean {
                results += result
                return false
            }
        })

        val flashRequired = frameHandler.process(FrameProcessor.Frame(ByteArray(6 * 4 * 3 / 2), 6, 4, 0, null, null, 0, 0))

        assertFalse(flashRequired)
        val error = (results.single() as CameraResult.CameraResultFailure<*>).error as LicenseException
        assertEquals(licence.licenseStatusMessage, error.message)
    }
}
