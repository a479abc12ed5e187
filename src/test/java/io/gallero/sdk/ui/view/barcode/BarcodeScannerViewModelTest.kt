/*
 * Builds the scanner presenter from a freshly initialised SDK component, with the real detector
 * and savers and a result flow that the test reads too. Collectors started at construction on
 * Dispatchers.Main.immediate copy the presenter's events and the flow's published results into
 * lists until tearDown cancels them. The presenter tests push a camera result into onBarcodeResult
 * and idle the main looper before checking those lists. The licence tests instead open the
 * screen's intent through ScannerScreens.open and parse the result code and data it returns.
 */
package io.gallero.sdk.ui.view.barcode

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.barcodes.config.BarcodeCountConfig
import barcode.config2.BarcodeFormat
import dispatchers.DispatchersProviderImpl
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.ScannerScreens
import io.gallero.sdk.LicenseException
import io.gallero.sdk.barcode.entity.BarcodeItem
import io.gallero.sdk.barcode.entity.BarcodeScanningResult
import io.gallero.sdk.camera.CameraResult
import io.gallero.sdk.ui.di.components.ApplicationComponent
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.interactor.BarcodePictureSaver
import io.gallero.sdk.ui.view.interactor.SaveBarcodePreviewFrameUseCase
import io.gallero.sdk.ui.view.barcode.batch.WelbeRenActivity
import io.gallero.sdk.ui.view.barcode.configuration.BarcodeScannerJsonConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The barcode scanner screen's presenter, built from the SDK's components as the screen's factory
 * builds it: what it makes of the detector's results (empty and found codes, results during the initial delay)
 * and of the cancel and flash buttons; and the screen, opened by its caller, ending with the licence refusal, as the batch
 * barcode screen does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarcodeScannerViewModelTest {

    private val application: Application = ApplicationProvider.getApplicationContext()
    /**
     * Shared with the presenter, which publishes found results here; the init block collects them
     * through getResults into published.
     */
    private val session = BarcodeResultFlow()
    /**
     * JUnit makes a new instance for each test method, so every test gets its own presenter and
     * SDK component, and no delay, timeout or processing state carries over between tests.
     */
    private val viewModel: BarcodeScannerViewModel = run {
        GalleroSDKInitializer().initialize(application)
        val sdk = ApplicationComponent.builder().setApplicationModule(GalleroSDK(application).sdkComponentOrNull).build()
        BarcodeScannerViewModel(
            sdk.getBarcodeDetector(),
            BarcodePictureSaver(sdk.getAppStorage(), sdk.getSettingsRepository()),
            SaveBarcodePreviewFrameUseCase(sdk.getAppStorage(), sdk.getSettingsRepository()),
            session,
            DispatchersProviderImpl()
        )
    }
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val events = mutableListOf<Event>()
    private val published = mutableListOf<BarcodeScanningResult>()

    init {
        // Collection starts here, before any test body runs, so nothing emitted by a test's first
        // call is missed.
        viewModel.events.onEach { events += it }.launchIn(scope)
        session.getResults().onEach { published += it }.launchIn(scope)
    }

    @After
    fun tearDown() = scope.cancel()

    /**
     * Makes one QR item per text, with the text's bytes and eight bits per character: "ACT-123456"
     * gives ten bytes and 80 bits. With no texts it gives a result whose item list is empty.
     */
    private fun found(vararg texts: String) = BarcodeScanningResult(texts.map { text ->
        BarcodeItem(
            text = text, rawBytes = text.toByteArray(), numBits = text.length * 8,
            barcodeFormat = BarcodeFormat.QR_CODE, formattedResult = null, metadata = emptyMap()
        )
    })

    private fun deliver(result: CameraResult<BarcodeScanningResult?, LicenseException?>) {
        viewModel.onBarcodeResult(result)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun refusedLicence_endsTheScreenOpenedByItsCaller() {
        // Opened as a caller opens it, with the camera permission granted: the first frame meets the refused licence.
        val contract = BarcodeScannerActivity.ResultFactory()
        val finished = ScannerScreens.open(contract.createIntent(application, BarcodeScannerJsonConfiguration()))!!

        val result = contract.parseResult(finished.resultCode, finished.data)
        assertTrue(result.isLicenseInvalid)
        assertEquals(null, result.result)
    }

    @Test
    fun refusedLicence_endsTheBatchScreenOpenedByItsCaller() =
        ScannerScreens.assertEndsWithTheLicenceRefusal(WelbeRenActivity.ResultContract(), WelbeRenActivity.InputParams(BarcodeCountConfig()))

    @Test
    fun foundCode_isReportedWithTheDelayAfterScan_andEmptyResultsAreDropped() {
        // The event is read after an idle() that runs only tasks already due, so the 750 ms is
        // expected to travel in the event as delayAfterScanMs, not to hold the event back.
        viewModel.setDelayAfterScan(750)

        deliver(CameraResult.CameraResultSuccess(found()))
        assertTrue(events.isEmpty())

        val result = found("ACT-123456")
        deliver(CameraResult.CameraResultSuccess(result))

        // single() fails unless exactly one event exists, which also confirms that the empty
        // result delivered before raised none.
        val scanned = events.single() as ScannerEvent.BarcodeScanned
        assertSame(result, scanned.result)
        assertEquals(750L, scanned.delayAfterScanMs)
        assertEquals(listOf(result), published)
        // Detection pauses while the result is being handled.
        assertTrue(viewModel.processingState().value)
    }

    @Test
    fun resultsWithinTheInitialScanDelay_areIgnored() {
        // A 60-second window that onCameraOpened starts. The Robolectric clock is not advanced, so
        // both deliveries below fall inside it, the licence failure included.
        viewModel.setInitialScanTimeout(60_000)
        viewModel.onCameraOpened()

        deliver(CameraResult.CameraResultSuccess(found("ACT-123456")))
        deliver(CameraResult.CameraResultFailure(LicenseException("refused")))

        assertTrue(events.isEmpty())
        assertTrue(published.isEmpty())
    }

    @Test
    fun cancelDismisses_andFlashTogglesTheTorch() {
        assertFalse(viewModel.flashState().value)
        viewModel.onFlashClicked()
        assertTrue(viewModel.flashState().value)
        viewModel.onFlashClicked()
        assertFalse(viewModel.flashState().value)

        viewModel.onCancelClicked()
        shadowOf(Looper.getMainLooper()).idle()
        // Comparing the whole list shows that the four flash clicks raised no event and that the
        // cancel raised exactly Dismissed.
        assertEquals(listOf<Event>(SealedEvent.Dismissed), events)
    }
}
