package io.gallero.sdk.ui.view.generictext

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.ocr.TextRecognitionFrameProcessor
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.generictext.GenericTextRecognitionResult
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.SealedEvent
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
 * The text line (text data) screen behind the SDK licence: with the SDK started and its licence
 * refused, a camera frame is not read; the frame processor reports the refusal, and the screen's
 * view model raises the licence error (Confirmed) that closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextDataScanTest {

    @Test
    fun aFrameUnderTheRefusedLicenceRaisesTheLicenceError() {
        val application: Application = ApplicationProvider.getApplicationContext()
        GalleroSDKInitializer().initialize(application)
        val viewModel = TextDataScannerCameraViewModel(GalleroSDK(application).createGenericTextRecognizer())
        val events = mutableListOf<Event>()
        viewModel.events.onEach { events += it }.launchIn(viewModel.viewModelScope)
        shadowOf(Looper.getMainLooper()).idle()

        // The camera view passes the frame results on to the view model.
        val frameProcessor = TextRecognitionFrameProcessor(viewModel.getCameraConfig())
        frameProcessor.addResultHandler(object : TextRecognitionFrameProcessor.ResultHandler {
            override fun handle(result: CameraResult<out GenericTextRecognitionResult, out LicenseException>): Boolean {
                @Suppress("UNCHECKED_CAST")
                viewModel.genericTextScanned(result as CameraResult<GenericTextRecognitionResult, LicenseException>)
                return false
            }
        })
        val handled = frameProcessor.process(FrameProcessor.Frame(ByteArray(6 * 4 * 3 / 2), 6, 4, 0, null, null, 0, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(handled)
        assertEquals(listOf<Event>(SealedEvent.Confirmed), events)
        assertFalse(viewModel.isBusy().value)
    }
}
