package hosting

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.IOException
import org.robolectric.annotation.ClassName
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Host stand-in for the platform's PDF engine (pdfium, behind android.graphics.pdf.PdfProcessor),
 * which the JVM host lacks: PdfRenderer reads the page count and page sizes (each page object's
 * MediaBox, in file order) of a real PDF file; rendering leaves the bitmap as it is.
 * A file that does not start as a PDF is refused with IOException, as the platform does.
 */
@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
class ShadowPdfProcessor {

    private var pageSizes: List<Pair<Int, Int>> = emptyList()

    @Implementation
    fun create(input: ParcelFileDescriptor, @ClassName("android.graphics.pdf.LoadParams") params: Any?) {
        val text = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF-")) throw IOException("file not in PDF format or corrupted")
        pageSizes = Regex("""obj(.*?)endobj""", RegexOption.DOT_MATCHES_ALL).findAll(text)
            .map { it.groupValues[1] }
            .filter { Regex("""/Type\s*/Page\b(?!s)""").containsMatchIn(it) }
            .map { body ->
                val box = Regex("""/MediaBox\s*\[\s*([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s*]""").find(body)
                    ?.groupValues?.drop(1)?.map { it.toDouble() } ?: listOf(0.0, 0.0, 612.0, 792.0)
                (box[2] - box[0]).toInt() to (box[3] - box[1]).toInt()
            }.toList()
    }

    @Implementation
    fun getNumPages(): Int = pageSizes.size

    @Implementation
    fun getPageWidth(index: Int): Int = pageSizes[index].first

    @Implementation
    fun getPageHeight(index: Int): Int = pageSizes[index].second

    @Implementation
    fun retainPage(index: Int) {}

    @Implementation
    fun releasePage(index: Int) {}

    @Implementation
    fun renderPage(index: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, @ClassName("android.graphics.pdf.RenderParams") params: Any?, forPrinting: Boolean) {}

    @Implementation
    fun ensurePdfDestroyed() {}
}
