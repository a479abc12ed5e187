package io.gallero.sdk.ui.view.medicalcertificate

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.results.WrappingResultCache
import dispatchers.DispatchersProviderImpl
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.camera.CaptureInfo
import io.gallero.sdk.welvono.entity.MedicalCertificateRecognizerResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The medical certificate screen behind the SDK licence: with the SDK started and its licence
 * refused, a snapped certificate is not recognized, and the screen shows its error dialog and
 * stops the camera instead of returning a result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MedicalCertificateScanTest {

    @Test
    fun aSnappedCertificateUnderTheRefusedLicenceShowsTheErrorDialog() {
        val application: Application = ApplicationProvider.getApplicationContext()
        val licence = GalleroSDKInitializer().initialize(application)
        assertFalse(licence.isValid)

        val sdk = GalleroSDK(application)
        @Suppress("UNCHECKED_CAST")
        val results = sdk.createResultCache()
            .first { it.getResultType() == MedicalCertificateRecognizerResult::class.java }
            as WrappingResultCache<MedicalCertificateRecognizerResult>
        val viewModel = MedicalCertificateCameraViewModel(
            sdk.createMedicalCertificateRecognizer(), DispatchersProviderImpl(), results
        )
        viewModel.isCameraActive.value = true

        viewModel.onFrameCaptured(ByteArray(64), CaptureInfo(90, true))

        // The snapped image is recognized on the IO dispatcher.
        val deadline = System.currentTimeMillis() + 5_000
        while (!viewModel.isErrorDialogVisible.value && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(viewModel.isErrorDialogVisible.value)
        assertFalse(viewModel.isCapturing.value)
        assertFalse(viewModel.isCameraActive.value)
        assertFalse(viewModel.isErrorVisible.value)
        assertEquals("", viewModel.statusMessage.value)
    }
}
