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
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScannerImportTest {

    private val application: Application = ApplicationProvider.getApplicationContext()

    private val core: ScannerCore =
        ScannerCore(application, DispatcherProvider.createProvider()).also {
            it.start("any-license-key")
            Thread.sleep(500)
            it.koinInstance.get<PageStore>().clear()
        }

    private fun awaitPages(vm: ScannerViewModel, count: Int) {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline && (vm.state.value?.documentList?.size ?: 0) < count) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun photo() {
        val vm: ScannerViewModel = core.koinInstance.get { parametersOf(ScannerParameter(allowMultiple = true)) }
        val file = File(application.filesDir, "photo.jpg")
        Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
            .compress(Bitmap.CompressFormat.JPEG, 90, file.outputStream())
        vm.onMediaResult(ScannerMediaResult.Photos(listOf(Uri.fromFile(file))))
        awaitPages(vm, 1)
        assertEquals(1, vm.state.value!!.documentList.size)
    }

    @Test
    fun pdf() {
        val vm: ScannerViewModel = core.koinInstance.get { parametersOf(ScannerParameter(allowMultiple = true)) }
        val file = File(application.cacheDir, "two.pdf")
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
        val offsets = objects.mapIndexed { i, body ->
            out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString()
    }
}
