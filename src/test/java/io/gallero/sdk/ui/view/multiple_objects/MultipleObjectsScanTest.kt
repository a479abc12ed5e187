package io.gallero.sdk.ui.view.multiple_objects

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.multipleobjects.MultipleObjectsScanner
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.interactor.DetectSaveMultipleObjectsUseCase
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The multiple objects screen behind the SDK licence: with the SDK started and its licence
 * refused, a camera frame is not searched for objects; the frame handler reports the refusal, and
 * the screen's view model raises the licence error (Confirmed) that closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultipleObjectsScanTest {

    @Test
    fun aFrameUnderTheRefusedLicenceRaisesTheLicenceError() {
        val application: Application = ApplicationProvider.getApplicationContext()
        GalleroSDKInitializer().initialize(application)
        val sdk = GalleroSDK(application)
        val viewModel = BusinessCardsScannerViewModel(
            sdk.createObjectDetector(),
            DetectSaveMultipleObjectsUseCase(
                sdk.createPageProcessor(), sdk.createPageFileStorage(), sdk.createBitmapProcessor(), sdk.createObjectDetector()
            )
        )
        val events = mutableListOf<Event>()
        viewModel.events.onEach { events += it }.launchIn(viewModel.viewModelScope)
        shadowOf(Looper.getMainLooper()).idle()

        // The camera view hands a refusal on to the view model (MultipleObjectsCameraView).
        val frameHandler = MultipleObjectsScanner(viewModel.scanner)
        frameHandler.addHandler(object : MultipleObjectsScanner.ResultHandler {
            override fun handle(result: CameraResult<out MultipleObjectsScanner.DetectionResult, out LicenseException>): Boolean {
                if (result is CameraResult.CameraResultFailure) viewModel.onLicenseInvalid()
                return false
            }
        })
        val handled = frameHandler.process(FrameProcessor.Frame(ByteArray(6 * 4 * 3 / 2), 6, 4, 0, null, null, 0, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(handled)
        assertEquals(listOf<Event>(SealedEvent.Confirmed), events)
    }
}
