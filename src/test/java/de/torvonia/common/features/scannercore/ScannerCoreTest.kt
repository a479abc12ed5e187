package de.torvonia.common.features.scannercore

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.graphics.Bitmap
import android.Manifest
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import de.torvonia.common.features.scannercore.domain.ScannerDataStore
import de.torvonia.common.features.scannercore.viewmodel.ScannerParameter
import hosting.AndroidKeyStoreStandIn
import io.gallero.sdk.ScannerScreens
import io.gallero.sdk.ui.view.camera.DocumentScannerActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.features.scannercore.domain.PageStore
import app.imaging.PageSize
import de.torvonia.common.features.scannercore.viewmodel.ScannerDocument
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.persistence.Page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The scanner core as the app starts it (ScannerCore.start): its screen, whose camera ends with the SDK's licence
 * refusal and whose gallery photo becomes a page that "Übernehmen" takes to the overview, and the page store and
 * PDF export that the scanner screens rest on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class ScannerCoreTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val application: Application = ApplicationProvider.getApplicationContext()

    private fun startedCore(): ScannerCore =
        ScannerCore(application, DispatcherProvider.createProvider()).also {
            it.start("any-license-key")
            // start clears the pages of an earlier session in the background; let that finish
            // before pages are stored.
            Thread.sleep(500)
        }

    private fun pageStore(core: ScannerCore): PageStore = core.koinInstance.get()

    private fun newStoredPage(core: ScannerCore): Page {
        val pageManager = GalleroSDK(application).createPageFileStorage()
        val bitmap = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888)
        return Page(pageManager.addPageFromBitmap(bitmap))
    }

    @Test
    fun theCameraOpenedFromTheDocumentScreenEndsWithTheLicenceRefusal() {
        val core = startedCore()
        assertTrue(ScannerCore.requireInstance() === core)
        assertFalse(GalleroSDK(application).licenseInfo.isValid)
        // A member who has seen the camera tutorial once and allowed the camera.
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA)
        AndroidKeyStoreStandIn.install()
        runBlocking { core.koinInstance.get<ScannerDataStore>().setShowCameraTutorial(false) }
        val opened = Intent(application, ScannerCoreActivity::class.java)
            .putExtras(ScannerCoreActivity.buildArguments(ScannerParameter(title = "Rezept"), null, false))
        val controller = Robolectric.buildActivity(ScannerCoreActivity::class.java, opened).setup()
        val screen = controller.get()

        val addPages = compose.onNode(SemanticsMatcher("adds pages") {
            it.config.getOrNull(SemanticsActions.OnClick)?.label == "Seiten hinzufügen"
        })
        addPages.performClick()
        compose.onNodeWithText("Kamera").performClick()
        compose.waitForIdle()

        // The SDK's document scanner opens with the camera permission granted; its first frame meets the refused
        // licence, and the scanner core's screen stays with no pages.
        val camera = shadowOf(screen).nextStartedActivityForResult
        val finished = ScannerScreens.open(camera.intent)!!
        assertTrue(DocumentScannerActivity.create(finished.resultCode, finished.data).isLicenseInvalid)
        shadowOf(screen).receiveResult(camera.intent, finished.resultCode, finished.data)
        compose.waitForIdle()
        assertFalse(screen.isFinishing)
        compose.onNodeWithText("Seiten hinzufügen").assertExists()
        assertTrue(pageStore(core).pages.isEmpty())
        compose.onNodeWithText("Übernehmen").assertIsNotEnabled()

        // A photo from the gallery becomes a page in the background; then "Übernehmen" opens the overview, whose PDF
        // the refused licence does not make.
        val photo = File(application.filesDir, "receipt.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        addPages.performClick()
        compose.onNodeWithText("Galerie").performClick()
        compose.waitForIdle()
        val picker = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Übernehmen") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Übernehmen").performClick()
        compose.onNodeWithText("Absenden").assertExists()
        controller.pause().stop().destroy()
    }

    @Test
    fun pdfExport_isRefusedWithoutLicence() {
        val core = startedCore()
        val page = newStoredPage(core)

        // The scanner core renders its PDF through this renderer; without the PDF licence
        // feature it makes no file.
        val renderer = GalleroSDK(application).createPdfRenderer()
        assertNull(renderer.renderDocumentFromPages(listOf(page), PageSize.FIXED_A4))
    }

    @Test
    fun pages_areAdded_reordered_replaced_andRemoved() {
        val core = startedCore()
        val store = pageStore(core)
        store.clear()
        val a = newStoredPage(core)
        val b = newStoredPage(core)
        val c = newStoredPage(core)
        listOf(a, b, c).forEach { store.addPage(it) }

        // Sorting keeps only the listed pages, in the listed order.
        store.reorderPages(listOf(c, a).map { page -> store.getPageViewModel(page.pageId)!! })
        assertEquals(listOf(c.pageId, a.pageId), store.pages.map { it.pageId })

        // A known page keeps its place; an unknown one is appended.
        store.upsertPage(a.copy(filterOrder = 1))
        store.upsertPage(b)
        assertEquals(listOf(c.pageId, a.pageId, b.pageId), store.pages.map { it.pageId })
        assertEquals(1, store.findPage(a.pageId)!!.filterOrder)

        // Removing a page drops it from the list and deletes its stored files.
        val pageManager = GalleroSDK(application).createPageFileStorage()
        store.removePageById(c.pageId)
        assertEquals(listOf(a.pageId, b.pageId), store.pages.map { it.pageId })
        assertFalse(pageManager.listPageIds().contains(c.pageId))
        assertTrue(pageManager.listPageIds().contains(a.pageId))
    }

    @Test
    fun pageViewModels_pointAtTheOriginalImageUntilThePageIsCropped() {
        val core = startedCore()
        val store = pageStore(core)
        val page = newStoredPage(core)
        store.addPage(page)

        val document: ScannerDocument = store.getPageViewModel(page.pageId)!!
        assertTrue(document.imageUri.path!!.contains(page.pageId))
        assertTrue(document.polygon.isEmpty())
    }
}
