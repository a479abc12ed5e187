/*
 * Chooses a DocumentComposer for a document by checking three cases in order: a .jpg or .jpeg name
 * (case-insensitive), then a pending OCR status, then a fallback. The JPEG and fallback branches
 * both yield a DummyComposer whenever the document's size is above zero, so their real composers
 * only see a size of zero or less. PENDING_ON_CHARGER counts as pending only while deviceUtils
 * reports the device on a charger.
 */
package compose

import javax.inject.Inject
import app.ocr3.OcrDocumentProcessor
import common.model.JobStatus
import composer.ComposerFactory
import composer.DocumentComposer
import composer.DocumentStoreComposer
import composer.PdfComposer
import io.gallero.sdk.entity.Document
import util.DeviceUtils

import java.util.Locale

class ComposerSelector @Inject constructor(
    private val deviceUtils: DeviceUtils,
    private val ocrComposer: OcrDocumentProcessor,
    private val simpleComposer: PdfComposer,
    private val jpegComposer: DocumentStoreComposer
) : ComposerFactory {

    /**
     * Any document with size > 0 gets DummyComposer. Only size 0 or less reaches jpegComposer.
     */
    private fun selectJpegComposer(document: Document): DocumentComposer =
        if (document.size > 0) ComposerFactory.DummyComposer() else jpegComposer

    private fun selectSimpleComposer(document: Document): DocumentComposer =
        if (document.size > 0) ComposerFactory.DummyComposer() else simpleComposer

    private fun isJpeg(document: Document) =
        document.name.lowercase(Locale.ROOT).run { endsWith(".jpg") || endsWith(".jpeg") }

    private fun isPending(status: JobStatus?): Boolean =
        status in listOf(
            JobStatus.PENDING_FORCED,
            JobStatus.PENDING
        ) || status == JobStatus.PENDING_ON_CHARGER && deviceUtils.isOnCharger()

    /**
     * The order matters: a pending document named scan.JPG takes the JPEG branch and never reaches
     * ocrComposer.
     */
    override fun composerFor(document: Document): DocumentComposer = when {
        isJpeg(document) -> selectJpegComposer(document)
        isPending(document.ocrStatus) -> ocrComposer
        else -> selectSimpleComposer(document)
    }
}
