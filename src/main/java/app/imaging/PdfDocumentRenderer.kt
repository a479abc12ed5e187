/*
 * Declares two ways to produce a PDF file: from image URIs, whose source files may be encrypted,
 * or from existing pages. Both take a PageSize and return a nullable File.
 */
package app.imaging

import android.net.Uri
import io.gallero.sdk.persistence.Page
import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException

interface PdfDocumentRenderer {
    /**
     * Composes a document from the given images.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    fun renderDocumentFromImages(imageFileUris: List<Uri>, sourceFilesEncrypted: Boolean = false, pageSize: PageSize): File?

    fun renderDocumentFromPages(pages: List<Page>, pageSize: PageSize): File?
}
