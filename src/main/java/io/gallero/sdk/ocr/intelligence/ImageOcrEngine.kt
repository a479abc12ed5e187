/*
 * Runs Tesseract over one OcrInput and turns what it recognizes into OcrResult pages. perform
 * checks the OCR feature, times the run and passes through recognizeWithLogging to recognizeInput.
 * recognizeInput builds one TessBaseAPI for the requested languages and picks a loader for bitmap,
 * stored-page or URI input. Each loader decodes its images, binarizes them if asked, sets them on
 * the API and calls recognizeCurrentImage, which reads the text and collects blocks through
 * collectResultLevel and buildOcrBlock. Every loader ends the API in a finally block, so one API
 * serves one recognizeInput call.
 */
package io.gallero.sdk.ocr.intelligence

import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.text.TextUtils
import app.encryptedfiles.FileStore
import com.googlecode.leptonica.android.Pix
import com.googlecode.tesseract.android.ResultIterator
import com.googlecode.tesseract.android.TessBaseAPI
import com.googlecode.tesseract.android.TessBaseAPI.PageIteratorLevel
import common.model.OcrLanguage
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.entity.Document
import io.gallero.sdk.exceptions.imageprocessing.BitmapAccessException
import io.gallero.sdk.persistence.BinariesStorage
import io.gallero.sdk.persistence.Page
import io.gallero.sdk.persistence.PageManager
import io.gallero.sdk.persistence.PageManager.PageImageType
import io.gallero.sdk.util.log.Logger
import logging.LoggerFactory
import ocr2.OcrPerformer
import ocr2.OcrResult
import ocr2.OcrResultBlock
import ocr2.OcrResultBlock.BlockType
import java.io.File
import java.io.IOException

/**
 * OcrPerformer implementation which uses Tesseract to perform OCR on given [input] images.
 */
