/*
 * Runs OCR for a document through a PdfOcrEngine session and records the text on that document.
 * perform checks the feature and the language set, renderAndRecognize pulls pages from the session
 * one at a time, and applyOcrText stores their joined text. On an IOException the document is
 * composed by simpleComposer from the same pages or URIs, and perform still returns the empty
 * result.
 */
package io.gallero.sdk.ocr.intelligence

import android.os.SystemClock
import composer.PdfRendererPagesInput
import composer.PdfComposer
import composer.PdfRendererUriInput
import common.model.JobStatus
import common.model.OcrLanguage
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.entity.Document
import io.gallero.sdk.exceptions.ocr.OcrBlobException
import io.gallero.sdk.persistence.DocumentFileStorage
import io.gallero.sdk.util.log.Logger
import logging.LoggerFactory
import ocr2.OcrPerformer
import ocr2.OcrResult
import java.io.IOException

/**
 * OcrPerformer implementation which uses [pdfRenderer] to create a PDF document with recognized text for given [ocrInput] images.
 * It assigns the OCR text to the given document and returns it together with the OCR PDF file.
 * If OCR fails, the input is passed to [simpleComposer] instead.
 */
class PdfDocumentOcrEngine(
    val sapManager: SapManager,
    val pdfRenderer: PdfOcrEngine,
    val languages: Set<OcrLanguage>?,
    val documentStoreStrategy: DocumentFileStorage,
    val simpleComposer: PdfComposer,
    val config: OcrSettings,
    val document: Document,
    val ocrInput: OcrInput
) : OcrPerformer {

    @Throws(IOException::class)
    override fun perform(): OcrResult {
        var result = OcrResult(null, null, emptyList<OcrResult.OCRPage>())
        if (!sapManager.checkFeature(SdkFeature.OCR)) return result
        val startTime = SystemClock.elapsedRealtime()
        try {
            // A null or empty language set counts as missing language data and aborts before any
            // rendering.
            if (languages == null || languages.isEmpty()) {
                logger.logInformation("OCR", "OCR languages blobs are not available - abort OCR")
                throw OcrBlobException("OCR languages blobs are not available")
            } else {
                result = renderAndRecognize()
                // Page texts are appended with no separator, e.g. "ab" and "cd" give "abcd".
                val ocrText = StringBuilder()
                for (page in result.ocrPages) {
                    ocrText.append(page.text)
                }
                applyOcrText(document, ocrText.toString())
            }
        } catch (e: IOException) {
            // After the fallback, result keeps its empty value, so callers get no pages or file
            // even though the composer has built the document; bitmap input cannot fall back and
            // leaves perform as an IOException.
            logger.logException(e)
            // Use SimpleComposer in case of OCR failure:
            val composerInput = when (val input = ocrInput) {
                is OcrPagesInput -> PdfRendererPagesInput(input.pages)
                is OcrUrisInput -> PdfRendererUriInput(input.uris, input.encryptedInput)
                is OcrBitmapInput -> throw IOException("Simple PDF composer doesn't support Bitmap input image!")
            }
            simpleComposer.composeDocument(document, composerInput)
        }
        logElapsed(startTime)
        return result
    }


    @Throws(IOException::class)
    fun renderAndRecognize(): OcrResult {
        logger.logInformation("OCR", "Starting OCR with languages: $languages")
        // languages is non-null here because perform only calls this after its null-or-empty
        // check.
        val session = pdfRenderer.createSession(document, ocrInput, languages!!, config)
        try {
            val pages = mutableListOf<OcrResult.OCRPage>()
            // Each true return exposes the current page's text and its paragraph, line and word
            // blocks through the session; false means no page is left.
            while (session.recognizeNextPage()) {
                logger.logInformation(
                    "OCR", "Page rendered: " +
                            session.getText()
                )
                pages.add(OcrResult.OCRPage(session.getText(), session.paragraphs, session.lines, session.words))
            }

            val pdfFile = documentStoreStrategy.getDocumentFile(document.id, document.name)
            return OcrResult(document, pdfFile, pages)
        } finally {
            // release runs even when recognition throws, so the session is freed before perform's
            // fallback runs.
            session.release()
        }
    }


    fun logElapsed(startTime: Long) {
        val elapsed = SystemClock.elapsedRealtime() - startTime
        logger.logInformation("OCR", "Ocr total: " + elapsed / 1000f + " sec")
    }

    fun logDocumentLanguage(document: Document) {
        if (document.language != null) {
            logger.logInformation(
                "OCR",
                "Document language assigned: " + document.language?.ocrBlobLanguageTag
            )
        }
    }

    /**
     * Marks the OCR job done and stores the text; document.language is only logged here, never
     * set.
     */
    fun applyOcrText(document: Document, ocrText: String) {
        document.ocrStatus = JobStatus.DONE
        document.ocrText = ocrText
        logDocumentLanguage(document)
    }

    val logger: Logger = LoggerFactory.getLogger()
}
