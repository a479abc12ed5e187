/*
 * Builds a PdfComposer from the SDK's dependency module once the SDK is initialized, and composes
 * PDFs from page files stored through the SDK. The output file is then found again through a new
 * storage strategy and checked as text for PDF markers. A second case checks that a document which
 * already has content makes the composer throw.
 */
package composer

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.imaging.PageSize
import io.gallero.sdk.GalleroSDK
import io.gallero.sdk.GalleroSDKInitializer
import io.gallero.sdk.di.SdkDependencyModule
import io.gallero.sdk.entity.Document
import io.gallero.sdk.persistence.Page
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.IOException

/**
 * The PDF made of stored pages: one PDF page per scanned page, in the given order, written to the
 * document's file; a document that already has content is not overwritten.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfComposerTest {

    private val application: Application = ApplicationProvider.getApplicationContext()

    /**
     * The SDK is initialized before GalleroSDK and the module's objects are built. The sdk is
     * returned as well, so the tests can store pages through it.
     */
    private fun composer(): Pair<PdfComposer, GalleroSDK> {
        GalleroSDKInitializer().initialize(application)
        val sdk = GalleroSDK(application)
        val module = SdkDependencyModule()
        val prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(application)
        val documentStorage = module.createDocumentStoreStrategy(application, prefs)
        return module.createSimpleComposer(
            documentStorage, sdk.createPageFileStorage(), module.createComposerCache(application), sdk.createFileStore()
        ) to sdk
    }

    @Test
    fun composesOnePdfPagePerScannedPage() {
        val (composer, sdk) = composer()
        // Two 30 by 50 bitmaps, one red and then one blue, are each stored as a page.
        val pages = listOf(Color.RED, Color.BLUE).map { color ->
            val bitmap = Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            Page(sdk.createPageFileStorage().addPageFromBitmap(bitmap))
        }
        val document = Document().apply { id = "doc-1"; name = "scan.pdf" }

        composer.composeDocument(document, PdfRendererPagesInput(pages), PdfComposerConfig(PageSize.FROM_IMAGE))

        // A new storage strategy built from the same preferences finds the composed file by the
        // document's id and name.
        val module = SdkDependencyModule()
        val prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(application)
        val pdf = module.createDocumentStoreStrategy(application, prefs).getDocumentFile(document.id, document.name)
        // ISO-8859-1 turns each byte into one character, so binary image data doesn't break the
        // text search.
        val text = String(pdf.readBytes(), Charsets.ISO_8859_1)
        assertTrue(text.startsWith("%PDF-"))
        // "/Count 2" means the page tree holds two pages, one for each input page.
        assertTrue(text.contains("/Count 2"))
        assertEquals(2, Regex("/Subtype /Image").findAll(text).count())
    }

    @Test(expected = IOException::class)
    fun refusesToOverwriteADocumentWithContent() {
        val (composer, _) = composer()
        // A size of 10 marks the document as already having content, so even composing no pages
        // must throw IOException.
        val document = Document().apply { id = "doc-2"; name = "scan.pdf"; size = 10 }
        composer.composeDocument(document, PdfRendererPagesInput(emptyList()), PdfComposerConfig(PageSize.FROM_IMAGE))
    }
}