class ImageOcrEngine(
    val sapManager: SapManager,
    val languages: Set<OcrLanguage>,
    val blobStoreStrategy: BinariesStorage,
    val pageFileStorage: PageManager,
    val fileIOProcessor: FileStore,
    val ocrSettings: OcrSettings,
    val bitmapBinarizer: PdfOcrEngine.BitmapBinarizer,
    val input: OcrInput
) : OcrPerformer {

    val logger: Logger = LoggerFactory.getLogger()

    /**
     * Starts from an empty result with no document, file or pages, and returns it unchanged when
     * the feature check fails or when an IOException escapes recognition, which is only logged.
     */
    override fun perform(): OcrResult {
        var result = OcrResult(null, null, emptyList<OcrResult.OCRPage>())
        if (!sapManager.checkFeature(SdkFeature.OCR)) return result
        val startTime = SystemClock.elapsedRealtime()
        try {
            result = recognizeWithLogging(input, languages)
        } catch (e: IOException) {
            logger.logException(e)
        }
        logElapsed(startTime)
        return result
    }

    /**
     * Loads language data from the tessdata directory for all codes at once, joined with plus
     * signs, e.g. [eng, deu] becomes "eng+deu"; PSM_AUTO_OSD lets Tesseract segment the page
     * automatically with orientation and script detection.
     */
    @Throws(IOException::class)
    fun createTessApi(languageCodes: List<String>): TessBaseAPI {
        val tessBaseAPI = TessBaseAPI()
        tessBaseAPI.apply {
            init(blobStoreStrategy.tessdataDirectory.toString(), TextUtils.join("+", languageCodes))
            pageSegMode = TessBaseAPI.PageSegMode.PSM_AUTO_OSD
        }
        return tessBaseAPI
    }

    /**
     * Prefers the page's DOCUMENT image and falls back to its ORIGINAL image; the fallback is
     * returned even if it does not exist, so callers check existence themselves.
     */
    @Throws(IOException::class)
    fun resolvePageFile(page: Page): File {
        val docFile = File(
            pageFileStorage.getPageImageUri(page.pageId, PageImageType.DOCUMENT).path
        )
        val originalFile = File(
            pageFileStorage.getPageImageUri(page.pageId, PageImageType.ORIGINAL).path
        )
        return if (docFile.exists()) docFile else originalFile
    }

    /**
     * Walks the current recognition at one level and builds one block per element; the do-while
     * reads the first element before calling next, so each call yields at least one block. The
     * thresholded image is fetched only to scale boxes and is recycled after the walk, and the
     * iterator is deleted when it ends.
     */
    fun collectResultLevel(
        tessBaseAPI: TessBaseAPI,
        pageIteratorLevel: Int,
        blockType: BlockType
    ): List<OcrResultBlock> {
        val results = mutableListOf<OcrResultBlock>()
        val thresholdedImage = tessBaseAPI.thresholdedImage
        tessBaseAPI.resultIterator.apply {
            begin()
            do {
                buildOcrBlock(this, pageIteratorLevel, thresholdedImage, blockType)
                    .let { results.add(it) }
            } while (next(pageIteratorLevel))
            delete()
        }
        thresholdedImage?.recycle()
        return results
    }

    /**
     * Recognizes the single supplied bitmap and returns a one-page list; the caller keeps the
     * input bitmap, which is not recycled here.
     */
    fun recognizeBitmapInput(
        input: OcrBitmapInput,
        tessBaseAPI: TessBaseAPI
    ): List<OcrResult.OCRPage> {
        try {
            val image = if (ocrSettings.binarizeImage) {
                bitmapBinarizer.binarize(input.bitmap, false)
            } else {
                input.bitmap
            }
            tessBaseAPI.setImage(image)
            val onePageResult = recognizeCurrentImage(tessBaseAPI)
            return listOf(onePageResult)
        } finally {
            tessBaseAPI.end()
        }
    }

    /**
     * Adds one page per stored page whose image file exists; pages without a file are skipped, so
     * the output can be shorter than input.pages. A file that exists but cannot be decoded throws
     * BitmapAccessException and stops the loop.
     */
    @Throws(IOException::class)
    fun recognizePageInput(
        input: OcrPagesInput, tessBaseAPI: TessBaseAPI
    ): List<OcrResult.OCRPage> {
        val result = mutableListOf<OcrResult.OCRPage>()
        try {
            for (page in input.pages) {
                resolvePageFile(page).also { file ->
                    if (file.exists()) {
                        pageFileStorage.getImage(file)?.also { originalBitmap ->
                            val image = if (ocrSettings.binarizeImage) {
                                bitmapBinarizer.binarize(originalBitmap, true)
                            } else {
                                originalBitmap
                            }
                            tessBaseAPI.setImage(image)
                            originalBitmap.recycle()
                            result.add(recognizeCurrentImage(tessBaseAPI))
                        } ?: throw BitmapAccessException("Cannot decode an image for PDF page.")
                    }
                }
            }
        } finally {
            tessBaseAPI.end()
        }
        return result
    }

    /**
     * Reads each URI path directly: encrypted inputs go through fileIOProcessor, others through
     * BitmapFactory. Missing files are skipped; an undecodable file throws IOException, which ends
     * the whole run and makes perform return its empty result.
     */
    @Throws(IOException::class)
    fun recognizeUriInput(
        input: OcrUrisInput,
        tessBaseAPI: TessBaseAPI
    ): List<OcrResult.OCRPage> {
        val result = mutableListOf<OcrResult.OCRPage>()
        try {
            for (uri in input.uris) {
                File(uri.path).also { file ->
                    if (file.exists()) {
                        val originalBitmap = if (input.encryptedInput) {
                            fileIOProcessor.readBitmap(uri) ?: throw IOException("Cannot decode an image for PDF page.")
                        } else {
                            BitmapFactory.decodeFile(uri.path) ?: throw IOException("Cannot decode an image for PDF page.")
                        }
                        val image = if (ocrSettings.binarizeImage) {
                            bitmapBinarizer.binarize(originalBitmap, true)
                        } else {
                            originalBitmap
                        }
                        tessBaseAPI.setImage(image)
                        originalBitmap.recycle()
                        result.add(recognizeCurrentImage(tessBaseAPI))
                    }
                }
            }
        } finally {
            tessBaseAPI.end()
        }
        return result
    }

    /**
     * Reading the text first runs recognition on the image last set; the three passes that follow
     * reuse that recognition to list paragraph, line and word blocks, each with its own iterator
     * and thresholded image.
     */
    fun recognizeCurrentImage(tessBaseAPI: TessBaseAPI): OcrResult.OCRPage {
        val recognizedText = tessBaseAPI.utF8Text
        val paragraphs =
            collectResultLevel(tessBaseAPI, PageIteratorLevel.RIL_PARA, BlockType.PARAGRAPH)
        val lines =
            collectResultLevel(tessBaseAPI, PageIteratorLevel.RIL_TEXTLINE, BlockType.LINE)
        val words = collectResultLevel(tessBaseAPI, PageIteratorLevel.RIL_WORD, BlockType.WORD)
        return OcrResult.OCRPage(recognizedText, paragraphs, lines, words)
    }

    /**
     * Performs text recognition from given bitmap or URI or pages.
     */
    @Throws(IOException::class)
    fun recognizeInput(input: OcrInput, languages: Set<OcrLanguage>): OcrResult {
        val tessBaseAPI = createTessApi(OcrLanguage.toOcrLanguageTags(languages))

        // This when has no else branch, so it compiles only while these three types are all the
        // kinds of OcrInput.
        val pages = when (input) {
            is OcrBitmapInput -> recognizeBitmapInput(input, tessBaseAPI)
            is OcrPagesInput -> recognizePageInput(input, tessBaseAPI)
            is OcrUrisInput -> recognizeUriInput(input, tessBaseAPI)
        }
        return OcrResult(Document(), null, pages)
    }

    /**
     * Null text becomes an empty string. A four-value box is read as left, top, right, bottom in
     * pixels and also divided by the thresholded image size; e.g. [100, 50, 300, 150] on a
     * 1000x500 image gives 0.1, 0.1, 0.3, 0.3. Any other box size leaves both boxes empty, and a
     * missing thresholded image leaves only the relative box empty.
     */
    fun buildOcrBlock(
        resultIterator: ResultIterator,
        pageIteratorLevel: Int,
        thresholdedImage: Pix?,
        blockType: BlockType
    ): OcrResultBlock {
        var text: String?
        resultIterator.getUTF8Text(pageIteratorLevel).also { text = it ?: "" }

        var bbox = resultIterator.getBoundingBox(pageIteratorLevel)
        var relativeBbox: RectF
        var rect = Rect()
        relativeBbox = RectF()
        if (bbox.size == 4) {
            rect = Rect(bbox[0], bbox[1], bbox[2], bbox[3])
            if (thresholdedImage != null) {
                relativeBbox = RectF(
                    bbox[0].toFloat() / thresholdedImage.width,
                    bbox[1].toFloat() / thresholdedImage.height,
                    bbox[2].toFloat() / thresholdedImage.width,
                    bbox[3].toFloat() / thresholdedImage.height
                )
            }
        }
        return OcrResultBlock(
            text = text!!,
            boundingBox = relativeBbox,
            boundingBoxWithImageSize = rect,
            confidenceValue = resultIterator.confidence(pageIteratorLevel),
            blockType = blockType
        )
    }

    /**
     * Logs elapsed wall time in seconds, e.g. 2350 ms is logged as 2.35 sec.
     */
    fun logElapsed(startTime: Long) {
        val elapsed = SystemClock.elapsedRealtime() - startTime
        logger.logInformation("OCR", "Ocr total: " + elapsed / 1000f + " sec")
    }

    @Throws(IOException::class)
    fun recognizeWithLogging(
        input: OcrInput,
        languages: Set<OcrLanguage>
    ): OcrResult {
        logger.logInformation("OCR", "Starting OCR with languages: $languages")
        return recognizeInput(input, languages)
    }
}
