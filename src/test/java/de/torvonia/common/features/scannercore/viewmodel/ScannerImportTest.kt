/*
 * Builds a started ScannerCore for each test instance and takes a ScannerViewModel from its Koin
 * container. Each test then feeds the view model a media result and waits for the pages to show up
 * in its state. Page work runs off the main thread, so awaitPages polls the state while idling the
 * main looper. ShadowPdfProcessor is registered through Config for the PDF import, and twoPagePdf
 * writes a minimal two-page PDF by hand.
 */
package de.torvonia.common.features.scannercore.viewmodel

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import de.torvonia.common.core.android.coroutines.DispatcherProvider
import de.torvonia.common.features.scannercore.ScannerCore
import de.torvonia.common.features.scannercore.domain.PageStore
import de.torvonia.common.features.scannercore.util.result.ScannerMediaResult
import hosting.ShadowPdfProcessor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Pages that the scanner screens import, as the scanner core joins them: a photo from the gallery
 * goes through the page store's auto-crop, whose edge detection finds nothing under the refused
 * licence, and is kept uncropped; a PDF is split into one stored page per PDF page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowPdfProcessor::class])
class ScannerImportTest {

    private val application: Application = ApplicationProvider.getApplicationContext()

    /**
     * Built in the field initializer, so every test method gets its own core; the store is cleared
     * only after the wait, which leaves it empty for the test.
     */
    private val core: ScannerCore =
        ScannerCore(application, DispatcherProvider.createProvider()).also {
            it.start("any-license-key")
            // start clears the pages of an earlier session in the background.
            Thread.sleep(500)
            it.koinInstance.get<PageStore>().clear()
        }

    /**
     * parametersOf hands ScannerParameter to the view model's Koin definition; allowMultiple is
     * set for these imports, one of which adds two pages.
     */
    private fun viewModel(): ScannerViewModel =
        core.koinInstance.get { parametersOf(ScannerParameter(allowMultiple = true)) }

    /** The pages are added in the background (IO dispatcher). */
    private fun awaitPages(vm: ScannerViewModel, count: Int) {
        // Polls for up to ten seconds and does not fail by itself; the assertions after it fail if
        // the pages never arrive. A missing state or list counts as zero pages.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && (vm.state.value?.documentList?.size ?: 0) < count) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aPhotoWithoutDetectedEdgesIsKeptUncropped() {
        val vm = viewModel()
        val file = File(application.filesDir, "photo.jpg")
        Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .let { bitmap -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        vm.onMediaResult(ScannerMediaResult.Photos(listOf(Uri.fromFile(file))))
        awaitPages(vm, 1)

        val page = vm.state.value!!.documentList.single()
        assertTrue(page.polygon.isEmpty())
        assertTrue(File(page.imageUri.path!!).exists())
    }

    @Test
    fun aPdfBecomesOnePagePerPdfPage() {
        val vm = viewModel()
        val file = File(application.cacheDir, "two.pdf")
        // ISO_8859_1 writes each character as one byte, so the character offsets recorded in
        // twoPagePdf are the byte offsets the xref table needs.
        file.writeText(twoPagePdf(), Charsets.ISO_8859_1)
        vm.onMediaResult(ScannerMediaResult.Document(Intent().setData(Uri.fromFile(file))))
        awaitPages(vm, 2)
        assertEquals(2, vm.state.value!!.documentList.size)
    }

    private fun twoPagePdf(): String {
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 60 80] >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 60 80] >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        // Each offset is read before its object is appended, so it marks where that object starts;
        // the header is 9 characters long, so object 1 sits at offset 9.
        val offsets = objects.mapIndexed { i, body ->
            out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        // The table covers objects 0 to 4; entry 0 is the free head with generation 65535.
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        // Each entry is exactly 20 bytes: a ten-digit offset, a space, the generation, a space, n,
        // a space and a newline.
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        // Size is 5, one more than the number of objects, and Root points at the catalog, object
        // 1; startxref gives where the table begins.
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString()
    }
}
