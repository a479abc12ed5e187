package ocr2

import android.graphics.Bitmap
import android.net.Uri
import common.model.OcrLanguage
import io.gallero.sdk.entity.Document
import io.gallero.sdk.persistence.Page

/**
 * Creates the OCR services for the different inputs: stored pages, image URIs or a bitmap, either
 * for text only or for a document whose PDF gets the recognized text.
 */
interface OcrServiceFactory {
    fun createPageEngine(pages: List<Page>, languages: Set<OcrLanguage>): OcrService

    fun createDocumentPageEngine(document: Document, pages: List<Page>, languages: Set<OcrLanguage>): OcrService

    fun createDocumentUriEngine(document: Document, uris: List<Uri>, encryptedInput: Boolean, languages: Set<OcrLanguage>): OcrService

    fun createUriEngine(uris: List<Uri>, encryptedInput: Boolean, languages: Set<OcrLanguage>): OcrService

    fun createBitmapEngine(bitmap: Bitmap, languages: Set<OcrLanguage>): OcrService
}
