/*
 * Drives the crop editor's view model against a real SDK component on Robolectric with native
 * graphics, so the blank 40 by 60 pages are real bitmaps stored through the SDK's page file
 * storage, and the contour detector runs on them. Events from every view model go into one list,
 * collected on the main-immediate scope and cancelled in tearDown. Results arrive later than a
 * single idle(), so the tests poll with awaitMain. The last two tests start the cropping activity
 * itself from an intent.
 */
package io.gallero.sdk.ui.view.edit

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import common.model.Rotation
import dispatchers.DispatchersProviderImpl
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.ui.di.components.ApplicationComponent
import io.gallero.sdk.ui.utils.Event
import io.gallero.sdk.ui.utils.SealedEvent
import io.gallero.sdk.ui.view.edit.configuration.EditConfiguration
import io.gallero.sdk.ui.view.interactor.CropAndRotateUseCase
import io.gallero.sdk.ui.view.interactor.DetectPolygonOnPageUseCase
import io.gallero.sdk.util.DefaultPolygonProvider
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import resources.R

/**
 * Cropping a scanned page: which polygon the editor shows (the page's own first, then what
 * detection finds), rotation and reset, saving and cancelling, and the cropping screen's start
 * behind the SDK licence.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CroppingTest {

    private val application: Application = ApplicationProvider.getApplicationContext()
    private val sdk = run {
        GalleroSDKInitializer().initialize(application)
        ApplicationComponent.builder().setApplicationModule(GalleroSDK(application).sdkComponentOrNull).build()
    }
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val events = mutableListOf<Event>()
    /**
     * Corners at 0.1 and 0.9 on both axes. This differs from the default polygon that the tests
     * compare against, so it shows which polygon the editor holds.
     */
    private val ownPolygon = listOf(PointF(0.1f, 0.1f), PointF(0.9f, 0.1f), PointF(0.9f, 0.9f), PointF(0.1f, 0.9f))

    @After
    fun tearDown() = scope.cancel()

    /**
     * An empty polygon is the default, as for a page that carries none of its own; the tests still
     * expect points to appear once detection has run.
     */
    private fun page(polygon: List<PointF> = emptyList()): Page {
        val bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)
        return Page(GalleroSDK(application).createPageFileStorage().addPageFromBitmap(bitmap), polygon)
    }

    private fun viewModel(page: Page) = EditPolygonViewModel(
        page,
        CropAndRotateUseCase(sdk.getPageProcessor()),
        DetectPolygonOnPageUseCase(sdk.getContourDetector(), sdk.getImageStorage()),
        DispatchersProviderImpl()
    ).also { vm -> vm.events.onEach { events += it }.launchIn(scope) }

    /** Runs the main looper until [done] holds (detection and cropping run in the background). */
    private fun awaitMain(done: () -> Boolean) {
        // Polls for up to five seconds. Each pass runs what the main looper has due, then sleeps
        // 10 ms so background work can post its result, which allows roughly 500 passes. The final
        // assertion fails the test if done() never held.
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun firstDetectionShowsThePagesOwnPolygon_laterDetectionsTheDetectedOne() {
        val vm = viewModel(page(ownPolygon))
        awaitMain { vm.observePoints().value.isNotEmpty() }
        assertEquals(ownPolygon, vm.observePoints().value)

        vm.restoreDefaults()
        // Nothing is found on a blank page, so detection falls back to the full page.
        awaitMain { vm.observePoints().value != ownPolygon }
        assertEquals(DefaultPolygonProvider.defaultPolygon(), vm.observePoints().value)
        assertTrue(vm.observeEnabled().value)
    }

    @Test
    fun rotationTurnsInQuarterTurns_andResetGoesBackToTheFullPage() {
        val vm = viewModel(page(ownPolygon))
        awaitMain { vm.observePoints().value.isNotEmpty() }

        // Here observeDetectionResult yields the rotation. Five turns are expected to give 90,
        // 180, 270, 360 and then 90 again, never 0.
        val turns = (1..5).map { vm.rotate(); vm.observeDetectionResult().value }
        assertEquals(
            listOf(Rotation.ROTATION_90, Rotation.ROTATION_180, Rotation.ROTATION_270, Rotation.ROTATION_360, Rotation.ROTATION_90),
            turns
        )

        // There is no wait before the assertion, so reset is expected to set the default polygon
        // at once.
        vm.reset()
        assertEquals(DefaultPolygonProvider.defaultPolygon(), vm.observePoints().value)
    }

    @Test
    fun doneSavesTheCroppedPage_cancelDismisses() {
        val page = page()
        val vm = viewModel(page)
        awaitMain { vm.observePoints().value.isNotEmpty() }

        vm.setPolygon(ownPolygon)
        vm.extractCrop()
        awaitMain { events.isNotEmpty() }
        // single() also checks that setting the polygon raised no event of its own, and the saved
        // page must keep the original page's id.
        val saved = (events.single() as EditAction.Save).page
        assertEquals(page.pageId, saved.pageId)
        assertFalse(vm.observeBusy().value)

        vm.finishEditing()
        // The Save event stays first in the list, so the dismissal is expected as the second
        // entry.
        awaitMain { events.size == 2 }
        assertSame(SealedEvent.Dismissed, events[1])
    }

    @Test
    fun croppingScreen_appliesItsConfiguration_andEndsOnTheRefusedLicence() {
        val configuration = EditConfiguration(page()).apply {
            setDoneButtonTitle("Fertig")
            setDetectResetButtonHidden(true)
            setSwapTopBottomButtons(true)
        }
        val intent = CroppingActivity.Contract().createIntent(application, configuration)

        // setup() drives the activity through create, start and resume; by the time it returns,
        // the activity has applied its configuration and is finishing.
        val activity = Robolectric.buildActivity(CroppingActivity::class.java, intent).setup().get()

        assertTrue(activity.isFinishing)
        // 501 is the result code that this suite reads as the licence refusal. The views are still
        // checked after the activity has finished.
        assertEquals(501, shadowOf(activity).resultCode)
        val view = activity.findViewById<CroppingView>(R.id.cropping_view).binding
        assertEquals("Fertig", view.doneButton.text.toString())
        assertEquals(View.GONE, view.detectButton.visibility)
        // The detect button, hidden by setDetectResetButtonHidden, is expected to be disabled as
        // well.
        assertFalse(view.detectButton.isEnabled)
        // Swapped: cancel and done now sit in the bottom bar.
        assertSame(view.bottomBar, view.doneButton.parent)
    }

    @Test
    fun croppingScreen_withoutAPage_closesAsCancelled() {
        // The intent carries only the configuration extra, holding an empty bundle, so no page
        // arrives. The activity is expected to close as cancelled, not with the 501 of the licence
        // refusal.
        val intent = Intent(application, CroppingActivity::class.java).putExtra("CUSTOM_CONFIGURATION", Bundle())

        val activity = Robolectric.buildActivity(CroppingActivity::class.java, intent).setup().get()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
