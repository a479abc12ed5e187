package io.gallero.sdk.ui.view.camera

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.contour.ContourDetectorFrameHandler
import dispatchers.DispatchersProviderImpl
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.camera.FrameProcessor
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.interactor.DraftPageFilterUseCase
import io.gallero.sdk.ui.view.interactor.FinalizePagesUseCase
import io.gallero.sdk.ui.view.interactor.RemoveDraftPageUseCase
import io.gallero.sdk.ui.view.interactor.TakenPictureSaver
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
 * The document scanner's edge detection behind the SDK licence: with the SDK started and its
 * licence refused, a camera frame is not searched for edges; the frame handler reports the refusal,
 * and the camera screen's view model raises the licence error (Confirmed) that closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentEdgesScanTest {

    @Test
    fun aFrameUnderTheRefusedLicenceRaisesTheLicenceError() {
        val application: Application = ApplicationProvider.getApplicationContext()
        GalleroSDKInitializer().initialize(application)
        val sdk = GalleroSDK(application)
        val component = sdk.sdkComponentOrNull!!
        val viewModel = DocumentScannerCameraViewModel(
            sdk.createContourDetector(),
            TakenPictureSaver(component.draftPageStorage),
            DraftPageFilterUseCase(component.draftDocumentProcessor),
            RemoveDraftPageUseCase(component.documentStorageManager),
            FinalizePagesUseCase(component.draftPageStorageProcessor),
            DispatchersProviderImpl(),
        )
        val events = mutableListOf<Event>()
        viewModel.events.onEach { events += it }.launchIn(viewModel.viewModelScope)
        shadowOf(Looper.getMainLooper()).idle()

        // The camera view hands detection results to the view model as DocumentScannerCameraView does.
        val frameHandler = ContourDetectorFrameHandler(application, sdk.createContourDetector())
        val results = mutableListOf<CameraResult<*, *>>()
        frameHandler.addHandler { result ->
            results += result
            if (result is CameraResult.CameraResultFailure) viewModel.onLicenseInvalid()
            false
        }
        val handled = frameHandler.process(FrameProcessor.Frame(ByteArray(6 * 4 * 3 / 2), 6, 4, 0, null, null, 0, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(handled)
        assertEquals(1, results.size)
        assertEquals(listOf<Event>(SealedEvent.Confirmed), events)
    }
}
