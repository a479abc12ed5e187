package io.gallero.sdk.ui.view.check

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.results.WrappingResultCache
import check.recognition.CheckFrameHandler
import dispatchers.DispatchersProviderImpl
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.LicenseException
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.check.entity.CheckRecognizerResult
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
 * The check screen behind the SDK licence: with the SDK started and its licence refused, a camera
 * frame is not recognized; the frame handler reports the refusal, and the screen's view model
 * stops scanning and raises the licence error (Confirmed) that closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CheckScanTest {

    @Test
    fun aFrameUnderTheRefusedLicenceEndsScanningWithTheLicenceError() {
        val application: Application = ApplicationProvider.getApplicationContext()
        GalleroSDKInitializer().initialize(application)
        val sdk = GalleroSDK(application)
        @Suppress("UNCHECKED_CAST")
        val results = sdk.createResultCache()
            .first { it.getResultType() == CheckRecognizerResult::class.java }
            as WrappingResultCache<CheckRecognizerResult>
        val viewModel = CheckCameraViewModel(
            sdk.createCheckRecognizer(), sdk.createContourDetector(), sdk.createBitmapProcessor(),
            DispatchersProviderImpl(), results
        )
        val events = mutableListOf<Event>()
        viewModel.events.onEach { events += it }.launchIn(viewModel.viewModelScope)
        shadowOf(Looper.getMainLooper()).idle()

        // The camera view forwards the frame handler's results to the view model.
        val frameHandler = CheckFrameHandler(sdk.createCheckRecognizer())
        frameHandler.addListener {
            @Suppress("UNCHECKED_CAST")
            viewModel.onCheckRecognized(it as CameraResult<CheckRecognizerResult, LicenseException>)
            false
        }
        frameHandler.process(FrameProcessor.Frame(ByteArray(6 * 4 * 3 / 2), 6, 4, 0, null, null, 0, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Event>(SealedEvent.Confirmed), events)
        assertFalse(viewModel.isScanning.value)
    }
}
