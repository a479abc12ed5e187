/*
 * Runs OCR over document pages. Each page can be auto-rotated according to the text orientation
 * that OrientationDetector finds in its PageManager image. PageProcessor then applies Otsu
 * binarization, and the binarized copy goes to the text recognizer when OCR is requested. The
 * results keep the input order and pair each possibly rotated page with its OCR result or with
 * null.
 */
package app.ocr2

import app.imaging.FilterType
import app.pageprocess.PageProcessor
import app.textorientation.OrientationDetector
import common.model.OcrLanguage
import javax.inject.Inject
import io.gallero.sdk.exceptions.files.FileAccessException
import io.gallero.sdk.exceptions.imageprocessing.BitmapAccessException
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageManager
import io.gallero.textorientation.model.TextOrientation
import ocr.TextRecognizer
import java.io.IOException

class OcrPageProcessor @Inject constructor(
    private val opticalCharacterRecognizer: TextRecognizer,
    private val pageFileStorage: PageManager,
    private val pageProcessor: PageProcessor,
    private val textOrientationScanner: OrientationDetector
) : OcrProcessor {

    /**
     * Returns the page unchanged when there is no document image or when the orientation is not
     * recognized, normal or low confidence. Otherwise it rotates the page by the detected number
     * of quarter turns, for example ROTATED270 passes 3.
     */
    @Throws(FileAccessException::class, BitmapAccessException::class)
    private fun applyAutoRotation(pageRef: Page): Page {

        val originalBitmap = pageFileStorage.getImage(
            pageRef.pageId,
            PageManager.PageImageType.DOCUMENT
        )
            ?: return pageRef
        val textOrientation = textOrientationScanner.recognizeBitmap(
            originalBitmap, 0.0f
        )
        // The when has no else branch, so a new TextOrientation constant needs its own branch
        // before this code compiles.
        return when (textOrientation) {
            TextOrientation.TEXT_ORIENTATION_NOTRECOGNIZED -> pageRef
            TextOrientation.TEXT_ORIENTATION_NORMAL -> pageRef
            TextOrientation.TEXT_ORIENTATION_ROTATED90 -> pageProcessor.rotatePage(
                pageRef, 1
            )
            TextOrientation.TEXT_ORIENTATION_ROTATED180 -> pageProcessor.rotatePage(
                pageRef, 2
            )
            TextOrientation.TEXT_ORIENTATION_ROTATED270 -> pageProcessor.rotatePage(
                pageRef, 3
            )
            TextOrientation.TEXT_ORIENTATION_LOWCONFIDENCE -> pageRef
        }
    }

    @Throws(IOException::class)
    override fun processPages(
        pages: List<Page>,
        ocrLanguages: Set<OcrLanguage>,
        performOCR: Boolean,
        performAutoRotation: Boolean
    ): List<OcrProcessor.BusinessCardProcessingResult> {
        // Both map calls build complete lists, so rotation finishes for every page before any
        // filtering or OCR starts.
        return pages.map {
            if (performAutoRotation) applyAutoRotation(it) else it
        }.map {
            val ocrResult = it
            // The binarized page serves only as OCR input, and the result stores the unfiltered
            // page, rotated or not.
            val binarizedPage = pageProcessor.applyFilter(
                ocrResult, FilterType.OTSU_BINARIZATION
            )
            // When performOCR is false, no recognizer call is made and ocrResult is null, but
            // binarization still runs.
            val ocrResultAlias = if (performOCR) {
                // Each page is recognized on its own as a one-element list, so there is one
                // recognizer call per page.
                opticalCharacterRecognizer.recognizePages(listOf(binarizedPage), ocrLanguages)
            } else null
            OcrProcessor.BusinessCardProcessingResult(it,  ocrResultAlias)
        }
    }
}
