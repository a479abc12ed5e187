package app.ocr3

import android.os.SystemClock
import blobs.BlobManager
import common.model.JobStatus
import common.model.OcrLanguage
import composer.ComposerConfig
import composer.ComposerInput
import composer.DocumentComposer
import composer.PdfRendererPagesInput
import composer.PdfComposer
import composer.PdfRendererUriInput
import io.gallero.sap.SapManager
import io.gallero.sap.SdkFeature
import io.gallero.sdk.entity.Document
import io.gallero.sdk.exceptions.ocr.OcrBlobException
import io.gallero.sdk.ocr.intelligence.OcrPagesInput
import io.gallero.sdk.ocr.intelligence.OcrSettings
import io.gallero.sdk.ocr.intelligence.OcrUrisInput
import io.gallero.sdk.ocr.intelligence.PdfOcrEngine
import io.gallero.sdk.util.log.Logger
import logging.LoggerFactory
import java.io.IOException

/**
 * Führt die Texterkennung für ein Dokument aus und speichert den erkannten Text in
 * [Document.ocrText]. Tritt dabei ein Ein-/Ausgabefehler auf, wird der einfache Composer verwendet.
 */
class OcrDocumentProcessor(
    private val blobManager: BlobManager,
    /** Schnittstelle zur Texterkennung der Dokumentseiten. */
    private val pdfRenderer: PdfOcrEngine,
    /** Ausweich-Composer, falls bei der Texterkennung ein Ein-/Ausgabefehler auftritt. */
    private val simpleComposer: PdfComposer,
    private val sapManager: SapManager,
    private val ocrSettings: OcrSettings
) : DocumentComposer {
    private val logger: Logger = LoggerFactory.getLogger()

    @Throws(IOException::class)
    override fun composeDocument(document: Document, input: ComposerInput, composerConfig: ComposerConfig) {
        // Without the OCR license the method returns before anything else runs, so the document is
        // left unchanged and the fallback composer is not called either.
        if (!sapManager.checkFeature(SdkFeature.OCR)) {
            // Wenn die Lizenz die Texterkennung nicht zur Verfügung stellt, wird der Schritt
            // übersprungen.
            return
        }

        // Only an IOException switches to simpleComposer, whether it comes from the renderer or
        // from the page loop. Any other exception reaches the caller.
        try {
            // Zeitstempel vor dem Start der Erkennung für die Zeitmessung.
            val start = SystemClock.elapsedRealtime()

            // Die Liste der für die Texterkennung installierten Sprachen.
            val availableLanguages = blobManager.installedLanguages.ifEmpty {
                // If no languages are installed, the run stops here, before the renderer is ever
                // called.
                val message = "OCR languages blobs are not available - abort OCR"
                logger.logInformation(TAG, message)
                throw OcrBlobException("OCR languages blobs are not available")
            }

            // Die Texterkennung wird vorgenommen, wenn Daten verfügbar sind.
            applyOcrText(document, startOcr(document, input, availableLanguages))
            // The measured time also covers applyOcrText.
            logElapsedTime(document, start)
        } catch (ex: IOException) {
            // Das Fallback auf den bereitgestellten Erzeuger bei einem Ein-/Ausgabefehler.
            simpleComposer.composeDocument(document, input)
        }
    }

    /**
     * Führt die Texterkennung aus und gibt den erkannten Text zurück.
     */
    @Throws(IOException::class)
    private fun extractText(
        document: Document,
        input: ComposerInput,
        availableLanguages:Set<OcrLanguage>
    ): String {
        return startOcr(document, input,availableLanguages)
    }

    /**
     * Speichert den erkannten Text im Dokument und markiert die Texterkennung als abgeschlossen.
     */
    private fun applyOcrText(
        document: Document,
        ocrText: String,
    ) {
        // Status and text are set only after startOcr has returned. A failed run therefore leaves
        // the document's earlier values in place.
        document.ocrStatus = JobStatus.DONE
        document.ocrText = ocrText
        logDocumentLanguage(document)
    }

    /**
     * Zur Überprüfung der Laufzeit im Logcat wird die Spanne der Texterkennung gemessen.
     */
    private fun logElapsedTime(document: Document, start: Long) {
        // Die Dauer wird nur ausgegeben, wenn dem Dokument eine Sprache zugewiesen wurde.
        if (document.language == null) return
        // Die Dauer der Texterkennung wird in Sekunden im Logcat angezeigt.
        val duration = (SystemClock.elapsedRealtime() - start) / 1000.0f
        // The division by 1000.0f gives fractional seconds, e.g. 2350 ms is logged as 2.35 sec.
        logger.logInformation(TAG, "Ocr total: ${duration} sec")
    }

    /**
     * Zur Überprüfung der Treffgenauigkeit im Logcat wird die ermittelte Sprache angezeigt.
     */
    private fun logDocumentLanguage(document: Document) {
        if (document.language != null) {
            logger.logInformation(TAG, "Document language assigned: ${document.language?.ocrBlobLanguageTag}")
        }
    }

    /**
     * Startet die Texterkennung mit den verfügbaren Sprachen.
     */
    @Throws(IOException::class)
    private fun startOcr(document: Document, input: ComposerInput, availableLanguages:Set<OcrLanguage>): String {
        logger.logInformation(TAG, "Starting OCR with languages: ${availableLanguages}")
        return runRenderer(document, input, availableLanguages)
    }

    /**
     * The when below has no else branch, so every new ComposerInput subtype needs its own branch
     * there.
     */
    @Throws(IOException::class)
    private fun runRenderer(
        document: Document,
        input: ComposerInput,
        availableLanguages: Set<OcrLanguage>
    ): String {
        // Die Eingabe wird in das passende Format der Texterkennung umgewandelt.
        val firstBatch = when(input) {
            is PdfRendererPagesInput -> OcrPagesInput(input.pages)
            is PdfRendererUriInput -> OcrUrisInput(input.uris, input.inputEncrypted)
        }

        // One session per call. It is released in the finally block, both on return and on
        // exception.
        val ocrSession: PdfOcrEngine.OcrSession =
            pdfRenderer.createSession(document, firstBatch, availableLanguages, ocrSettings)
        // Die Seiten werden nacheinander erkannt; anschließend wird die Sitzung freigegeben.
        try {
            while (ocrSession.recognizeNextPage()) {
                logger.logInformation(TAG, "Page rendered: ${ocrSession.getText()}")
            }
            // The return value is read before the finally block runs, so the session is released
            // only after the text has been taken.
            return ocrSession.getText()
        } finally {
            ocrSession.release()
        }
    }

    private companion object {
        private const val TAG = "OCR"
    }
}
