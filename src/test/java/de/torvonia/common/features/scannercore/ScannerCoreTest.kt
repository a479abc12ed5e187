package de.torvonia.common.features.scannercore

import android.app.Application
import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import app.di.application.SapManagerHolder
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.features.scannercore.domain.PageStore
import app.imaging.PageSize
import de.torvonia.common.features.scannercore.viewmodel.ScannerDocument
import io.gallero.sap.SdkFeature
import io.gallero.sap.SdkStatus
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
 * The scanner core as the app starts it (ScannerCore.start), up to the SDK's licence verdict, and
 * the page store and PDF export that the scanner screens rest on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class ScannerCoreTest {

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
    fun start_initialisesTheSdk_andTheLicenceIsRefused() {
        val core = startedCore()

        assertTrue(ScannerCore.requireInstance() === core)
        val licence = SapManagerHolder.requireSapManager().licenseInfo
        assertEquals(SdkStatus.StatusFailureNotSet, licence.status)
        assertFalse(licence.isValid)
        assertFalse(GalleroSDK(application).licenseInfo.isValid)
        assertFalse(SapManagerHolder.requireSapManager().checkFeature(SdkFeature.PDFCreation))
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
